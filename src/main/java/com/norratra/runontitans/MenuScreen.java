/*
 * Builds and draws the main menu: background, play, rate, leaderboard, logo, and the music and
 * sound toggles, plus the running count of titans killed. Sprites are created once in the
 * constructor and laid out around the screen centre. MenuController reads their bounds and the
 * shared touchPos to detect taps. The camera, batch and font come from the game object and are
 * shared with other screens.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.norratra.runontitans.other.AssetsHelper;

public class MenuScreen implements Screen {
	// for text
	String label;
	GlyphLayout layout = new GlyphLayout();
	public boolean touchdown = false;
	public Vector3 touchPos = new Vector3();
	RunOnTitans game;
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public BitmapFont font;
	public Texture texturePlay;
	public Sprite splay;
	public Texture textureRate;
	public Sprite srate;
	public Texture textureLeader;
	public Sprite sleader;
	public Texture textureLogo;
	public Sprite slogo;
	public Texture tSound_enabled;
	public Texture tSound_disabled;
	public Sprite sSound;
	public Texture tMusic_enabled;
	public Texture tMusic_disabled;
	public Sprite sMusic;
	Texture bg;
	public MenuController controller;

	public MenuScreen(RunOnTitans game) {
		this.game = game;
		this.camera = game.camera;
		this.batch = game.batch;
		this.font = game.font;
		texturePlay = AssetsHelper.get("play");
		splay = new Sprite(texturePlay);
		splay.setOrigin(0, 0);
		textureRate = AssetsHelper.get("rate");
		srate = new Sprite(textureRate);
		srate.setOrigin(0, 0);
		textureLeader = AssetsHelper.get("leader");
		sleader = new Sprite(textureLeader);
		sleader.setOrigin(0, 0);
		textureLogo = AssetsHelper.get("runontitans");
		slogo = new Sprite(textureLogo);
		slogo.setOrigin(0, 0);

		tSound_enabled = AssetsHelper.get("sound-e");
		tSound_disabled = AssetsHelper.get("sound-d");
		sSound = new Sprite(tSound_enabled);
		sSound.setOrigin(0, 0);
		tMusic_enabled = AssetsHelper.get("music-e");
		tMusic_disabled = AssetsHelper.get("music-d");
		sMusic = new Sprite(tMusic_enabled);
		sMusic.setOrigin(0, 0);
		bg = AssetsHelper.get("menubg");
		float midx = RunOnTitans.w / 2;
		float midy = RunOnTitans.h / 2;
		// Layout example with w 480, h 800 and a 200×80 play sprite: the centre is (240, 400) and
		// play sits at (140, 360).
		splay.setPosition(midx - splay.getWidth() / 2, midy - splay.getHeight() / 2);
		// Rate's right edge is 6 units left of centre and leader's left edge is 6 right of it,
		// leaving a 12-unit gap. Both are one play-height below the centre.
		srate.setPosition(midx - (srate.getWidth() * 2) / 2 - 6, midy - srate.getHeight() / 2
				- splay.getHeight());
		sleader.setPosition(midx + 6, midy - sleader.getHeight() / 2 - splay.getHeight());
		// The logo's bottom sits midway between play's centre and the top of the screen. In the
		// example: 400 + (800 − 440) / 2 = 580.
		slogo.setPosition(midx - slogo.getWidth() / 2, (splay.getHeight() / 2 + splay.getY())
				+ ((RunOnTitans.h - (splay.getY() + splay.getHeight())) / 2));
		// The toggles' top edges are at 40% of half the height (160 in the example). Sound starts
		// 3 units right of centre and music ends 3 units left of it.
		sSound.setPosition(midx + 3, (midy * 0.4f) - sSound.getHeight());
		sMusic.setPosition((midx - (sMusic.getWidth() * 2) / 2) - 3, (midy * 0.4f)
				- sMusic.getHeight());
		// Starts the icons in line with the stored settings, since both sprites were created with
		// the enabled textures.
		setSound(RunOnTitans.sound);
		setMusic(RunOnTitans.music);
		controller = new MenuController(this);
	}

	String nFormatter(Integer num) {
		return num.toString();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(bg, 0, 0);
		splay.draw(batch);
		srate.draw(batch);
		sleader.draw(batch);
		slogo.draw(batch);
		sMusic.draw(batch);
		sSound.draw(batch);
		// The scale is set every frame because the font object is shared with the game and may be
		// left at another scale.
		font.getData().setScale(0.5f);
		label = "Titans killed";
		layout.setText(font, label);
		// Draws the caption near the bottom; the count goes one x-height above it, and both are
		// centred using the measured layout width.
		font.draw(batch, label, RunOnTitans.w / 2 - layout.width / 2, (font.getXHeight() * 1.5f));

		label = (Integer.valueOf(game.totaltitans)).toString();
		layout.setText(font, label);
		font.draw(batch, label, RunOnTitans.w / 2 - layout.width / 2, (font.getXHeight() * 2.5f));
		batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// Frees the splash screen the first time the menu appears. Nulling it stops a second
		// dispose on later visits, and System.gc only suggests a collection.
		if (game.splashscreen != null) {
			game.splashscreen.dispose();
			game.splashscreen = null;
			System.gc();
		}
		// Set on each show, because switching screens changes which processor gets input.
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

	/**
	 * Swaps only the texture, so the sprite keeps its position and the hit area the controller
	 * tests.
	 */
	public void setMusic(boolean enabled) {
		if (enabled)
			sMusic.setTexture(tMusic_enabled);
		else
			sMusic.setTexture(tMusic_disabled);
	}

	public void setSound(boolean enabled) {
		if (enabled)
			sSound.setTexture(tSound_enabled);
		else
			sSound.setTexture(tSound_disabled);
	}

}
