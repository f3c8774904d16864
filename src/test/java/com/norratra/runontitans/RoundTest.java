/*
 * Plays rounds through the Harness: each test starts on the menu in mode 0 with a fresh ground,
 * reaches PLAY through the character screen's play button and a first touch, and places titans or
 * bosses by hand to force kills, catches and the end of a round. Status is read from
 * game.GameStatus, and ads, scores, sharing and rating from the recorded services calls and the
 * saved preferences. The last tests drive Ground, Maps, Player and Titan directly, outside a
 * round.
 */
package com.norratra.runontitans;

import static com.norratra.runontitans.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.norratra.runontitans.enums.STATUS;
import com.norratra.runontitans.enums.TITAN;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A round, pause, game over and help, the LOST panel, the ads requests. */
class RoundTest {

	@BeforeAll
	static void startGame() throws Exception {
		start(true);
		// The splash is waited out once, so every test begins after the menu has appeared.
		until(() -> game.getScreen() == game.menuscreen);
	}

	@BeforeEach
	void toTheMenu() {
		// Screen, mode and ground are reset on the render thread; calls is cleared afterwards, so
		// requests made by the reset itself don't count.
		run(() -> {
			game.setScreen(game.menuscreen);
			game.mode = 0;
			game.ground.restart();
		});
		calls.clear();
	}

