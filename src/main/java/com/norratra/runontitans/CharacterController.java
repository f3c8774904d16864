package com.norratra.runontitans;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

/**
 * Input handler for the character screen. The play button starts a round with the chosen
 * character's speeds; any other touch picks the character under it.
 */
class CharacterController implements InputProcessor {

	public Vector3 touchPos = new Vector3();
	CharacterScreen characterscreen;

	public CharacterController(CharacterScreen cs) {
		characterscreen = cs;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// BACK returns to the mode screen.
		if (keycode == Keys.BACK)
		{
			characterscreen.game.setScreen(characterscreen.game.modescreen);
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
		// Converts screen pixels to world coordinates so the point matches the sprite positions.
		characterscreen.camera.unproject(touchPos);
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		RunOnTitans game = characterscreen.game;
		// Hit tests use the point recorded at touchDown, with strict bounds.
		if ((touchPos.x > characterscreen.sagain.getX())
				&& (touchPos.x < (characterscreen.sagain.getX() + characterscreen.sagain
						.getWidth()))
				&& (touchPos.y > characterscreen.sagain.getY())
				&& (touchPos.y < (characterscreen.sagain.getY() + characterscreen.sagain
						.getHeight()))) {
			// The speeds are set before restart(), which starts the player at minspeed.
			game.player.setspeed(game.player.Chars.getspeedMin(), game.player.Chars.getspeedMax());
			game.gamescreen.restart();
			game.setScreen(game.gamescreen);
		} else {
			game.player.Chars.setChar(touchPos.x, touchPos.y, game.totaltitans);
		}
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
