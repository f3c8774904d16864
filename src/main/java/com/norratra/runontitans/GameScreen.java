/*
 * Draws each frame of a round plus the overlay for its status, and owns the UI sprites whose
 * positions GameController hit-tests. A round moves from TUTO to PLAY, to WAIT after gameover,
 * then to LOST once six seconds pass or help was used, and restart returns it to TUTO. PAUSE sits
 * beside PLAY. stateTime is shared with the controller and times both the WAIT help window and the
 * delay before LOST buttons appear. Each status change is paired with an ad visibility call, and
 * most also clear the hook flags.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.norratra.runontitans.enums.STATUS;
import com.norratra.runontitans.other.AssetsHelper;

public class GameScreen implements Screen {
	GlyphLayout layout = new GlyphLayout();
	/**
	 * Seconds, summed from Gdx.graphics.getDeltaTime; reset by gameover, restart, a help tap and
	 * the interstitial.
	 */
	public float stateTime = 0;
	/**
	 * Counts restarts; at 6 or more on the LOST screen without a reward, an interstitial runs and
	 * the count returns to 0.
	 */
	public int showedAds = 0;
	public int showedMyAds = 0;
	public int rateMyAds = 0;
	public boolean 
		EditMode = false;

	/**
	 * World units between the pause button and the screen edge, and between the again and double
	 * buttons.
	 */
	public int 
		padding = 6;
	
 	RunOnTitans 
		game;
 	public OrthographicCamera 
		camera;
 	public SpriteBatch 
		batch;
 	public BitmapFont 
 		font;
	public ShapeRenderer 
 		shapeRenderer;
	public String 
		str;
	public Texture
 		tpause, tpaused, tdarker, tdouble, tgameover, textureAgain, textureHelp, textureReplay, textureLeader, textureRate, textureShare, texturePanel, textureTuto;
	
	public Sprite 
 		spaused, sdouble, sgameover, sagain, shelp, sreplay, sleader, srate, sshare, spanel, stuto;
	
	GameController controller;

	public GameScreen(RunOnTitans game) {
		this.game = game;
		this.camera = game.camera;
		this.batch = game.batch;
		this.font = game.font;
		this.shapeRenderer = game.shapeRenderer;
		this.str = game.str;
		
		/* UI */
		
		// PAUSE
		tpause = AssetsHelper.get("bpause");
		tpaused = AssetsHelper.get("paused");
		tdarker = AssetsHelper.get("pixel_d");
		spaused = new Sprite(tpause);
		// Origin 0,0 puts rotation and scaling at each sprite's lower-left corner.
		spaused.setOrigin(0, 0);
		// DOUBLE
		tdouble = AssetsHelper.get("double");
		sdouble = new Sprite(tdouble);
		sdouble.setOrigin(0, 0);
		// GAME OVER
		tgameover = AssetsHelper.get("gameover");
		sgameover = new Sprite(tgameover);
		sgameover.setOrigin(0, 0);
		// PLAY AGAIN
		textureAgain = AssetsHelper.get("play");
		sagain = new Sprite(textureAgain);
		sagain.setOrigin(0, 0);
		// HELP
		textureHelp = AssetsHelper.get("help");
		shelp = new Sprite(textureHelp);
		shelp.setOrigin(0, 0);
		// REPLAY
		textureReplay = AssetsHelper.get("replay");
		sreplay = new Sprite(textureReplay);
		sreplay.setOrigin(0, 0);
		// LEADER
		textureLeader = AssetsHelper.get("leader");
		sleader = new Sprite(textureLeader);
		sleader.setOrigin(0, 0);
		// SHARE
		textureShare = AssetsHelper.get("share");
		sshare = new Sprite(textureShare);
		sshare.setOrigin(0, 0);
		// RATE
		textureRate = AssetsHelper.get("rate");
		srate = new Sprite(textureRate);
		srate.setOrigin(0, 0);
		// PANEL
		texturePanel = AssetsHelper.get("panel");
		spanel = new Sprite(texturePanel);
		spanel.setOrigin(0, 0);
		// TUTO
		textureTuto = AssetsHelper.get("tutorial");
		stuto = new Sprite(textureTuto);
		stuto.setOrigin(0, 0);
		
		/* UI PLACEMENT */
		
		float midx = RunOnTitans.w/2;
		float hy = RunOnTitans.h - 50;
		// The pause button sits padding in from the right edge, at y equal to padding.
		spaused.setPosition(RunOnTitans.w - spaused.getWidth() - padding, padding);
		sagain.setPosition(midx-sagain.getWidth()/2, RunOnTitans.h/2);
		sdouble.setPosition(midx+sagain.getWidth()/2+padding, RunOnTitans.h/2);
		// The panel is centred horizontally, with its middle at half of sagain's y.
		spanel.setPosition(midx-spanel.getWidth()/2, sagain.getY()/2-spanel.getHeight()/2);
		stuto.setPosition(RunOnTitans.w*0.5f-stuto.getWidth()/2, RunOnTitans.h*0.5f-stuto.getHeight());
		shelp.setPosition(RunOnTitans.w*0.5f-shelp.getWidth()/2, RunOnTitans.h*0.5f-shelp.getHeight());
		// OPTIONS buttons placement
		sreplay.setPosition(midx-sshare.getWidth()*2-30, spanel.getY()/2);
		// The four option buttons share half the panel's y and are spaced by sshare's width W.
		// With W at 64, their x offsets from midx are -158, -79, 15 and 94, which leaves gaps of
		// 15, 30 and 15 if all four are W wide.
		sleader.setPosition(midx-sshare.getWidth()-15, spanel.getY()/2);
		srate.setPosition(midx+15, spanel.getY()/2);
		sshare.setPosition(midx+sshare.getWidth()+30, spanel.getY()/2);
		// GAMEOVER panel placement
		sgameover.setPosition(RunOnTitans.w/2-sgameover.getWidth()/2, sagain.getHeight()/2+sagain.getY()+((hy-(sagain.getY()+sagain.getHeight()))/2));
		
		// The controller is built last, after the game field and every sprite are set.
		controller = new GameController(this);
	}

	public void gameover() {
		// currentscores for the mode only ever rises here, and it is saved only on a new high.
		if (game.player.score > game.currentscores[game.mode]) {
			game.currentscores[game.mode] = game.player.score;
			game.savescores();
		}
		
		game.player.rdown = false;
		game.player.ldown = false;
		stateTime = 0;
		
		game.GameStatus = STATUS.WAIT;	
		game.AdsHandler.showAds(RunOnTitans.SHOW);
	}

	public void restart() {
		// The score is added before it is zeroed below, and doubled when rewarded: a score of 12
		// with a reward adds 24. The total is stored under "totaltitans" and flushed.
		game.totaltitans += game.player.score;
		// DOUBLE
		if (game.rewarded)
			game.totaltitans += game.player.score;
		game.rewarded = false;
		
		Preferences prefs = Gdx.app.getPreferences(RunOnTitans.GameName);
		prefs.putInteger("totaltitans", game.totaltitans);
		prefs.flush();
		
		game.AdsHandler.showAds(RunOnTitans.HIDE);
		showedAds++;
		game.GameStatus = STATUS.TUTO;
		game.player.score = 0;
		game.ground.restart();
		game.player.rdown = false;
		game.player.ldown = false;
		stateTime = 0;
		// Math.random is in [0,1), so the help button's x falls between 0.3w and 0.7w, and its y
		// between 0.3h and 0.7h, each less its own size.
		shelp.setPosition(RunOnTitans.w*0.3f-shelp.getWidth()/2+((float)Math.random()*0.4f)*RunOnTitans.w, RunOnTitans.h*0.3f-shelp.getHeight()+((float)Math.random()*0.4f)*RunOnTitans.h);

		game.video_disabled = false;
		game.rewarded = false;
		
		game.AdsHandler.showAds(RunOnTitans.FVIDEO);
	}
	
	/**
	 * Unlike restart, this returns to PLAY without touching the score or the ground.
	 */
	public void resurrect() {
		game.AdsHandler.showAds(RunOnTitans.HIDE);
		game.GameStatus = STATUS.PLAY;
		game.player.rdown = false;
		game.player.ldown = false;
		game.rewarded = false;
	}
	
	public void gamepause() {
		game.AdsHandler.showAds(RunOnTitans.SHOW);
		game.ground.pause();
		game.GameStatus = STATUS.PAUSE;
	}
	
	/**
	 * Hook flags are cleared so no hook stays held from before the pause.
	 */
	public void gameresume() {
		game.AdsHandler.showAds(RunOnTitans.HIDE);
		game.ground.resume();
		game.GameStatus = STATUS.PLAY;
		game.player.rdown = false;
		game.player.ldown = false;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
		// Ground and player get the batch before it is begun here.
		batch.setProjectionMatrix(camera.combined);
		game.ground.draw(batch);
		game.player.draw(batch);
		
		batch.begin();
		
		// TUTO
		if (game.GameStatus == STATUS.TUTO)
			stuto.draw(batch);
		
		/* IN GAME */
		
		if (game.GameStatus == STATUS.PLAY)
			spaused.draw(batch);
		
		if (game.GameStatus == STATUS.PAUSE) {
			// A dark pixel texture is stretched over the whole screen, with the paused image
			// centred on top.
			batch.draw(tdarker, 0, 0, RunOnTitans.w, RunOnTitans.h);
			batch.draw(tpaused, RunOnTitans.w/2-tpaused.getWidth()/2,  RunOnTitans.h/2-tpaused.getHeight()/2, tpaused.getWidth(), tpaused.getHeight());
		}
	
		/* SCORE */
		if (game.GameStatus == STATUS.PLAY || game.GameStatus == STATUS.PAUSE) {
			font.getData().setScale(0.5f);
			str = Long.toString(game.player.score);
			layout.setText(font, str);
			font.draw(batch, str, RunOnTitans.w/2f-layout.width/2f, RunOnTitans.h-font.getXHeight());
		}
		
		/* WAIT */
		
		if (game.GameStatus == STATUS.WAIT) {
			// A pending reward is used up here by turning on ground.help.
			if (game.rewarded) {
				game.ground.help = true;
				game.rewarded = false;
			}
			
			sgameover.draw(batch);
			
			// The status checks are separate ifs, so when WAIT turns into LOST the LOST block
			// draws in the same frame.
			stateTime += Gdx.graphics.getDeltaTime();
			if (game.ground.helped == false && stateTime < 6) {
				// help
				if (game.video_loaded)
					shelp.draw(batch);
			}
			else {
				game.GameStatus = STATUS.LOST;
			}
		}
			
		/* LOST */

		if (game.GameStatus == STATUS.LOST) {
			// Resetting stateTime also restarts the 1.8-second wait before the buttons.
			if (showedAds >= 6 && !game.rewarded) {
				game.AdsHandler.showAds(RunOnTitans.SHOWF);
				game.AdsHandler.showAds(RunOnTitans.REFRESHF);
				showedAds = 0;
				stateTime = 0;
			}
			stateTime += Gdx.graphics.getDeltaTime();
			sgameover.draw(batch);
			
			if (stateTime > 1.8f) {
				sreplay.draw(batch);
				sagain.draw(batch);
				sleader.draw(batch);
				srate.draw(batch);
				sshare.draw(batch);
				spanel.draw(batch);
							
				font.getData().setScale(0.7f);
				str = Long.toString(game.player.score);
				layout.setText(font, str);
				font.draw(batch, str, RunOnTitans.w/2f-layout.width/2f, spanel.getY() + 75);
				if (game.rewarded) {
					// The width is measured at scale 0.7 before the font shrinks, so " + score"
					// starts just right of the large score.
					layout.setText(font, str);
					font.getData().setScale(0.5f);
					font.draw(batch, " + "+Long.toString(game.player.score), RunOnTitans.w/2f+layout.width/2f, spanel.getY() + 70);
				}
				font.getData().setScale(0.5f);
				str = Long.toString(game.currentscores[game.mode]);
				layout.setText(font, str);
				font.draw(batch, str, RunOnTitans.w/2f-layout.width/2f, spanel.getY() + 35);
				
				// double
				if (game.video_loaded && game.player.score > 10 && !game.video_disabled)
					sdouble.draw(batch);
			}
		}
		
		batch.end();
	}

	
	@Override
	public void resize(int width, int height) { }

	@Override
	public void show() {
		game.AdsHandler.showAds(RunOnTitans.HIDE);
		// From here on, input goes to the controller.
		Gdx.input.setInputProcessor(controller);
	}

	@Override
	public void hide() {
		if (RunOnTitans.music)
			game.ground.music.pause();
	}

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	@Override
	public void dispose() { }

}
