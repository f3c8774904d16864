/*
 * Runs one game for the whole class and checks the splash handing over to the menu, the menu's
 * toggles and buttons, the mode screen and the score preferences. The Order annotations matter:
 * the splash test must see the first screen, the order-2 tests wait for the menu before acting,
 * and the quit test runs last because it ends the application thread.
 */
package com.norratra.runontitans;

import static com.norratra.runontitans.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.norratra.runontitans.other.AssetsHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The start, the menu, the mode screen and the saved scores. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MenuTest {

	@BeforeAll
	static void startGame() throws Exception {
		start(true);
	}

	static void tapCentre(Sprite s) {
		tap(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	@Test
	@Order(1)
	void startPlaysTheSplashThenShowsTheMenu() {
		assertEquals(480, (int) on(() -> Gdx.graphics.getWidth()));
		assertEquals(800, (int) on(() -> Gdx.graphics.getHeight()));
		assertEquals(400f, RunOnTitans.h);
		assertNotNull(AssetsHelper.get("close"));
		assertSame(game.splashscreen, on(game::getScreen));
		// The splash runs over many frames, so until polls frame by frame, up to 15 s, instead of
		// asserting at once.
		until(() -> game.getScreen() == game.menuscreen);
		// the menu disposed the splash on its first show
		assertNull(game.splashscreen);
	}

	@Test
	@Order(2)
	void musicAndSoundTogglesSwapTheIconAndAreSavedAndLoaded() {
		until(() -> game.getScreen() == game.menuscreen);
		assertTrue(RunOnTitans.music);
		tapCentre(game.menuscreen.sMusic);
		assertFalse(RunOnTitans.music);
		assertSame(game.menuscreen.tMusic_disabled, game.menuscreen.sMusic.getTexture());
		tapCentre(game.menuscreen.sSound);
		assertFalse(RunOnTitans.sound);
		assertSame(game.menuscreen.tSound_disabled, game.menuscreen.sSound.getTexture());
		// Each default passed to getBoolean is the opposite of the expected value, so a key that
		// was never written fails the check.
		assertFalse(prefs().getBoolean("music", true));
		assertFalse(prefs().getBoolean("sound", true));

		// Both flags are set back to true by hand, so loadpref has to restore the saved false
		// values for the next assertions to pass.
		RunOnTitans.music = true;
		RunOnTitans.sound = true;
		run(game::loadpref);
		assertFalse(RunOnTitans.music);
		assertFalse(RunOnTitans.sound);

		tapCentre(game.menuscreen.sMusic);
		assertTrue(RunOnTitans.music);
		assertSame(game.menuscreen.tMusic_enabled, game.menuscreen.sMusic.getTexture());
		assertTrue(prefs().getBoolean("music", false));
	}

	@Test
	@Order(2)
	void rateAndLeaderboardReachTheServices() {
		until(() -> game.getScreen() == game.menuscreen);
		calls.clear();
		tapCentre(game.menuscreen.srate);
		assertEquals("[rateGame]", calls.toString());

		// the round best beats the stored best of the current mode
		calls.clear();
		// Fields are set from the test thread between frames; mode 1 picks index 1 of both arrays,
		// so the submitted score is 7 and the board id is 1.
		game.mode = 1;
		game.currentscores[1] = 7;
		game.scores[1] = 3;
		tapCentre(game.menuscreen.sleader);
		assertEquals("[submitScore 7 1, showScores 1]", calls.toString());
		assertEquals(7, prefs().getInteger("score1"));

		// a lower round best leaves the stored best
		calls.clear();
		game.currentscores[1] = 2;
		tapCentre(game.menuscreen.sleader);
		// The submitted score stays 7: the best of 7 stored by the previous tap outranks a round
		// best of 2.
		assertEquals("[submitScore 7 1, showScores 1]", calls.toString());
		// mode goes back to 0 for the other tests sharing this game.
		game.mode = 0;
	}

	@Test
	@Order(2)
	void menuDrawsTheTotalAndPlayOpensTheModeScreen() {
		until(() -> game.getScreen() == game.menuscreen);
		game.totaltitans = 42;
		// Two frames let the menu redraw so label picks up the new total.
		frames(2);
		assertEquals("42", game.menuscreen.label);
		tapCentre(game.menuscreen.splay);
		assertSame(game.modescreen, on(game::getScreen));
		// BACK on the mode screen returns to the menu.
		key(Keys.BACK);
		assertSame(game.menuscreen, on(game::getScreen));
	}

	@Test
	@Order(2)
	void modeChoiceSetsTheModeAndOpensTheCharacterScreen() {
		until(() -> game.getScreen() == game.menuscreen);
		run(() -> game.setScreen(game.modescreen));
		tapCentre(game.modescreen.spolice);
		assertEquals(1, game.mode);
		assertSame(game.characterscreen, on(game::getScreen));

		run(() -> game.setScreen(game.modescreen));
		tapCentre(game.modescreen.strainee);
		assertEquals(0, game.mode);
		assertSame(game.characterscreen, on(game::getScreen));

		// the other two divisions are not drawn and do nothing
		run(() -> game.setScreen(game.modescreen));
		tapCentre(game.modescreen.sgarrison);
		assertSame(game.modescreen, on(game::getScreen));
		run(() -> game.setScreen(game.menuscreen));
	}

	@Test
	@Order(2)
	void scoresAreSavedAndLoadedAndTheOldSingleSlotMovesToModeZero() {
		Preferences prefs = prefs();
		// Writing, flushing and loading run as one task on the render thread, so no frame runs
		// between them.
		run(() -> {
			prefs.putInteger("score", 12);
			prefs.putInteger("currentscore", 5);
			prefs.putInteger("score1", 4);
			prefs.putInteger("currentscore1", 2);
			prefs.putInteger("totaltitans", 30);
			prefs.flush();
			game.loadscores();
		});
		// The old keys score and currentscore (12, 5) land in slot 0, score1 and currentscore1 (4,
		// 2) in slot 1, and the two modes never written read as 0.
		assertArrayEquals(new int[] { 12, 4, 0, 0 }, game.scores);
		assertArrayEquals(new int[] { 5, 2, 0, 0 }, game.currentscores);
		assertEquals(30, game.totaltitans);
		// moved for good: the next start finds the single slot empty
		assertEquals(0, prefs().getInteger("score"));
		assertEquals(12, prefs().getInteger("score0"));
		// After changing slot 0 in memory, a second load must give 12 again, read from score0
		// rather than from the emptied single slot.
		game.scores[0] = 20;
		run(game::loadscores);
		assertEquals(12, game.scores[0]);
	}

	@Test
	@Order(3)
	void backOnTheMenuQuits() throws Exception {
		// BACK on the menu must end the application, so the render thread has to finish within 15
		// s; anything after this test would find no game running.
		run(() -> game.setScreen(game.menuscreen));
		key(Keys.BACK);
		thread.join(15000);
		assertFalse(thread.isAlive());
	}
}
