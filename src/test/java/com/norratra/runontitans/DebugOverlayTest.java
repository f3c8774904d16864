package com.norratra.runontitans;

import static com.norratra.runontitans.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.math.Rectangle;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** With production false the game opens on the menu with the debug overlay. */
class DebugOverlayTest {

	@BeforeAll
	static void startGame() throws Exception {
		start(false);
	}

	/** A white outline runs down the left edge of the box. */
	static void outlined(byte[] frame, Rectangle r) {
		boolean white = false;
		for (float dx = -0.5f; dx <= 0.5f; dx += 0.5f)
			white |= rgb(frame, r.x + dx, r.y + r.height / 2) == 0xffffff;
		assertTrue(white, "no outline at " + r);
	}

	@Test
	void opensOnTheMenuAndDrawsEveryHitBox() {
		assertSame(game.menuscreen, on(game::getScreen));
		assertNotNull(game.debug);
		run(() -> {
			game.ground.spawnTitan();
			game.ground.spawnBoss();
			game.ground.titans.get(0).rect.setPosition(40, 300);
			game.ground.titans.get(0).rectweak.setPosition(40, 300 + game.ground.titans.get(0).rect.height);
			game.ground.boss.get(0).rect.setPosition(150, 230);
		});
		byte[] frame = frame();
		outlined(frame, game.player.rect);
		outlined(frame, game.ground.titans.get(0).rect);
		outlined(frame, game.ground.titans.get(0).rectweak);
		outlined(frame, game.ground.boss.get(0).rect);
		// and nothing where no box is
		assertNotEquals(0xffffff, rgb(frame, 20, 120));
	}
}
