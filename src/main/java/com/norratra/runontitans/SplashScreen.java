package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norratra.runontitans.enums.SPLASH;

/**
 * First screen shown. It draws the splash on a cleared screen each frame and sets the menu screen
 * once the splash has finished; the menu disposes this screen on its first show.
 */
public class SplashScreen implements Screen {
	RunOnTitans game;
	public OrthographicCamera camera;
	public SpriteBatch batch;
	Splash splash;

	public SplashScreen(RunOnTitans game) {
		this.game = game;
		this.camera = game.camera;
		this.batch = game.batch;
		splash = new Splash("data/gfx/menu/runontitans.png", 3, SPLASH.FADE, SPLASH.FADE);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		splash.draw(batch);
		batch.end();

		if (splash.isFinish)
			game.setScreen(game.menuscreen);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		splash.dispose();
	}

}
