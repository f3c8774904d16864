/*
 * Shows the four division choices over a background and hands their sprites to ModeController for
 * hit-testing. Sprites are built and positioned once in the constructor on a two-by-two grid. The
 * camera and batch are borrowed from the game object, and show() routes input to this screen's
 * controller.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norratra.runontitans.other.AssetsHelper;

public class ModeScreen implements Screen {
	RunOnTitans game;
	public OrthographicCamera camera;
	public SpriteBatch batch;
	Texture bg;
	public Texture textureTrainee;
	public Sprite strainee;
	public Texture texturePolice;
	public Sprite spolice;
	public Texture textureGarrison;
	public Sprite sgarrison;
	public Texture textureSurvay;
	public Sprite ssurvay;
	public ModeController controller;

	public ModeScreen(RunOnTitans game) {
		this.game = game;
		this.camera = game.camera;
		this.batch = game.batch;
		bg = AssetsHelper.get("modebg");
		textureTrainee = AssetsHelper.get("tdivision");
		strainee = new Sprite(textureTrainee);
		strainee.setOrigin(0, 0);
		texturePolice = AssetsHelper.get("pdivision");
		spolice = new Sprite(texturePolice);
		spolice.setOrigin(0, 0);
		textureGarrison = AssetsHelper.get("gdivision");
		sgarrison = new Sprite(textureGarrison);
		sgarrison.setOrigin(0, 0);
		textureSurvay = AssetsHelper.get("sdivision");
		ssurvay = new Sprite(textureSurvay);
		ssurvay.setOrigin(0, 0);
		// Centres sit at a quarter and three quarters of the width, and at five-eighths (top row)
		// and three-eighths (bottom row) of the height. With w 480 and h 800 the centres are (120,
		// 500), (360, 500), (120, 300) and (360, 300).
		strainee.setPosition((RunOnTitans.w/4)-strainee.getWidth()/2, ((5*RunOnTitans.h)/8)-strainee.getHeight()/2);
		spolice.setPosition(((3*RunOnTitans.w)/4)-spolice.getWidth()/2, ((5*RunOnTitans.h)/8)-spolice.getHeight()/2);
		sgarrison.setPosition((RunOnTitans.w/4)-sgarrison.getWidth()/2, ((3*RunOnTitans.h)/8)-sgarrison.getHeight()/2);
		ssurvay.setPosition(((3*RunOnTitans.w)/4)-ssurvay.getWidth()/2, ((3*RunOnTitans.h)/8)-ssurvay.getHeight()/2);
		controller = new ModeController(this);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The background is drawn first at the origin, so the sprites appear on top of it.
		batch.draw(bg, 0, 0);
		strainee.draw(batch);
		spolice.draw(batch);
		// Only the trainee and police sprites are drawn over the background.
		batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Each visit takes over input from the previous screen, so taps reach this screen's
		// controller.
		Gdx.input.setInputProcessor(controller);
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

	}

}
