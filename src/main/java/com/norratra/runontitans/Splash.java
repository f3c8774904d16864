/*
 * Draws one image centred on the virtual screen through timed phases driven by frame delta time.
 * For the first second it draws the styleIn effect, then it holds fully opaque until life - 1. For
 * the last second it draws the styleOut effect. isFinish is set half a second after life ends.
 * draw must be called each frame inside an open batch.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norratra.runontitans.enums.SPLASH;

public class Splash {

	private Texture texture;
	private Sprite sprite;
	private float life = 2;
	private float time;
	private SPLASH styleIn;
	private SPLASH styleOut;
	public boolean isFinish = false;

	public Splash(String path, float life, SPLASH styleIn, SPLASH styleOut) {
		texture = new Texture(Gdx.files.internal(path));
		sprite = new Sprite(texture);
		sprite.setOrigin(210, 60);
		sprite.setPosition(RunOnTitans.w / 2 - texture.getWidth() / 2, RunOnTitans.h / 2 - texture.getHeight() / 2);
		this.styleIn = styleIn;
		// TRANS starts 40 units low; the in-phase raises it by delta * 40 per frame, about 40 over
		// the first second.
		if (this.styleIn == SPLASH.TRANS)
			sprite.setPosition(sprite.getX(), sprite.getY() - 40);

		this.styleOut = styleOut;
		time = 0;
		this.life = life;
	}

	public float getTime() {
		return time;
	}

	void draw(SpriteBatch batch) {

		time += Gdx.graphics.getDeltaTime();
		if (time >= 0f && time < 1f) {

			switch (styleIn) {
			case FADE:
				sprite.draw(batch, time);
				break;
			case SOLIDE:
				sprite.draw(batch, 1);
				break;
			case TRANS:
				sprite.draw(batch, time);
				sprite.setPosition(sprite.getX(), sprite.getY() + Gdx.graphics.getDeltaTime() * 40);
				break;
			default:
				sprite.draw(batch, 1);
				break;
			}
		}
		// With life below 2 this phase is empty and the phases overlap. For life = 1.5, both the
		// in and out effects draw from 0.5 to 1.
		if (time >= 1 && time < life - 1) {
			sprite.draw(batch, 1);
		}

		if (time >= life - 1 && time < life) {

			switch (styleOut) {
			case FADE:
				sprite.draw(batch, life - time);
				break;
			case SOLIDE:
				sprite.draw(batch, 1);
				break;
			case TRANS:
				sprite.draw(batch, life - time);
				// The out slide moves 1 unit per frame, independent of frame time.
				sprite.setPosition(sprite.getX(), sprite.getY() + 1);
				break;
			default:
				sprite.draw(batch, 1);
				break;
			}

		}

		// Nothing is drawn between life and life + 0.5, which leaves a short blank before the
		// splash reports it has finished.
		if (time >= life + 0.5) {
			isFinish = true;
		}

	}

	public void dispose() {
		texture.dispose();
	}

}
