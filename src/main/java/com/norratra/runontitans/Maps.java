/*
 * Scrolls a vertical background built from six 384-unit tiles, cycling through city, forest and
 * cave areas joined by single transition tiles. draw stacks four tiles, starting one tile below
 * the ground position. next is called by the ground on each wrap; it shifts the tile indices down
 * one slot and uses counter and countermax to decide when the top slot moves on to the following
 * sprite.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Maps {
	public int counter = 0;
	public Sprite[] sprite1;
	/**
	 * Number of wraps each sprite stays as the entering top tile: 10 for each of the three areas,
	 * 1 for each transition.
	 */
	public int[] countermax;
	float speedeffect;
	private int currentmap = 0;
	/**
	 * Per-slot index offsets from the top slot (screen0) to the bottom slot (screen3); each is 0
	 * or 1, and a slot's sprite is currentmap plus its own offset and those of all slots below it,
	 * modulo 6.
	 */
	private int screen0 = 0;
	private int screen1 = 0;
	private int screen2 = 0;
	private int screen3 = 0;
	boolean transedmap = true;
	RunOnTitans game;

	public Maps(RunOnTitans game) {

		this.game = game;

		sprite1 = new Sprite[6];
		countermax = new int[6];
		sprite1[0] = new Sprite(new Texture(
				Gdx.files.internal("data/gfx/sprites/city.png")));
		sprite1[0].setOrigin(0, 0);
		countermax[0] = 10;
		sprite1[1] = new Sprite(new Texture(
				Gdx.files.internal("data/gfx/sprites/city-forest.png")));
		sprite1[1].setOrigin(0, 0);
		countermax[1] = 1;
		sprite1[2] = new Sprite(new Texture(
				Gdx.files.internal("data/gfx/sprites/forest.png")));
		sprite1[2].setOrigin(0, 0);
		countermax[2] = 10;
		sprite1[3] = new Sprite(new Texture(
				Gdx.files.internal("data/gfx/sprites/forest-cave.png")));
		sprite1[3].setOrigin(0, 0);
		countermax[3] = 1;
		sprite1[4] = new Sprite(new Texture(
				Gdx.files.internal("data/gfx/sprites/cave.png")));
		sprite1[4].setOrigin(0, 0);
		countermax[4] = 10;
		sprite1[5] = new Sprite(new Texture(
				Gdx.files.internal("data/gfx/sprites/cave-city.png")));
		sprite1[5].setOrigin(0, 0);
		countermax[5] = 1;
	}

	public void restart() {
		counter = 0;
		// currentmap becomes 0, 2 or 4, so a run always starts at the beginning of a full area
		// rather than on a transition.
		int rand = (int) (Math.random() * 3);
		currentmap = (rand * 2);
		transedmap = true;
		screen0 = 0;
		screen1 = 0;
		screen2 = 0;
		screen3 = 0;
	}

	public void resurrect() {
		
	}

	public void draw(SpriteBatch batch, float position) {

		sprite1[(currentmap + screen3) % sprite1.length]
				.setY(position - 384);
		sprite1[(currentmap + screen3) % sprite1.length].draw(batch);
		sprite1[(currentmap + screen2 + screen3) % sprite1.length].setY(position);
		sprite1[(currentmap + screen2 + screen3) % sprite1.length].draw(batch);
		sprite1[(currentmap + screen1 + screen2 + screen3) % sprite1.length]
				.setY(position + 384);
		sprite1[(currentmap + screen1 + screen2 + screen3) % sprite1.length].draw(batch);
		sprite1[(currentmap + screen0 + screen1 + screen2 + screen3)
				% sprite1.length].setY(position + 384 + 384);
		sprite1[(currentmap + screen0 + screen1 + screen2 + screen3)
				% sprite1.length].draw(batch);
	}

	/**
	 * When a nonzero bottom offset is about to be dropped, currentmap absorbs it, so the lower
	 * tiles keep their sprites. Trace from currentmap 0: ten calls bring counter to countermax[0]
	 * = 10, which sets screen0 to 1, so the new top tile is sprite 1. On the next call that offset
	 * moves to screen1, screen0 clears, counter reaches countermax[1] = 1, and screen0 becomes 1
	 * again, so the top tile shows sprite 2.
	 */
	public void next() {

		counter++;
		if (screen3 > 0) {
			currentmap++;
		}
		screen3 = screen2;
		screen2 = screen1;
		screen1 = screen0;
		// screen0 is at most 1 here, so this clears it once its value has been copied down to
		// screen1.
		if(screen0%sprite1.length>0){
			screen0--;
		}

		if (counter >= countermax[(currentmap + screen3 + screen2 + screen1 + screen0)
				% sprite1.length]) {
			counter = 0;
			screen0++;
		}

	}

	public void dispose() {
		for (int i = 0; i < sprite1.length; i++) {
			sprite1[i].getTexture().dispose();
		}
	}

}
