/*
 * Builds the house-ad screen on the render thread, sets its nextscreen to the mode screen and
 * gives it a link, then checks drawing by reading frame pixels at world points and checks input by
 * tapping and comparing the recorded services calls. The toggle test works on a Toggle directly,
 * with no screen shown.
 */
package com.norratra.runontitans;

import static com.norratra.runontitans.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;
import com.norratra.runontitans.gui.Toggle;
import com.norratra.runontitans.other.AssetsHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The house-ad screen shown by a caller, and the toggle control. */
class AdsScreenTest {

	@BeforeAll
	static void startGame() throws Exception {
		start(true);
	}

	@Test
	void houseAdScreenDrawsTheAdAndItsCloseMark() {
		AdsStartScreen ads = on(() -> new AdsStartScreen(game));
		ads.nextscreen = game.modescreen;
		ads.MyAdsLink = "market://details?id=example";
		run(() -> game.setScreen(ads));
		// The controller finds the close mark between the ad's right edge less the mark's width
		// and that edge, and above the ad's top, so this point is inside when the mark is more
		// than 12 wide and tall.
		float closeX = ads.sads.getX() + ads.sads.getWidth() - 12;
		float closeY = ads.sads.getY() + ads.sads.getHeight() + 12;
		byte[] frame = frame();
		assertEquals(0xff0000, rgb(frame, closeX, closeY));
		assertEquals(0xf08080, rgb(frame, ads.sads.getX() + 100, ads.sads.getY() + 150));

		tap(closeX, closeY);
		assertSame(game.modescreen, on(game::getScreen));

		run(() -> game.setScreen(ads));
		// calls is cleared so the tap inside the ad must give exactly one adsGame call carrying
		// the link, while the screen stays the same.
		calls.clear();
		tap(ads.sads.getX() + 100, ads.sads.getY() + 150);
		assertEquals("[adsGame market://details?id=example]", calls.toString());
		assertSame(ads, on(game::getScreen));
		key(Keys.BACK);
		assertSame(game.modescreen, on(game::getScreen));
	}

	@Test
	void toggleSwapsItsTextureAndKeepsTheEnabledSize() {
		Toggle toggle = on(() -> new Toggle(AssetsHelper.get("play"), AssetsHelper.get("rate"), 10, 20));
		assertTrue(toggle.active);
		toggle.set(false);
		assertSame(toggle.texture_d, toggle.sprite.getTexture());
		toggle.change();
		assertTrue(toggle.active);
		assertSame(toggle.texture_e, toggle.sprite.getTexture());
		toggle.disable();
		assertFalse(toggle.active);
		assertSame(toggle.texture_d, toggle.sprite.getTexture());
		// The size stays 100 by 40 while the disabled texture is on.
		assertEquals(100, toggle.w());
		assertEquals(40, toggle.h());
		toggle.enable();
		assertSame(toggle.texture_e, toggle.sprite.getTexture());
	}
}
