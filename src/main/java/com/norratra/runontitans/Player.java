/*
 * Moves the player sideways by swinging on a hook fired at the left or right screen edge, and
 * draws the hook ropes. rightHook or leftHook anchors a hook at a given y and records the start x.
 * Each frame in PLAY, draw calls drawhooks, which scrolls the anchor down by the current speed and
 * moves x along a circular arc toward that edge. Speed grows while the anchor is high and decays
 * otherwise. With no hook, speed decays toward minspeed and the dumpX drift carries the player on.
 * restart and resurrect clear the hook state.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.norratra.runontitans.enums.STATUS;

public class Player {

	/**
	 * Hitbox whose x is the only coordinate this class changes while playing; y is set from
	 * outside.
	 */
	public Rectangle rect;

	public boolean eating = false;

	// hooks
	public boolean rdown = false;
	public boolean rHook = false;
	public boolean ldown = false;
	public boolean lHook = false;

	private float rHookY;
	private float rHookDistY;
	private float rHookDistX;
	private float rHookStartX;
	private float rStartspeedX;

	private float lHookY;
	private float lHookDistY;
	private float lHookDistX;
	private float lHookStartX;
	private float lStartspeedX;

	/**
	 * Read at construction, so RunOnTitans.h must already be set (create sets it before building
	 * the Player); maxHook / 2 is the anchor height below which swinging starts.
	 */
	private float maxHook = (float) (RunOnTitans.h * 0.8);
	/**
	 * A hook is released once its anchor has scrolled below this y.
	 */
	private float minHook = -100f;

	private float speed;
	/**
	 * Sideways drift per frame: +1 or -1 when a hook fires, multiplied by 0.95 each free frame and
	 * zeroed below 0.1.
	 */
	private float dumpX = 0;

	/**
	 * Base limits; setspeed adds offsets to these, not to the current minspeed and maxspeed.
	 */
	public float minspeedini = 0.5f;
	public float maxspeedini = 4.5f;
	public float minspeed = minspeedini;
	public float maxspeed = maxspeedini;

	/**
	 * Per-frame factors. From 0.5, multiplying by 1.08 reaches the 4.5 cap after 29 frames, since
	 * 1.08^29 ≈ 9.3.
	 */
	private float acceleration = 1.08f;
	private float dumping = 0.99f;

	RunOnTitans game;
	Characters Chars;

	public float oTeleport;
	public float xtele;
	public float ytele;
	public Sprite sTeleport;
	public Texture tTeleport;

	float ExplosionTimer;
	public Animation aExplosion;
	public TextureRegion[] rExplosion;
	public Texture tExplosion;

	int i;
	int j;

	int score;

	Sound hookSound;

	public Player(RunOnTitans m_game) {
		game = m_game;
		Chars = new Characters();

		rect = new Rectangle();
		score = 0;

		hookSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hook.wav"));

		speed = minspeed;

		rect.height = (float) (Chars.getHeight() * 0.5);
		rect.width = (float) (Chars.getWidth() * 0.5);

		// setCenter leaves y at 0 until setY is called; the next line then centres x horizontally.
		rect.setCenter(rect.width / 2, rect.height / 2);
		rect.x = RunOnTitans.w / 2 - rect.width / 2;

	}

	void setspeed(float min, float max) {
		minspeed = minspeedini + min;
		maxspeed = maxspeedini + max;
	}

	public void restart() {
		lHook = false;
		rHook = false;
		lHookY = 0;
		lHookDistY = 0;
		lHookDistX = 0;
		rHookY = 0;
		rHookDistY = 0;
		rHookDistX = 0;

		// Unlike resurrect, restart also recentres x.
		speed = minspeed;
		rect.x = RunOnTitans.w / 2 - rect.width / 2;

		dumpX = 0;
	}

	/**
	 * Same reset as restart, but the player keeps its current x.
	 */
	public void resurrect() {
		lHook = false;
		rHook = false;
		lHookY = 0;
		lHookDistY = 0;
		lHookDistX = 0;
		rHookY = 0;
		rHookDistY = 0;
		rHookDistX = 0;

		speed = minspeed;

		dumpX = 0;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public int getCpt() {
		return cpt;
	}

	public void setCpt(int cpt) {
		this.cpt = cpt;
	}

	private int cpt;
	public boolean loosing = false;

	public void stopleftHook() {
		if (lHook) {
			lHook = false;
		}
	}

	public void stoprightHook() {
		rHook = false;
	}

	public void rightHook(float yy) {
		// The hook only fires while the player is left of w - width/2. Firing one side always
		// cancels the other, and dumpX gives the drift direction that is kept after release.
		if (rect.x < RunOnTitans.w - rect.width / 2) {
			rStartspeedX = speed;
			lHook = false;
			rHookY = yy;
			rHookDistY = 0;
			rHookDistX = 0;
			rHookStartX = rect.x;
			rHook = true;
			dumpX = 1;

			if (RunOnTitans.sound) {
				// ini is in [0.1, 0.2), so the hook sound plays at a volume of 0.6 to 0.7.
				float ini = (float) ((Math.random() * 1 + 1) / 10);
				rightid = hookSound.play(0.5f + ini);
			}
		}
	}

	long rightid;
	long leftid;

	public void leftHook(float yy) {
		// The mirror of rightHook: it fires only while x is more than half a width from the left
		// edge, and sets the drift to -1.
		if (rect.x > rect.width / 2) {
			lStartspeedX = speed;
			rHook = false;
			lHookY = yy;
			lHookDistY = 0;
			lHookDistX = 0;
			lHookStartX = rect.x;
			lHook = true;
			dumpX = -1;

			if (RunOnTitans.sound) {
				float ini = (float) ((Math.random() * 1 + 1) / 10);
				leftid = hookSound.play(0.5f + ini);
			}
		}
	}

	public void drawhooks(ShapeRenderer shapeRenderer) {
		float newX;

		shapeRenderer.setColor(0.3f, 0.3f, 0.3f, 0.5f);

		// Free flight. Starting from dumpX = 1, the drift falls below 0.1 after about 45 frames
		// (0.95^45 ≈ 0.0995) and is then zeroed.
		if (!rHook && !lHook) {
			speed *= dumping;
			if (speed <= minspeed)
				speed = minspeed;

			if (Math.abs(dumpX) > 0.1)
				dumpX *= 0.95f;
			else
				dumpX = 0f;

			// A step that would leave (0, w - width) is skipped, but dumpX keeps its value.
			if (getX() + dumpX < RunOnTitans.w - rect.width && getX() + dumpX > 0) {
				setX(getX() + dumpX);
			}
		}
		if (rHook) {
			// Refreshed every frame, so the start x drifts by dumpX times the current speed.
			rStartspeedX = speed;
			// The anchor scrolls down by speed each frame, and the start X drifts by dumpX times
			// the current speed.
			rHookY -= speed;
			rHookDistY += speed;

			rHookStartX += dumpX * rStartspeedX;

			// While the anchor is still above maxHook / 2 there is no swing: the vertical pull is
			// reset, x follows the drifting start x, and speed accelerates.
			if (rHookY > maxHook / 2) {
				rHookDistY = 0;
				newX = rHookStartX;
				speed *= acceleration;
				if (speed >= maxspeed)
					speed = maxspeed;
			} else {
				// L is the distance from the start x to the right edge, used as the rope radius.
				// Example: L = 100 and DistY = 60 give sqrt(10000 - 3600) = 80, so DistX = 20 and
				// newX = start + 20.
				float L = RunOnTitans.w - rHookStartX;
				rHookDistX = L - (float) Math.sqrt(L * L - rHookDistY * rHookDistY);

				newX = rHookStartX + rHookDistX;
				speed *= dumping;
				if (speed <= minspeed)
					speed = minspeed;
			}

			// If the sprite's right side would pass the screen edge, the hook is released and the
			// drift is cleared, so x stays where it was.
			if (rect.width + newX < RunOnTitans.w)
				setX(newX);
			else {
				rHook = false;
				dumpX = 0;
			}
			if (rHookY < minHook)
				rHook = false;
			if (rHookDistX > 40) {
			}
			// The rope is drawn 3 units wide, from 80% across the sprite at a third of its height
			// to the anchor on the right edge.
			shapeRenderer.rectLine((float) (newX + rect.width * 0.8), rect.y + rect.height / 3, RunOnTitans.w, rHookY, 3);
		}

		if (lHook) {
			lStartspeedX = speed;
			lHookY -= speed;
			lHookDistY += speed;

			lHookStartX += dumpX * lStartspeedX;

			if (lHookY > maxHook / 2) {
				lHookDistY = 0;
				newX = lHookStartX;
				speed *= acceleration;
				if (speed >= maxspeed)
					speed = maxspeed;
			} else {
				// For the left hook, the rope radius is the start x itself (the distance to x =
				// 0), and the player is pulled left by DistX.
				float L = lHookStartX;
				lHookDistX = L - (float) Math.sqrt(L * L - lHookDistY * lHookDistY);

				newX = lHookStartX - lHookDistX;
				speed *= dumping;
				if (speed <= minspeed)
					speed = minspeed;
			}

			// The left hook is released when newX reaches 0 or below.
			if (newX > 0)
				setX(newX);
			else {
				lHook = false;
				dumpX = 0;
			}
			if (lHookDistX > 40) {
			}
			if (lHookY < minHook)
				lHook = false;
			// The left rope starts 20% across the sprite.
			shapeRenderer.rectLine((float) (newX + rect.width * 0.2), rect.y + rect.height / 3, 0, lHookY, 3);
		}

	}

	public float runEffOff = 0;
	public int upEffects = 0;

	/**
	 * Hook physics run only inside drawhooks, so the player moves only while the status is PLAY.
	 * PAUSE draws the character with the flag set and leaves the hooks untouched, and any other
	 * status draws nothing.
	 */
	public void draw(SpriteBatch batch) {

		if (game.GameStatus == STATUS.PLAY) {
			game.shapeRenderer.setProjectionMatrix(game.camera.combined);
			game.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

			drawhooks(game.shapeRenderer);

			game.shapeRenderer.end();

			batch.begin();

			Chars.draw(batch, false, this);

			batch.end();
		} else if (game.GameStatus == STATUS.PAUSE) {
			batch.begin();
			Chars.draw(batch, true, this);
			batch.end();
		}

	}

	public void drawChose(SpriteBatch batch, int currentscore) {

		Chars.drawChose(batch, currentscore);

	}

	public void leave() {

	}

	public void stop() {

	}

	public float getX() {
		return rect.x;
	}

	public void setX(float m_x) {
		rect.x = m_x;
	}

	public float getY() {
		return rect.y;
	}

	public void setY(float m_y) {
		rect.y = m_y;
	}

	public void dispose() {
		hookSound.dispose();
	}

	public String getSentence(int totaltitans) {
		return Chars.getSentence(totaltitans);
	}

	public String getStats() {
		return Chars.getStats();
	}

}