	static void tapCentre(Sprite s) {
		tap(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	/** From the character screen's play button to the first touch. */
	static void startRound() {
		run(() -> game.setScreen(game.characterscreen));
		tapCentre(game.characterscreen.sagain);
		// The first touch after the play button ends TUTO.
		tap(120, 300);
		assertEquals(STATUS.PLAY, game.GameStatus);
	}

	/** A still titan with its body on the player, or just under it with its weak box on it. */
	static Titan titanAt(boolean underneath) {
		return on(() -> {
			game.ground.spawnTitan();
			Titan t = game.ground.titans.get(game.ground.titans.size() - 1);
			// Both speeds are zeroed so the titan stays where it is placed until the next frame's
			// collision check.
			t.speed = 0;
			t.speedx = 0;
			// Shifting x by 4 puts the body over the player; with underneath, the body's top ends
			// 2 below the player's bottom, so only the weak box above the body touches the player.
			t.rect.x = game.player.rect.x - 4;
			t.rect.y = game.player.rect.y - (underneath ? t.rect.height + 2 : 0);
			return t;
		});
	}

	/** Caught by a titan: the round goes to WAIT. */
	static Titan caught() {
		Titan t = titanAt(false);
		frames(1);
		assertEquals(STATUS.WAIT, game.GameStatus);
		return t;
	}

	@Test
	void aRoundHooksScrollsSpawnsKillsAndEnds() {
		run(() -> game.setScreen(game.characterscreen));
		tapCentre(game.characterscreen.sagain);
		// Five frames in TUTO leave the ground at 0: scrolling waits for the first touch.
		frames(5);
		assertEquals(STATUS.TUTO, game.GameStatus);
		assertEquals(0, game.ground.getPosition());

		tap(120, 300);
		assertEquals(STATUS.PLAY, game.GameStatus);
		// A press on the right side holds the right hook and one on the left the left hook, each
		// only until released.
		press(200, 300, 0);
		assertTrue(game.player.rHook);
		release(200, 300, 0);
		assertFalse(game.player.rHook);
		press(40, 300, 0);
		assertTrue(game.player.lHook);
		release(40, 300, 0);
		assertFalse(game.player.lHook);
		frames(3);
		assertTrue(game.ground.getPosition() < 0);

		// the ground wraps past one screen and spawns a titan
		run(() -> game.ground.setPosition(-RunOnTitans.h - 1));
		// The wrap and the spawn come on the update after the position passes one screen, as the
		// ground test further down shows step by step.
		frames(1);
		assertEquals(1, game.ground.titans.size());

		// the weak box above the body kills
		Titan weak = titanAt(true);
		frames(1);
		assertEquals(1, game.player.score);
		assertFalse(game.ground.titans.contains(weak));
		assertFalse(game.ground.explodes.isEmpty());
		// No character is picked in this class, so slot 0 is the one playing; a kill switches it
		// to its spin animation.
		Character eren = game.player.Chars.CharacterArray[0];
		assertSame(eren.spinAnimation, eren.currentAnimation);

		// the body catches
		Titan body = caught();
		assertTrue(body.got);
		assertTrue(game.player.eating);

		// a boss ends the round once, with no titan on the ground
		startRound();
		run(() -> {
			game.ground.titans.clear();
			game.ground.spawnBoss();
			game.ground.boss.get(0).rect.setPosition(game.player.rect.x, game.player.rect.y);
		});
		// Clearing just before the frame limits the count to requests made by this boss collision.
		calls.clear();
		frames(1);
		assertEquals(STATUS.WAIT, game.GameStatus);
		assertEquals(1, calls.stream().filter("showAds 1"::equals).count());
	}

	@Test
	void pauseByTheButtonOrBackAndResumeByATouch() {
		startRound();
		tapCentre(game.gamescreen.spaused);
		assertEquals(STATUS.PAUSE, game.GameStatus);
		// The position is read after pausing; three paused frames later it must not have moved.
		float position = game.ground.getPosition();
		frames(3);
		assertEquals(position, game.ground.getPosition());
		tap(120, 300);
		assertEquals(STATUS.PLAY, game.GameStatus);

		key(Keys.BACK);
		assertEquals(STATUS.PAUSE, game.GameStatus);
		tap(120, 300);
		// BACKSPACE pauses from PLAY just as BACK does.
		key(Keys.BACKSPACE);
		assertEquals(STATUS.PAUSE, game.GameStatus);
		// out of play, BACK leaves the round for the character screen
		key(Keys.BACK);
		assertSame(game.characterscreen, on(game::getScreen));
	}

	@Test
	void helpWithAVideoLoadedSavesThePlayer() {
		startRound();
		assertTrue(RunOnTitans.video_loaded);
		Titan titan = caught();
		// Tapping help uses up the loaded video; the round then passes through SAVED back to PLAY
		// over later frames.
		tapCentre(game.gamescreen.shelp);
		assertFalse(RunOnTitans.video_loaded);
		until(() -> game.GameStatus == STATUS.SAVED);
		until(() -> game.GameStatus == STATUS.PLAY);
		// Two more frames let the ground drop the titan that caught the player.
		frames(2);
		assertFalse(game.ground.titans.contains(titan));
	}

	@Test
	void withNoVideoTheRoundIsLost() {
		startRound();
		RunOnTitans.video_loaded = false;
		caught();
		// the help button is not there to be tapped
		tapCentre(game.gamescreen.shelp);
		until(() -> game.GameStatus == STATUS.LOST);
		assertFalse(game.ground.helped);
	}

	@Test
	void lostPanelButtons() throws Exception {
		startRound();
		// Set before the catch: a total of 100, a stored round best of 5 and a score of 12.
		game.totaltitans = 100;
		game.currentscores[0] = 5;
		game.player.score = 12;
		caught();
		// The catch saves the round best at once, since 12 beats 5, and writes it to
		// currentscore0.
		assertEquals(12, game.currentscores[0]);
		assertEquals(12, prefs().getInteger("currentscore0"));
		// LOST is forced directly instead of waiting for the help phase to run out.
		run(() -> game.GameStatus = STATUS.LOST);

		calls.clear();
		tapCentre(game.gamescreen.sleader);
		tapCentre(game.gamescreen.srate);
		assertEquals("[submitScore 12 0, showScores 0, rateGame]", calls.toString());
		assertEquals(12, prefs().getInteger("score0"));

		calls.clear();
		tapCentre(game.gamescreen.sshare);
		assertEquals(3, calls.size());
		// Only the middle of the three calls is checked: shareScreen, then the file path, then the
		// score, split on spaces.
		String[] share = calls.get(1).split(" ");
		assertEquals("shareScreen", share[0]);
		assertEquals("12", share[2]);
		File png = new File(share[1]);
		// The named file is read back on the render thread; its size matches the 480 by 800
		// window, and it is deleted afterwards.
		Pixmap picture = on(() -> new Pixmap(new com.badlogic.gdx.files.FileHandle(png)));
		assertEquals(480, picture.getWidth());
		assertEquals(800, picture.getHeight());
		png.delete();

		// double: the video doubles what the round adds
		assertTrue(RunOnTitans.video_loaded);
		// With a video loaded, double sets rewarded, so the next restart adds twice the score: 100
		// + 2 × 12 = 124, also saved as totaltitans.
		tapCentre(game.gamescreen.sdouble);
		assertTrue(RunOnTitans.rewarded);
		tapCentre(game.gamescreen.sagain);
		assertEquals(124, game.totaltitans);
		assertEquals(124, prefs().getInteger("totaltitans"));
		assertEquals(STATUS.PLAY, game.GameStatus);
		assertEquals(0, game.player.score);

		// replay: back to the menu with the score added
		game.player.score = 3;
		caught();
		run(() -> game.GameStatus = STATUS.LOST);
		game.player.eating = false;
		// Replay adds this round's 3 without doubling, since the restart cleared rewarded: 124 + 3
		// = 127.
		tapCentre(game.gamescreen.sreplay);
		assertEquals(127, game.totaltitans);
		assertSame(game.menuscreen, on(game::getScreen));
	}

	@Test
	void adsRequestsOnRestartPauseAndGameOver() {
		run(() -> game.setScreen(game.gamescreen));
		calls.clear();
		run(game.gamescreen::restart);
		// The exact requests and their order are fixed: restart sends two, and pause, resume and
		// gameover one each.
		assertEquals("[showAds 0, showAds 6]", calls.toString());
		calls.clear();
		run(game.gamescreen::gamepause);
		run(game.gamescreen::gameresume);
		run(game.gamescreen::gameover);
		assertEquals("[showAds 1, showAds 0, showAds 1]", calls.toString());

		// an interstitial after every sixth restart, when the round is lost
		run(() -> game.gamescreen.showedAds = 5);
		// With the counter at 5 and one restart made, a frame in LOST must send showAds 3 then 4
		// and put the counter back to 0; calls is cleared after the restart so its own requests
		// are left out.
		run(game.gamescreen::restart);
		calls.clear();
		run(() -> game.GameStatus = STATUS.LOST);
		frames(1);
		assertEquals("[showAds 3, showAds 4]", calls.toString());
		assertEquals(0, game.gamescreen.showedAds);
	}

	@Test
	void enemiesSpawnByModeWithABossEverySixteenthCall() {
		Ground ground = game.ground;
		// In mode 0, set before each test, each of the first 15 enemies calls adds one titan; the
		// 16th adds a boss instead and resets counterboss to 0.
		run(() -> {
			for (int i = 0; i < 15; i++)
				ground.enemies();
		});
		assertEquals(15, ground.titans.size());
		assertTrue(ground.boss.isEmpty());
		run(ground::enemies);
		assertEquals(1, ground.boss.size());
		assertEquals(0, ground.counterboss);

		game.mode = 1;
		List<Integer> groups = new ArrayList<Integer>();
		// Group sizes vary, so they are checked over 40 calls: none above 4 and at least one above
		// 1.
		run(() -> {
			for (int i = 0; i < 40; i++) {
				int before = ground.titans.size();
				ground.spawnTitanGroup();
				groups.add(ground.titans.size() - before);
			}
		});
		assertTrue(groups.stream().allMatch(n -> n <= 4));
		assertTrue(groups.stream().anyMatch(n -> n > 1));
		// In mode 1 an enemies call still advances counterboss, from 0 to 1.
		run(ground::enemies);
		assertEquals(1, ground.counterboss);

		game.mode = 2;
		int titans = ground.titans.size();
		// In mode 2 enemies adds no titan and leaves counterboss at 1.
		run(ground::enemies);
		assertEquals(titans, ground.titans.size());
		assertEquals(1, ground.counterboss);
	}

	@Test
	void groundWrapsOnTheCallAfterItPassesOneScreen() {
		Ground ground = game.ground;
		// A position within one screen is stored as given.
		run(() -> ground.setPosition(-100));
		assertEquals(-100, ground.getPosition());
		// Passing one screen neither wraps nor spawns on this call.
		run(() -> ground.setPosition(-RunOnTitans.h - 1));
		assertTrue(ground.titans.isEmpty());
		run(() -> ground.setPosition(-500));
		// The next call ignores its argument of -500: the old position moves up by 384 and one
		// titan spawns, so -401 + 384 = -17 with h at 400.
		assertEquals(-RunOnTitans.h - 1 + 384, ground.getPosition());
		assertEquals(1, ground.titans.size());
	}

	@Test
	void mapsKeepAnAreaTenStepsAndATransitionOne() {
		// A fresh Maps is drawn 66 times between begin and end, with next() after each draw; the
		// index of each sprite1 entry found at y 768 is recorded.
		Maps maps = on(() -> new Maps(game));
		List<Integer> tops = new ArrayList<Integer>();
		run(() -> {
			for (int i = 0; i < 66; i++) {
				game.batch.begin();
				maps.draw(game.batch, 0);
				game.batch.end();
				for (int s = 0; s < maps.sprite1.length; s++)
					if (maps.sprite1[s].getY() == 768)
						tops.add(s);
				maps.next();
			}
			maps.dispose();
		});
		// Even maps last 10 steps and odd maps 1, over six maps: 3 × 10 + 3 × 1 = 33 steps per
		// pass, so 66 steps cover two passes.
		List<Integer> expected = new ArrayList<Integer>();
		for (int round = 0; round < 2; round++)
			for (int map = 0; map < 6; map++)
				for (int step = 0; step < (map % 2 == 0 ? 10 : 1); step++)
					expected.add(map);
		assertEquals(expected, tops);
	}

	@Test
	void hooksDropTheOtherSideReleaseAtTheEdgeAndHoldTheSpeedLimits() {
		Player player = on(() -> new Player(game));
		// Calling setspeed twice with (0.2, 2) gives 0.7 and 6.5, the same as one call on the
		// character screen, so it adds to fixed base values, not to the last result.
		player.setspeed(0.2f, 2f);
		player.setspeed(0.2f, 2f);
		assertEquals(0.7f, player.minspeed, 1e-6);
		assertEquals(6.5f, player.maxspeed, 1e-6);
		player.restart();

		// A left hook taken while the right one is held drops the right one.
		player.rightHook(390);
		player.leftHook(390);
		assertTrue(player.lHook);
		assertFalse(player.rHook);

		List<Float> speeds = new ArrayList<Float>();
		run(() -> {
			// drawhooks moves the player and changes its speed, so it runs inside a filled
			// ShapeRenderer batch on the render thread.
			game.shapeRenderer.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
			player.rightHook(390);
			// At most 200 steps with the right hook held; the loop stops once the hook lets go at
			// the right edge.
			for (int i = 0; i < 200 && player.rHook; i++) {
				player.drawhooks(game.shapeRenderer);
				speeds.add(player.getSpeed());
			}
			// past the right edge the hook lets go
			assertFalse(player.rHook);
			assertTrue(player.getX() + player.rect.width < RunOnTitans.w);
			// 600 more steps with no hook let the speed fall back to the minimum.
			for (int i = 0; i < 600; i++) {
				player.drawhooks(game.shapeRenderer);
				speeds.add(player.getSpeed());
			}
			game.shapeRenderer.end();
		});
		// Every recorded speed stays within 0.7 to 6.5, the top is reached while hooked, and the
		// last value is the minimum again.
		assertTrue(speeds.stream().allMatch(s -> s >= 0.7f - 1e-6 && s <= 6.5f + 1e-6));
		assertEquals(6.5f, speeds.stream().max(Float::compare).get(), 1e-6);
		assertEquals(0.7f, speeds.get(speeds.size() - 1), 1e-6);
	}

	@Test
	void titanBodyAndSideBoxesCatchOnlyTheWeakBoxKills() {
		Titan titan = on(() -> new Titan(game.ground.avrageTextures.hair[0], game.ground.avrageTextures.hair[0],
				game.ground.avrageTextures.mouth[0], game.player, true, false, null, null, TITAN.WALKER,
				game.ground.avrageTextures.hair[0]));
		Rectangle body = titan.rect, weak = titan.rectweak, side = titan.rectRight;
		// Small probes sit inside each box: one in the weak box kills without colliding, and one
		// in the body collides without killing.
		Rectangle onWeak = new Rectangle(weak.x + 10, weak.y + 5, 4, 4);
		Rectangle onBody = new Rectangle(body.x + 10, body.y + 5, 4, 4);
		Rectangle onRight = new Rectangle(side.x + 2, side.y + 2, 2, 2);
		Rectangle onLeft = new Rectangle(body.x + 2, body.y - 6, 2, 2);
		assertTrue(titan.kill(onWeak));
		assertFalse(titan.collision(onWeak));
		assertTrue(titan.collision(onBody));
		assertFalse(titan.kill(onBody));
		assertTrue(titan.collision(onRight));
		// no left box on this titan
		assertFalse(titan.collision(onLeft));
	}

	@Test
	void roundBestSavedOnlyWhenBeatenAndRestartAddsTheScore() {
		run(() -> game.setScreen(game.gamescreen));
		game.currentscores[0] = 9;
		// gameover with a score of 4 must not lower the round best of 9 saved just before.
		run(() -> {
			game.savescores();
			game.player.score = 4;
			game.gamescreen.gameover();
		});
		assertEquals(9, game.currentscores[0]);
		game.totaltitans = 10;
		game.ground.helped = true;
		RunOnTitans.video_disabled = true;
		// restart adds the round's 4 to the total (10 + 4 = 14) and clears helped, video_disabled
		// and rewarded for the next round.
		run(game.gamescreen::restart);
		assertEquals(14, game.totaltitans);
		assertEquals(STATUS.TUTO, game.GameStatus);
		assertFalse(game.ground.helped);
		assertFalse(RunOnTitans.video_disabled);
		assertFalse(RunOnTitans.rewarded);
	}
}
