/*
 * Turns key and touch input on the game screen into game actions, chosen by the shared game
 * status. Each press records its world position, both per finger and in one point shared by all
 * fingers. touchUp reads those stored points back, so a release acts on where the finger went
 * down, not where it lifted. In play, the two halves of the screen start and stop the right and
 * left hooks; in the end menus, taps on GameScreen's sprites drive restart, sharing, scores and
 * rating. Every handler returns false.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.norratra.runontitans.enums.STATUS;

class GameController implements InputProcessor {
	RunOnTitans game;
	GameScreen gamescreen;
	public boolean	touchdown = false;
	/**
	 * touchPos1 and touchPos2 keep the press points of pointers 0 and 1; touchPos is overwritten
	 * by every press and is the point all button hit tests use.
	 */
	public Vector3 touchPos=new Vector3(), touchPos1=new Vector3(), touchPos2=new Vector3();

	/**
	 * GameScreen sets its game field before it builds this controller, so the reference read here
	 * is not null.
	 */
	public GameController(GameScreen gamescreen) {
		this.gamescreen = gamescreen;
		this.game = gamescreen.game;
	}
	
	public void update() {

	}
	
	// * CONTROLS
	
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		// BACK
		if(keycode == Input.Keys.BACK || keycode == Input.Keys.BACKSPACE) {
			// BACK or BACKSPACE pauses a running round; in any other status it resets the round
			// and leaves for the character screen, and ads are hidden either way.
			if (game.GameStatus == STATUS.PLAY)
				gamescreen.gamepause();
			else {
				gamescreen.restart();
				gamescreen.game.setScreen(gamescreen.game.characterscreen);
			}
			game.AdsHandler.showAds(RunOnTitans.HIDE);
		}
		
		// DEBUG
		if(keycode == Input.Keys.RIGHT)
			game.player.rightHook(5);
		if(keycode == Input.Keys.LEFT)
			game.player.leftHook(5);
		
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	
	// * UI
	
	@Override
	public boolean touchDown (int screenX, int screenY, int pointer, int button) {
		// HELP cover multitouch hook trigger
		if(pointer == 0)
		{
			// Only pointers 0 and 1 get their own stored point, so a third finger neither starts
			// nor stops a hook.
			touchPos1.set(screenX, screenY, 0);
			gamescreen.camera.unproject(touchPos1);
		}
		if(pointer == 1)
		{
			touchPos2.set(screenX, screenY, 0);
			gamescreen.camera.unproject(touchPos2);
		}
		
		// convert touch to world coordinates
		touchPos.set(screenX, screenY, 0);
		gamescreen.camera.unproject(touchPos);
		
		// IN GAME
		if (game.GameStatus == STATUS.PLAY) {
			// PAUSE
			if (touchPos.x > gamescreen.spaused.getX() && touchPos.x < gamescreen.spaused.getX() + gamescreen.spaused.getWidth() && touchPos.y > gamescreen.spaused.getY() && touchPos.y < gamescreen.spaused.getY() + gamescreen.spaused.getHeight()) {
				
			}
			else {
				// FIRST TOUCH
				if(pointer == 0) {
					 // RIGHT HOOK
					 if(touchPos1.x > RunOnTitans.w/2) {
						 // The side is set by world x against half of RunOnTitans.w: with w at
						 // 480, x 300 passes 240 and goes right, while x 240 goes left. A press on
						 // the pause sprite starts no hook, because pausing waits for the release.
						 game.player.rightHook(touchPos1.y);
						 game.player.rdown = true;
					 }
					 // LEFT HOOK
					 else {
						 game.player.leftHook(touchPos1.y);
						 game.player.ldown = true;
					 }
				}
				else if(pointer == 1) {
					// RIGHT HOOK
					if(touchPos2.x > RunOnTitans.w/2) {
						// The second finger follows the same rule with its own point, so two
						// fingers can hold both hooks at once.
						game.player.rightHook(touchPos2.y);
						game.player.rdown = true;
					}
					// LEFT HOOK
					else {
						game.player.leftHook(touchPos2.y);
						game.player.ldown = true;
					}
				}
			}
		}
		
		// IN MENU
		if (game.GameStatus == STATUS.LOST) {
			// AGAIN
			if (touchPos.x > gamescreen.sagain.getX() && touchPos.x < gamescreen.sagain.getX() + gamescreen.sagain.getWidth() && touchPos.y > gamescreen.sagain.getY() && touchPos.y < gamescreen.sagain.getY() + gamescreen.sagain.getHeight()) {
				// restart leaves the status at TUTO; setting PLAY straight after skips the
				// tutorial overlay.
				gamescreen.restart();
				game.GameStatus = STATUS.PLAY;
				game.ground.restart();
			}
			// DOUBLE
			if (touchPos.x > gamescreen.sdouble.getX() && touchPos.x < gamescreen.sdouble.getX() + gamescreen.sdouble.getWidth() && touchPos.y > gamescreen.sdouble.getY() && touchPos.y < gamescreen.sdouble.getY() + gamescreen.sdouble.getHeight()) {
			    // video_disabled allows one reward video request per round until restart clears
			    // it.
			    if (game.video_loaded && !game.video_disabled) {
			    	game.AdsHandler.showAds(RunOnTitans.VIDEO);
			    	game.video_disabled = true;
			    }
			}
			// SHARE
			if (touchPos.x > gamescreen.sshare.getX() && touchPos.x < gamescreen.sshare.getX() + gamescreen.sshare.getWidth() && touchPos.y > gamescreen.sshare.getY() && touchPos.y < gamescreen.sshare.getY() + gamescreen.sshare.getHeight()) {
				// The share call is bracketed by HIDE before and SHOW after.
				gamescreen.game.AdsHandler.showAds(RunOnTitans.HIDE);
				gamescreen.game.AdsHandler.shareScreen(ScreenshotFactory.saveScreenshot(), gamescreen.game.currentscores[game.mode]);
				gamescreen.game.AdsHandler.showAds(RunOnTitans.SHOW);
			}
			// BOARD
			if (touchPos.x > gamescreen.sleader.getX() && touchPos.x < gamescreen.sleader.getX() + gamescreen.sleader.getWidth() && touchPos.y > gamescreen.sleader.getY() && touchPos.y < gamescreen.sleader.getY() + gamescreen.sleader.getHeight()) {
				// The mode's stored best is raised to currentscores when that is higher, then
				// submitted and saved.
				if (gamescreen.game.currentscores[gamescreen.game.mode] > gamescreen.game.scores[gamescreen.game.mode])
					gamescreen.game.scores[gamescreen.game.mode] = gamescreen.game.currentscores[gamescreen.game.mode];
				gamescreen.game.googleServices.submitScore(gamescreen.game.scores[gamescreen.game.mode], gamescreen.game.mode);
				gamescreen.game.googleServices.showScores(gamescreen.game.mode);
				gamescreen.game.savescores();
				game.player.rdown = false;
				game.player.ldown = false;
			}
			// RATE
			if (touchPos.x > gamescreen.srate.getX() && touchPos.x < gamescreen.srate.getX() + gamescreen.srate.getWidth() && touchPos.y > gamescreen.srate.getY() && touchPos.y < gamescreen.srate.getY() + gamescreen.srate.getHeight()) {
				gamescreen.game.googleServices.rateGame();
			}
		}
		
		return false;
	}
	@Override
	public boolean touchUp (int screenX, int screenY, int pointer, int button) {
		touchdown = false;
		
		// BEGIN
		if (game.GameStatus == STATUS.TUTO)
			game.GameStatus = STATUS.PLAY;
		
		// IN GAME
		if (game.GameStatus == STATUS.PLAY) {
			
			// HOOK
			if(pointer == 0) {
				// RIGHT HOOK
				 if(touchPos1.x > RunOnTitans.w/2) {
					 // A release in TUTO has just been switched to PLAY, so it also reaches this
					 // block. The side comes from the stored press point, so a finger dragged
					 // across the middle still stops the hook it started.
					 game.player.stoprightHook();
					 game.player.rdown = false;
				 }
				// LEFT HOOK
				 else {
					 game.player.stopleftHook();
					 game.player.ldown = false;
				 }
			}
			else if(pointer == 1) {
				// RIGHT HOOK
				 if(touchPos2.x > RunOnTitans.w/2) {
					 game.player.stoprightHook();
					 game.player.rdown = false;
				 }
				// LEFT HOOK
				 else {
					 game.player.stopleftHook();
					 game.player.ldown = false;
				 }
			}
		}
		
		// PAUSE
		if (game.GameStatus == STATUS.PLAY && touchPos.x > gamescreen.spaused.getX() && touchPos.x < gamescreen.spaused.getX() + gamescreen.spaused.getWidth() && touchPos.y > gamescreen.spaused.getY() && touchPos.y < gamescreen.spaused.getY() + gamescreen.spaused.getHeight()) {
			// The PAUSE block below runs in this same call with the same point, inside the sprite.
			// Its empty branch keeps this tap from resuming at once, and a tap anywhere else
			// resumes.
			gamescreen.gamepause();
		}
		
		// IN PAUSE
		if (game.GameStatus == STATUS.PAUSE) {
			// RESUME
			if (touchPos.x > gamescreen.spaused.getX() && touchPos.x < gamescreen.spaused.getX() + gamescreen.spaused.getWidth() && touchPos.y > gamescreen.spaused.getY() && touchPos.y < gamescreen.spaused.getY() + gamescreen.spaused.getHeight()) {
			}
			else {
				gamescreen.gameresume();
			}
		}
		
		// IN MENU
		if (game.GameStatus == STATUS.WAIT) {
			// HELP
			if (game.ground.helped == false && gamescreen.stateTime < 6 && touchPos.x > gamescreen.shelp.getX() && touchPos.x < gamescreen.shelp.getX() + gamescreen.shelp.getWidth() && touchPos.y > gamescreen.shelp.getY() && touchPos.y < gamescreen.shelp.getY() + gamescreen.shelp.getHeight()) {
				// The help button is live under the same test render uses to stay in WAIT.
				// Resetting stateTime gives a fresh six seconds before render moves on to LOST.
				gamescreen.stateTime = 0;
				game.AdsHandler.showAds(RunOnTitans.VIDEO);
			}
		}
		
		if (game.GameStatus == STATUS.LOST) {
			// REPLAY
			if (game.player.eating == false && touchPos.x > gamescreen.sreplay.getX() && touchPos.x < gamescreen.sreplay.getX() + gamescreen.sreplay.getWidth() && touchPos.y > gamescreen.sreplay.getY() && touchPos.y < gamescreen.sreplay.getY() + gamescreen.sreplay.getHeight()) {
				// Replay is refused while player.eating is true.
				gamescreen.restart();
				gamescreen.game.setScreen(gamescreen.game.menuscreen);
			}
		}
		
		return false;
	}
	@Override
	public boolean touchDragged (int screenX, int screenY, int pointer) {
		return false;
	}
	@Override
	public boolean mouseMoved (int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled (float amountX, float amountY) {
		return false;
	}
}
