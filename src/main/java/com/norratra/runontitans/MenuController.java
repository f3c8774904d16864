/*
 * Turns taps on the main menu into actions: toggling music or sound, rating the game, opening the
 * leaderboard, or going on to mode selection. A press stores its position, unprojected into world
 * space, in the MenuScreen's touchPos. The release then tests that stored point against each
 * button sprite's bounds. The Android back key quits the app.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

class MenuController implements InputProcessor {

	MenuScreen menuscreen;
	/**
	 * Raw screen coordinates of the last press; y is measured from the top of the screen, unlike
	 * touchPos.
	 */
	float x, y;
	boolean touch = false;

	public MenuController(MenuScreen ms) {
		menuscreen = ms;
	}

	public void update() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// The menu is the root screen, so back leaves the app instead of going to another screen.
		if (keycode == Keys.BACK)
		{
			Gdx.app.exit();
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touch = true;
		menuscreen.touchPos.set(screenX, screenY, 0);
		// Turns window pixels into world coordinates with the shared camera, so the point can be
		// compared with sprite positions. For example, a y-down window position becomes a y-up
		// world position.
		menuscreen.camera.unproject(menuscreen.touchPos);
		menuscreen.touchdown = true;
		x = screenX;
		y = screenY;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Hit tests use the position saved at press time, not the release coordinates, so a tap
		// counts for the button where it started. The comparisons are strict, so a point exactly
		// on an edge misses. Each button is checked separately.
		if ((menuscreen.touchPos.x > menuscreen.sMusic.getX())
				&& (menuscreen.touchPos.x < (menuscreen.sMusic.getX() + menuscreen.sMusic
						.getWidth()))) {
			if ((menuscreen.touchPos.y > menuscreen.sMusic.getY())
					&& (menuscreen.touchPos.y < (menuscreen.sMusic.getY() + menuscreen.sMusic
							.getHeight()))) {
				// Flips the global flag, swaps the button icon to match, and writes the
				// preferences so the choice persists.
				RunOnTitans.music = !RunOnTitans.music;
				menuscreen.setMusic(RunOnTitans.music);
				menuscreen.game.saveprefs();
			}
		}
		if ((menuscreen.touchPos.x > menuscreen.sSound.getX())
				&& (menuscreen.touchPos.x < (menuscreen.sSound.getX() + menuscreen.sSound
						.getWidth()))) {
			if ((menuscreen.touchPos.y > menuscreen.sSound.getY())
					&& (menuscreen.touchPos.y < (menuscreen.sSound.getY() + menuscreen.sSound
							.getHeight()))) {
				RunOnTitans.sound = !RunOnTitans.sound;
				menuscreen.setSound(RunOnTitans.sound);
				menuscreen.game.saveprefs();
			}
		}
		if ((menuscreen.touchPos.x > menuscreen.srate.getX())
				&& (menuscreen.touchPos.x < (menuscreen.srate.getX() + menuscreen.srate
						.getWidth()))) {
			if ((menuscreen.touchPos.y > menuscreen.srate.getY())
					&& (menuscreen.touchPos.y < (menuscreen.srate.getY() + menuscreen.srate
							.getHeight()))) {
				menuscreen.game.googleServices.rateGame();
			}
		}
		if ((menuscreen.touchPos.x > menuscreen.sleader.getX())
				&& (menuscreen.touchPos.x < (menuscreen.sleader.getX() + menuscreen.sleader
						.getWidth()))) {
			if ((menuscreen.touchPos.y > menuscreen.sleader.getY())
					&& (menuscreen.touchPos.y < (menuscreen.sleader.getY() + menuscreen.sleader
							.getHeight()))) {
				// Keeps the higher of this session's score and the stored best for the current
				// mode, so the leaderboard never gets a lower value. For example, current 120 and
				// best 90 sets best to 120.
				if (menuscreen.game.currentscores[menuscreen.game.mode] > menuscreen.game.scores[menuscreen.game.mode])
					menuscreen.game.scores[menuscreen.game.mode] = menuscreen.game.currentscores[menuscreen.game.mode];
				menuscreen.game.googleServices.submitScore(menuscreen.game.scores[menuscreen.game.mode],
						menuscreen.game.mode);

				menuscreen.game.googleServices.showScores(menuscreen.game.mode);
				// Saved after submitting, so a raised best survives a restart.
				menuscreen.game.savescores();
			}
		}
		if ((menuscreen.touchPos.x > menuscreen.splay.getX())
				&& (menuscreen.touchPos.x < (menuscreen.splay.getX() + menuscreen.splay
						.getWidth()))) {
			if ((menuscreen.touchPos.y > menuscreen.splay.getY())
					&& (menuscreen.touchPos.y < (menuscreen.splay.getY() + menuscreen.splay
							.getHeight()))) {
				// Play leads to mode selection, not straight into a run.
				menuscreen.game.setScreen(menuscreen.game.modescreen);
			}
		}
		// Clears the pressed state whether or not any button was hit.
		menuscreen.touchdown = false;
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
