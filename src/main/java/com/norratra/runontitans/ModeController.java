/*
 * Handles taps on the mode-selection screen, where the trainee and police choices open the
 * character screen with game.mode set to 0 or 1. That mode index is later used by the menu's
 * leaderboard to pick the score slot. A press unprojects into this controller's own touchPos,
 * separate from the menu's. The release hit-tests that stored point against each division sprite.
 * Back returns to the menu.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

class ModeController implements InputProcessor {

	public boolean touchdown = false;
	/**
	 * World-space position of the last press, set in touchDown and read in touchUp.
	 */
	public Vector3 touchPos = new Vector3();
	ModeScreen modescreen;

	public ModeController(ModeScreen ms) {
		modescreen = ms;
	}

	public void update() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode == Keys.BACK)
		{
			// Back goes up one level to the menu. The menu's controller, not this one, exits the
			// app.
			modescreen.game.setScreen(modescreen.game.menuscreen);
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touchPos.set(screenX, screenY, 0);
		modescreen.camera.unproject(touchPos);
		touchdown = true;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// The test uses the press position from touchDown, with strict bounds, so taps exactly on
		// an edge miss.
		if ((touchPos.x > modescreen.strainee.getX())
				&& (touchPos.x < (modescreen.strainee.getX() + modescreen.strainee
						.getWidth()))) {
			if ((touchPos.y > modescreen.strainee.getY())
					&& (touchPos.y < (modescreen.strainee.getY() + modescreen.strainee
							.getHeight()))) {
				// Trainee maps to mode 0 and police to mode 1. The mode selects which entry of the
				// score arrays is used.
				modescreen.game.setScreen(modescreen.game.characterscreen);
				modescreen.game.mode = 0;
			}
		}
		if ((touchPos.x > modescreen.spolice.getX())
				&& (touchPos.x < (modescreen.spolice.getX() + modescreen.spolice
						.getWidth()))) {
			if ((touchPos.y > modescreen.spolice.getY())
					&& (touchPos.y < (modescreen.spolice.getY() + modescreen.spolice
							.getHeight()))) {
				modescreen.game.setScreen(modescreen.game.characterscreen);
				modescreen.game.mode = 1;
			}
		}
		if ((touchPos.x > modescreen.sgarrison.getX())
				&& (touchPos.x < (modescreen.sgarrison.getX() + modescreen.sgarrison
						.getWidth()))) {
			if ((touchPos.y > modescreen.sgarrison.getY())
					&& (touchPos.y < (modescreen.sgarrison.getY() + modescreen.sgarrison
							.getHeight()))) {
			}
		}
		if ((touchPos.x > modescreen.ssurvay.getX())
				&& (touchPos.x < (modescreen.ssurvay.getX() + modescreen.ssurvay
						.getWidth()))) {
			if ((touchPos.y > modescreen.ssurvay.getY())
					&& (touchPos.y < (modescreen.ssurvay.getY() + modescreen.ssurvay
							.getHeight()))) {
			}
		}
		// Reset after every release, hit or not.
		touchdown = false;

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
