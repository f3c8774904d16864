package com.norratra.runontitans;

import static com.norratra.runontitans.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Input.Keys;
import com.norratra.runontitans.enums.STATUS;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The character screen, and the rules of Characters it rests on. */
class CharacterTest {

	@BeforeAll
	static void startGame() throws Exception {
		start(true);
	}

	@Test
	void characterScreenPicksClampsAndStartsARoundWithTheCharactersSpeeds() {
		game.totaltitans = 700;
		run(() -> game.setScreen(game.characterscreen));
		// slot i is drawn at x = 30 + 40 i, 32 wide
		tap(46 + 40, 180);
		assertEquals(1, game.player.Chars.currentChar);
		assertEquals("", game.player.getSentence(game.totaltitans));
		assertEquals("Speed :**", game.player.getStats());

		tap(46 + 4 * 40, 180);
		assertEquals(1, game.player.Chars.currentChar);
		assertEquals("Unlock at : 1K", game.player.getSentence(game.totaltitans));

		tap(game.characterscreen.sagain.getX() + 50, game.characterscreen.sagain.getY() + 20);
		assertSame(game.gamescreen, on(game::getScreen));
		assertEquals(STATUS.TUTO, game.GameStatus);
		assertEquals(0.5f + 0.2f, game.player.minspeed, 1e-6);
		assertEquals(4.5f + 2f, game.player.maxspeed, 1e-6);
		assertEquals(game.player.minspeed, game.player.getSpeed(), 1e-6);

		run(() -> game.setScreen(game.characterscreen));
		key(Keys.BACK);
		assertSame(game.modescreen, on(game::getScreen));
	}

	@Test
	void setCharRoundsToTheNearestSlotAndClampsLockedPicks() {
		Characters chars = on(Characters::new);
		// slot i is centred at x = 50 + 40 i
		chars.setChar(69, 0, 5000);
		assertEquals(0, chars.currentChar);
		chars.setChar(71, 0, 5000);
		assertEquals(1, chars.currentChar);
		// left of the first slot
		chars.setChar(0, 0, 5000);
		assertEquals(0, chars.currentChar);
		assertEquals("", chars.getSentence(5000));

		// locked: the best unlocked character and the next price
		chars.setChar(130, 0, 0);
		assertEquals(0, chars.currentChar);
		assertEquals("Unlock at : 500", chars.getSentence(0));
		chars.setChar(210, 0, 2500);
		assertEquals(3, chars.currentChar);
		assertEquals("Unlock at : 3K", chars.getSentence(2500));
		// everything unlocked: past the last slot clamps to it with no sentence
		chars.setChar(400, 0, 3000);
		assertEquals(4, chars.currentChar);
		assertEquals("", chars.getSentence(3000));
		// an unlocked pick clears the last sentence
		chars.setChar(130, 0, 0);
		chars.setChar(50, 0, 0);
		assertEquals("", chars.getSentence(0));
	}

	@Test
	void statsShowOneStarPerStartedUnitOfMaxSpeed() {
		Characters chars = on(Characters::new);
		assertEquals("Speed :*", chars.getStats());
		chars.setChar(50 + 3 * 40, 0, 2000);
		assertEquals("Speed :****", chars.getStats());
	}
}
