/*
 * Draws an on/off image: one sprite swaps between the enabled and disabled textures, and active
 * records which one is showing. It starts enabled, and set, enable, disable and change each update
 * the texture and the flag together so they stay in step; dispose frees both textures.
 */
package com.norratra.runontitans.gui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Toggle {

	public Texture texture_e, texture_d;
	public Sprite sprite;
	public boolean active;

	public Toggle(Texture texture_enabled, Texture texture_disabled, float x, float y) {
		super();
		this.active = true;
		this.texture_e = texture_enabled;
		this.texture_d = texture_disabled;
		sprite = new Sprite(texture_e);
		// Rotation and scaling pivot on the bottom-left corner, the same corner setPosition
		// places.
		sprite.setOrigin(0, 0);
		sprite.setPosition(x, y);
	}

	public float x() {
		return sprite.getX();
	}

	public float y() {
		return sprite.getY();
	}

	/**
	 * Width and height come from the enabled texture, even while the disabled one shows.
	 */
	public float w() {
		return texture_e.getWidth();
	}

	public float h() {
		return texture_e.getHeight();
	}

	public void draw(SpriteBatch batch) {
		sprite.draw(batch);
	}

	public void set(boolean b) {
		if (b) {
			sprite.setTexture(texture_e);
			active = true;
		} else {
			sprite.setTexture(texture_d);
			active = false;
		}
	}

	public void enable() {
		sprite.setTexture(texture_e);
		active = true;
	}

	public void disable() {
		sprite.setTexture(texture_d);
		active = false;
	}

	public void change() {
		if (active) {
			sprite.setTexture(texture_d);
			active = false;
		} else {
			sprite.setTexture(texture_e);
			active = true;
		}
	}

	public void dispose() {
		texture_e.dispose();
		texture_d.dispose();
	}

}
