/*
 * Turns taps and the BACK key on the house-ad screen into a screen change or a link request.
 * touchDown turns the press into world coordinates in touchPos, and touchUp tests that press point
 * rather than the release point, so a press must come before its release.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

/**
 * Input handler for the house-ad screen. The close mark and BACK go to the screen's nextscreen;
 * the ad hands its link to the services.
 */
class AdsStartController implements InputProcessor {

	/**
	 * World coordinates of the last press, shared by touchDown and touchUp.
	 */
	public Vector3 touchPos = new Vector3();
	AdsStartScreen adsstartscreen;

	public AdsStartController(AdsStartScreen as) {
		adsstartscreen = as;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Acts on the release of BACK, since keyDown ignores every key.
		if (keycode == Keys.BACK)
		{
			adsstartscreen.game.setScreen(adsstartscreen.nextscreen);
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
		adsstartscreen.camera.unproject(touchPos);
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// The close mark sits on the ad's top right corner, where render draws it.
		float closeX = adsstartscreen.sads.getX() + adsstartscreen.sads.getWidth() - adsstartscreen.close.getWidth();
		// The mark starts at the ad's top edge, so with the ad at y 200 and 300 high a tap must
		// land above 500, outside the ad's box, and one tap cannot both close the ad and open its
		// link.
		float closeY = adsstartscreen.sads.getY() + adsstartscreen.sads.getHeight();
		if ((touchPos.x > closeX) && (touchPos.x < closeX + adsstartscreen.close.getWidth())
				&& (touchPos.y > closeY) && (touchPos.y < closeY + adsstartscreen.close.getHeight())) {
			adsstartscreen.game.setScreen(adsstartscreen.nextscreen);
		}
		// The comparisons are strict, so a tap exactly on an edge counts for neither box.
		if ((touchPos.x > adsstartscreen.sads.getX())
				&& (touchPos.x < (adsstartscreen.sads.getX() + adsstartscreen.sads
						.getWidth()))
				&& (touchPos.y > adsstartscreen.sads.getY())
				&& (touchPos.y < (adsstartscreen.sads.getY() + adsstartscreen.sads
						.getHeight()))) {
			RunOnTitans.googleServices.adsGame(adsstartscreen.MyAdsLink);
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
