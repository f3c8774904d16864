package com.norratra.runontitans;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ScreenUtils;
import com.norratra.runontitans.desktop.DesktopLauncher;
import com.norratra.runontitans.desktop.DesktopServices;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game once per test class (each class runs in its own JVM) as the launcher does, with
 * the desktop stand-in for the services and the preferences in a temporary folder, and drives it
 * on its render thread the way the backend hands input to Gdx.input's processor.
 */
class Harness {

	static RunOnTitans game;
	static Thread thread;
	/** Every services call, in order, as "name arg...". */
	static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	static void start(boolean production) throws Exception {
		RunOnTitans.production = production;
		game = new RunOnTitans(new DesktopServices() {
			public void showAds(int show) { calls.add("showAds " + show); super.showAds(show); }
			public void shareScreen(String info, int best) { calls.add("shareScreen " + info + " " + best); super.shareScreen(info, best); }
			public void submitScore(long score, int id) { calls.add("submitScore " + score + " " + id); super.submitScore(score, id); }
			public void showScores(int id) { calls.add("showScores " + id); super.showScores(id); }
			public void rateGame() { calls.add("rateGame"); super.rateGame(); }
			public void adsGame(String name) { calls.add("adsGame " + name); super.adsGame(name); }
		});
		Lwjgl3ApplicationConfiguration config = DesktopLauncher.configuration();
		config.setPreferencesConfig(Files.createTempDirectory("prefs").toString(), FileType.Absolute);
		thread = new Thread(() -> new Lwjgl3Application(game, config));
		thread.setDaemon(true);
		thread.start();
		long end = System.currentTimeMillis() + 30000;
		while (Gdx.app == null && System.currentTimeMillis() < end)
			Thread.sleep(20);
		frames(1);
	}

	/** Runs the code on the render thread between two frames and returns its result. */
	static <T> T on(Callable<T> code) {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(code.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		try {
			return result.get(30, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e.getCause() != null ? e.getCause() : e);
		}
	}

	static void run(Runnable code) {
		on(() -> {
			code.run();
			return null;
		});
	}

	/** Lets n frames render. */
	static void frames(int n) {
		for (int i = 0; i < n; i++)
			run(() -> { });
	}

	/** Window coordinates, y down, of a world point. */
	static Vector3 screen(float x, float y) {
		Vector3 v = game.camera.project(new Vector3(x, y, 0));
		v.y = Gdx.graphics.getHeight() - v.y;
		return v;
	}

	static void press(float x, float y, int pointer) {
		run(() -> {
			Vector3 s = screen(x, y);
			Gdx.input.getInputProcessor().touchDown((int) s.x, (int) s.y, pointer, Buttons.LEFT);
		});
	}

	static void release(float x, float y, int pointer) {
		run(() -> {
			Vector3 s = screen(x, y);
			Gdx.input.getInputProcessor().touchUp((int) s.x, (int) s.y, pointer, Buttons.LEFT);
		});
	}

	/** A tap in world coordinates. */
	static void tap(float x, float y) {
		press(x, y, 0);
		release(x, y, 0);
	}

	static void key(int keycode) {
		run(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
		});
	}

	/** Waits, frame by frame, up to 15 s for the condition to hold. */
	static void until(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!on(condition)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
		}
	}

	/** Renders one frame and reads it back before it is shown: RGBA rows from the bottom. */
	static byte[] frame() {
		return on(() -> {
			game.render();
			return ScreenUtils.getFrameBufferPixels(0, 0, Gdx.graphics.getBackBufferWidth(),
					Gdx.graphics.getBackBufferHeight(), false);
		});
	}

	/** The colour as 0xRRGGBB at a world point of a frame. */
	static int rgb(byte[] frame, float x, float y) {
		Vector3 s = game.camera.project(new Vector3(x, y, 0));
		int i = ((int) s.y * Gdx.graphics.getBackBufferWidth() + (int) s.x) * 4;
		return (frame[i] & 0xff) << 16 | (frame[i + 1] & 0xff) << 8 | (frame[i + 2] & 0xff);
	}

	static Preferences prefs() {
		return on(() -> Gdx.app.getPreferences(RunOnTitans.GameName));
	}
}
