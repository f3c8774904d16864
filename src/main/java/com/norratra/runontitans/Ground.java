/*
 * Runs the scrolling play field: it loads the titan, boss, explosion, save-sprite and audio
 * assets, keeps the ground scroll position, and each frame draws and updates enemies according to
 * game.GameStatus. In the PLAY state draw() scrolls the ground through setPosition, which on every
 * 384-unit wrap calls enemies() to spawn titans or a boss and tells Maps to advance its background
 * tiles. Contact with the player either scores a kill or ends the run; a caught player waits in
 * WAIT, may move to SAVED when help is set, and after the save delay resurrect() returns play to
 * PLAY. Entities are removed through deferred delete lists, so a list is not modified while it is
 * being iterated.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norratra.runontitans.enums.BOSS;
import com.norratra.runontitans.enums.STATEBOSS;
import com.norratra.runontitans.enums.STATUS;
import com.norratra.runontitans.enums.TITAN;

import java.util.ArrayList;
import java.util.Iterator;

public class Ground {
	/**
	 * Vertical scroll offset of the ground in world units; it decreases as the player runs and is
	 * wrapped back by 384, the height of one map tile, in setPosition.
	 */
	private float position;
	/**
	 * When help is true during WAIT, a caught player is switched to SAVED; both flags are cleared
	 * by restart, and a completed save clears help and sets helped.
	 */
	public boolean help = false;
	public boolean helped = false;
	/**
	 * Counts regular spawns since the last boss; enemies() spawns a boss once it reaches 15 and
	 * then resets it.
	 */
	int counterboss = 0;
	
	public TextureRegion saveCurrentFrame;
	
	RunOnTitans game;
	
	ArrayList<Titan> titans;
	ArrayList<TitanBoss> boss;
	/**
	 * Deferred-removal lists: entities are queued here while their main list is being iterated and
	 * removed afterwards, which avoids a ConcurrentModificationException.
	 */
	ArrayList<TitanBoss> deleteBoss;
	ArrayList<Explode> explodes;
	ArrayList<Titan> deleteTitans;
	private Maps maps;
	
	private Texture savetexture;
	/**
	 * Hair and mouth variants: the average set is shared by both walker types, the small set by
	 * the crawler and small walker.
	 */
	TypeTexture avrageTextures;
	TypeTexture smallTextures;
	private TypeTitan[] titantypes;
	private TitanBossTextures[] bossTextures;

	private int[] tTextureHands;
	private int[] tSpeedBonus;
	private float[] tSpeedXBonus;
	private Texture explodeTexture;
	
	Music music;
	Sound coinsound, gotsound, glupsound;
	
	public TextureRegion[] saveFrames;
	public Animation<TextureRegion> saveAnimation;
	/**
	 * Seconds since the SAVED state began; it drives the save animation and the one-second delay
	 * before resurrection, and is reset to 0 when the save completes.
	 */
	public float stateTime = 0;
	/**
	 * Vertical position of the save sprite, taken in the WAIT branch from the centre of the caught
	 * titan.
	 */
	private float saveY = 0;
	public boolean save = false;

	public float getPosition() {
		return position;
	}

	/**
	 * The wrap check uses the current position, not pos: once the ground has scrolled more than
	 * RunOnTitans.h below zero, one tile height of 384 is added back, new enemies spawn and the
	 * background advances, and pos is ignored for that frame. For example, a position of -h - 5
	 * becomes 379 - h instead of taking the new value.
	 */
	public void setPosition(float pos) {
		if (position < -RunOnTitans.h) {
			position += 384;
			enemies();
			maps.next();
		} else {
			this.position = pos;
		}
	}

	public Ground(RunOnTitans game) {

		this.game = game;

		titans = new ArrayList<Titan>();
		boss = new ArrayList<TitanBoss>();
		deleteBoss = new ArrayList<TitanBoss>();
		explodes = new ArrayList<Explode>();
		deleteTitans = new ArrayList<Titan>();

		maps = new Maps(this.game);

		savetexture = new Texture(
				Gdx.files.internal("data/gfx/sprites/save.png"));

		avrageTextures = new TypeTexture();
		avrageTextures.hair = new Texture[5];
		avrageTextures.hair[0] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/a_hair_1_white.png"));
		avrageTextures.hair[1] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/a_hair_1_purple.png"));
		avrageTextures.hair[2] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/a_hair_1_green.png"));
		avrageTextures.hair[3] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/a_hair_2_green.png"));
		avrageTextures.hair[4] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/a_hair_2_purple.png"));
		avrageTextures.mouth = new Texture[4];
		avrageTextures.mouth[0] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/a_mouth_1.png"));
		avrageTextures.mouth[1] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/a_mouth_2.png"));
		avrageTextures.mouth[2] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/a_mouth_3.png"));
		avrageTextures.mouth[3] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/a_mouth_4.png"));

		smallTextures = new TypeTexture();
		smallTextures.hair = new Texture[8];
		smallTextures.hair[0] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_hair_1_green.png"));
		smallTextures.hair[1] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_hair_1_purple.png"));
		smallTextures.hair[2] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_hair_1_orange.png"));
		smallTextures.hair[3] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_hair_1_white.png"));
		smallTextures.hair[4] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_hair_2_blue.png"));
		smallTextures.hair[5] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_hair_2_pink.png"));
		smallTextures.hair[6] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_hair_2_purple.png"));
		smallTextures.hair[7] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_hair_2_green.png"));

		smallTextures.mouth = new Texture[4];
		smallTextures.mouth[0] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_mouth_1.png"));
		smallTextures.mouth[1] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_mouth_2.png"));
		smallTextures.mouth[2] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_mouth_3.png"));
		smallTextures.mouth[3] = new Texture(
				Gdx.files.internal("data/gfx/sprites/titans/s_mouth_4.png"));

		// Four titan kinds, chosen uniformly at random by both spawn methods; each pairs a body
		// texture and icon with the small or average hair and mouth set.
		titantypes = new TypeTitan[4];
		titantypes[0] = new TypeTitan(TITAN.CRAWLER, false, false, 1.5f, 4f,
				new Texture(Gdx.files.internal("data/gfx/sprites/titans/crawler.png")),
				smallTextures,
				new Texture(Gdx.files.internal("data/gfx/sprites/titans/crawler_icon.png")));
			
		titantypes[1] = new TypeTitan(TITAN.WALKER, false, true, 1f, 1f,
				new Texture(Gdx.files.internal("data/gfx/sprites/titans/walker.png")),
				avrageTextures,
				new Texture(Gdx.files.internal("data/gfx/sprites/titans/walker_icon.png")));

		titantypes[2] = new TypeTitan(TITAN.WALKER2, true, true, 0.5f, 0,
				new Texture(Gdx.files.internal("data/gfx/sprites/titans/walker2.png")),
				avrageTextures,
				new Texture(Gdx.files.internal("data/gfx/sprites/titans/walker2_icon.png")));

		titantypes[3] = new TypeTitan(TITAN.SMALLWALKER, false, false, 1.2f, 3f,
				new Texture(Gdx.files.internal("data/gfx/sprites/titans/small.png")),
				smallTextures,
				new Texture(Gdx.files.internal("data/gfx/sprites/titans/small_icon.png")));
		
		// Only one boss kind exists, so spawnBoss always picks index 0.
		bossTextures=new TitanBossTextures[1];
		bossTextures[0]=new TitanBossTextures(BOSS.ARMORED
			,new Texture(Gdx.files.internal("data/gfx/sprites/titans/armored.png"))
			,new Texture(Gdx.files.internal("data/gfx/sprites/titans/armored_icon.png")));
		
		tTextureHands = new int[3];
		tTextureHands[0] = 0;

		tTextureHands[1] = 3;

		tTextureHands[2] = 0;

		tSpeedBonus = new int[3];
		tSpeedBonus[0] = 0;

		tSpeedBonus[1] = 0;
		tSpeedBonus[2] = 4;
		
		tSpeedXBonus = new float[3];
		tSpeedXBonus[0] = 1f;

		tSpeedXBonus[1] = 1f;
		tSpeedXBonus[2] = 1.2f;
		

		explodeTexture = new Texture(
				Gdx.files.internal("data/gfx/sprites/explodeSprite.png"));

		music = Gdx.audio.newMusic(Gdx.files
				.internal("data/sounds/music.ogg"));
		music.setLooping(true);
		music.setVolume(0.5f);

		coinsound = Gdx.audio.newSound(Gdx.files
				.internal("data/sounds/coin.wav"));
		gotsound = Gdx.audio.newSound(Gdx.files
				.internal("data/sounds/catch.wav"));
		glupsound = Gdx.audio.newSound(Gdx.files
				.internal("data/sounds/glup.wav"));

		// the save sprite sheet holds three frames stacked vertically
		TextureRegion[][] ttmp = TextureRegion.split(savetexture, savetexture.getWidth(),
				savetexture.getHeight() / 3);
		saveFrames = new TextureRegion[3];
		int index = 0;
		// split returns a grid indexed by row then column, so row j, column 0 is frame j of the
		// vertical strip.
		for (int j = 0; j < 3; j++) {

			saveFrames[index++] = ttmp[j][0];

		}
		// With three frames of 0.1 seconds each, the NORMAL-mode animation counts as finished once
		// stateTime reaches 0.3 seconds.
		saveAnimation = new Animation<TextureRegion>(0.1f, saveFrames);
		saveAnimation.setPlayMode(Animation.PlayMode.NORMAL);

	}

	/**
	 * Called once per ground wrap. In both modes fifteen regular spawns are followed by one boss:
	 * counterboss runs from 0 to 14 during those spawns, and the 16th call sees 15, spawns a boss
	 * and resets it. Mode 0 spawns one titan, mode 1 a group; any other mode spawns nothing and
	 * leaves the counter unchanged.
	 */
	public void enemies() {
		if (game.mode == 0) {
			if(counterboss>=15){
				spawnBoss();
				counterboss=0;
			}else{
				spawnTitan();
				counterboss++;
			}
		} else if (game.mode == 1) {
			if(counterboss>=15){
				spawnBoss();
				counterboss=0;
			}else{
			spawnTitanGroup();
			counterboss++;
			}
		}
	}

	/**
	 * Tries five side-by-side slots at x = 10, 55, 100, 145 and 190. Each slot is filled with
	 * about even odds, since (int)(random + 0.5) is 1 only when random is at least 0.5, and full
	 * caps the group at four titans. Each titan gets its type's vertical speed bonus, a random
	 * horizontal speed below 0.5 that replaces the default rather than adding to it, and 0 to 120
	 * added to rect.y.
	 */
	public void spawnTitanGroup() {
		int full=0;
		for (int i = 0; i < 5; i++) {
			int random = (int) (Math.random() * titantypes.length);
			int chance = (int) (Math.random() + 0.5);
			if (chance > 0&&full<4) {
				Titan newTitan = new Titan(titantypes[random].texture,titantypes[random].getHair(),
						titantypes[random].getMouth(), game.player,
						titantypes[random].rb,titantypes[random].lb, gotsound, glupsound,
						titantypes[random].type,titantypes[random].icon);
				newTitan.speed += titantypes[random].speedy;
				newTitan.speedx = (float) (Math.random() * 0.5);
				newTitan.setX(i * 45 + 10);
				newTitan.rect.y += (float) (Math.random() * 120);
				newTitan.ground = this;
				titans.add(newTitan);
				full++;
			}
		}
	}

	/**
	 * Unlike the group spawn, both speed bonuses of the chosen type are added to the titan's
	 * defaults, and its position is left as the Titan constructor sets it.
	 */
	public void spawnTitan() {
		int random = (int) (Math.random() * titantypes.length);
		Titan newTitan = new Titan(titantypes[random].texture,titantypes[random].getHair(),
				titantypes[random].getMouth(), game.player,
				titantypes[random].rb,titantypes[random].lb, gotsound, glupsound,
				titantypes[random].type,titantypes[random].icon);
		newTitan.speed += titantypes[random].speedy;
		newTitan.speedx += titantypes[random].speedx;
		newTitan.ground = this;
		titans.add(newTitan);
	}

	/**
	 * The boss gets no ground reference and null as its third constructor argument; it is only
	 * added to boss, where draw scrolls it and tests it for collisions.
	 */
	public void spawnBoss() {
		int random = (int) (Math.random() * bossTextures.length);
		TitanBoss newBoss = new TitanBoss(bossTextures[random].texture, game.player,
				null,bossTextures[random].type,bossTextures[random].icon);
		boss.add(newBoss);
	}

	/**
	 * Music calls are skipped when RunOnTitans.music is off, so pause and resume do not touch a
	 * track the player has disabled.
	 */
	public void pause() {
		if(RunOnTitans.music){
		music.pause();
		}
	}

	public void resume() {
		if(RunOnTitans.music){
			music.play();		
		}
	}

	/**
	 * Resets the scroll, enemies, boss counter and rescue flags, restarts the player and picks a
	 * new starting map; with music enabled, stop followed by play starts the track from the
	 * beginning.
	 */
	public void restart() {
		position = 0;
		titans.clear();
		boss.clear();
		counterboss=0;
		game.player.restart();
		if(RunOnTitans.music){
		music.stop();
		music.play();
		}
		maps.restart();
		helped=false;
		help=false;
		save=false;
	}
	
	/**
	 * Brings the player back after a save and switches to PLAY; the SAVED branch of draw calls it
	 * once the save delay has passed.
	 */
	public void resurrect() {
		game.player.resurrect();
		if(RunOnTitans.music){
		music.play();
		}
		maps.resurrect();
		game.GameStatus = STATUS.PLAY;
	}

	/**
	 * Wraps all drawing for the frame in one batch.begin/end pair and dispatches on
	 * game.GameStatus. Only PLAY moves the ground and tests collisions; PAUSE, TUTO and LOST only
	 * redraw, and WAIT and SAVED run the rescue sequence.
	 */
	public void draw(SpriteBatch batch) {
		batch.begin();
		if (game.GameStatus == STATUS.SAVED) {
			maps.draw(batch, this.position);

			stateTime += Gdx.graphics.getDeltaTime();

			saveCurrentFrame = saveAnimation.getKeyFrame(stateTime, true);
			// getKeyFrame is asked to loop, but the frame is drawn only until the NORMAL-mode
			// animation finishes, so the save sprite plays its three frames once per rescue.
			if (!saveAnimation.isAnimationFinished(stateTime)) {
				batch.draw(saveCurrentFrame, 0, saveY, 0, 0, saveFrames[0].getRegionWidth(),
						saveFrames[0].getRegionHeight(), 1, 1, 0);
			}

			for (Iterator<Titan> l = titans.iterator(); l.hasNext();) {
				Titan titan = l.next();
				if (titan.got) {
					// One second after SAVED begins, the caught titan is queued for deletion,
					// shifted 50 down and replaced by an explosion, the player resurrects, and the
					// ground moves back by 20. This branch never empties deleteTitans, so the
					// queued titan is removed on a later PLAY frame.
					if (stateTime > 1) {
						save=false;
						help = false;
						helped = true;
						stateTime = 0;
						deleteTitans.add(titan);
						titan.rect.y-=50;
						explodes.add(new Explode(titan.rect, explodeTexture));
						if (RunOnTitans.sound) {
							long idcoin = coinsound.play();
							coinsound.setVolume(idcoin, 0.3f);
						}
						resurrect();
						game.gamescreen.resurrect();
						position -= 20;
					} else {
						// Before the delay ends, the caught titan is only marked as saving.
						titan.saving = true;
					}
				}
				titan.draw(batch, true);
			}
		} else if(game.GameStatus == STATUS.TUTO) {
			maps.draw(batch, this.position);
		}  else if (game.GameStatus == STATUS.PAUSE) {
			maps.draw(batch, this.position);
			for (Iterator<TitanBoss> k = boss.iterator(); k.hasNext();) {
				TitanBoss bos = k.next();
				bos.draw(batch, true);
			}
			for (Iterator<Titan> l = titans.iterator(); l.hasNext();) {
				Titan titan = l.next();
				titan.draw(batch, true);
			}
			for (Iterator<Explode> e = explodes.iterator(); e.hasNext();) {
				Explode explode = e.next();
				explode.draw(batch, true);
			}
		} else if (game.GameStatus == STATUS.PLAY) {
			// Scrolls the ground by the player's speed first, so any wrap and enemy spawn happen
			// before the map and entities are drawn.
			game.ground.setPosition(game.ground.getPosition() - game.player.getSpeed());
			maps.draw(batch, this.position);
			for (Iterator<TitanBoss> k = boss.iterator(); k.hasNext();) {
				TitanBoss bos = k.next();
				bos.rect.y -= game.player.getSpeed();
				bos.draw(batch, false);
				// Touching a boss ends the run and clears the player's eating flag.
				if(bos.collision(game.player.rect)){
					game.gamescreen.gameover();
					game.player.eating = false;
				}
				if(bos.state==STATEBOSS.DELETE){
					deleteBoss.add(bos);
				}
			}
			if (deleteBoss.size() > 0) {
				for (Iterator<TitanBoss> e = deleteBoss.iterator(); e.hasNext();) {
					TitanBoss titan = e.next();
					boss.remove(titan);
				}
				deleteBoss.clear();
			}
			for (Iterator<Titan> l = titans.iterator(); l.hasNext();) {
				Titan titan = l.next();

				titan.rect.y -= game.player.getSpeed();
				boolean killedbyBoss = false;
				// A titan that overlaps any boss counts as killed by it and scores for the player
				// like a player kill, but without the spin.
				for (Iterator<TitanBoss> k = boss.iterator(); k.hasNext();) {
					TitanBoss bos = k.next();
					if (titan.kill(bos.rect)) {
						killedbyBoss = true;
					}
				}
				if (killedbyBoss) {
					game.player.score += 1;
					deleteTitans.add(titan);
					if (RunOnTitans.sound) {
						long idcoin = coinsound.play();
						coinsound.setVolume(idcoin, 0.3f);
					}
					explodes.add(new Explode(titan.rect, explodeTexture));
				} else if (titan.rect.y < -titan.rect.height) {
					deleteTitans.add(titan);

				} else {
					titan.draw(batch, false);
					// Collision is tested before kill, so a titan that catches the player is not
					// also counted as killed in the same frame; the catching titan calls got() and
					// eat().
					if (titan.collision(game.player.rect)) {
						game.gamescreen.gameover();
						titan.got();
						titan.eat();
					} else if (titan.kill(game.player.rect)) {
						game.player.score += 1;
						deleteTitans.add(titan);
						if (RunOnTitans.sound) {
							long idcoin = coinsound.play();
							coinsound.setVolume(idcoin, 0.3f);
						}
						explodes.add(new Explode(titan.rect, explodeTexture));
						game.player.Chars.spin();
					}
				}
			}

			// True only if a call made earlier in this frame switched the status to WAIT; every
			// titan that has not caught the player is then set idle.
			if (game.GameStatus == STATUS.WAIT) {
				for (Iterator<Titan> t = titans.iterator(); t.hasNext();) {
					Titan titan = t.next();
					if (!titan.got)
						titan.idle();				
				}
				if (!game.player.eating) {

				}
			}

			// Deferred removal runs only after every loop over titans has finished.
			if (deleteTitans.size() > 0) {
				for (Iterator<Titan> e = deleteTitans.iterator(); e.hasNext();) {
					Titan titan = e.next();
					titans.remove(titan);
				}
				deleteTitans.clear();
			}
			ArrayList<Explode> deleteExplodes = new ArrayList<Explode>();
			for (Iterator<Explode> e = explodes.iterator(); e.hasNext();) {
				Explode explode = e.next();

				// Explosions scroll at 0.7 times the player speed, so they drift against the
				// ground as it moves.
				explode.y += -game.player.getSpeed() * 0.7;
				explode.draw(batch, false);
				if (explode.delete) {
					deleteExplodes.add(explode);
				}
			}
			if (deleteExplodes.size() > 0) {
				for (Iterator<Explode> e = deleteExplodes.iterator(); e
						.hasNext();) {
					Explode explode = e.next();

					explodes.remove(explode);
				}
				deleteExplodes.clear();
			}
		} else if (game.GameStatus == STATUS.WAIT) {
			maps.draw(batch, this.position);
			for (Iterator<TitanBoss> k = boss.iterator(); k.hasNext();) {
				TitanBoss bos = k.next();
				bos.draw(batch, true);
			}
			// Once the player stops eating, the run is marked lost; this check runs before the
			// titans are scanned, so help set during WAIT can still replace LOST with SAVED in the
			// same frame.
			if (!game.player.eating) {
				game.GameStatus = STATUS.LOST;
			}
			for (Iterator<Titan> l = titans.iterator(); l.hasNext();) {
				Titan titan = l.next();
				if (titan.got) {
					// With help set, the catching titan switches the status to SAVED and is
					// flagged died; saveY is taken from its centre either way, so the save sprite
					// appears over it.
					if (help) {
						game.GameStatus = STATUS.SAVED;
						titan.died = true;
					}
					saveY = titan.rect.y + titan.rect.height / 2;
				}
				titan.draw(batch, false);

			}
			// Once saved, every titan that has not caught the player starts walking again.
			if (game.GameStatus == STATUS.SAVED) {
				for (Iterator<Titan> t = titans.iterator(); t.hasNext();) {
					Titan titan = t.next();
					if (!titan.got)
						titan.walk();
				}

			}

			if (deleteTitans.size() > 0) {
				for (Iterator<Titan> e = deleteTitans.iterator(); e.hasNext();) {
					Titan nowTitan = e.next();
					titans.remove(nowTitan);
				}
				deleteTitans.clear();
			}
			// Explosions keep animating while waiting but do not scroll, because the ground only
			// moves in PLAY.
			ArrayList<Explode> deleteExplodes = new ArrayList<Explode>();
			for (Iterator<Explode> e = explodes.iterator(); e.hasNext();) {
				Explode nowExplode = e.next();

				nowExplode.draw(batch, false);
				if (nowExplode.delete) {
					deleteExplodes.add(nowExplode);
				}
			}
			if (deleteExplodes.size() > 0) {
				for (Iterator<Explode> e = deleteExplodes.iterator(); e
						.hasNext();) {
					Explode nowExplode = e.next();

					explodes.remove(nowExplode);
				}
				deleteExplodes.clear();
			}
		} else if (game.GameStatus == STATUS.LOST) {

			maps.draw(batch, this.position);

			for (Iterator<TitanBoss> k = boss.iterator(); k.hasNext();) {
				TitanBoss bos = k.next();
				bos.draw(batch, false);
			}
			for (Iterator<Titan> l = titans.iterator(); l.hasNext();) {
				Titan titan = l.next();

				titan.draw(batch, false);

			}
		}
		batch.end();
	}

	/**
	 * Releases all textures, music and sounds; hair and mouth textures go through
	 * TypeTexture.dispose, while body textures and icons are disposed per type here.
	 */
	public void dispose() {
		maps.dispose();
		avrageTextures.dispose();
		smallTextures.dispose();
		savetexture.dispose();
		music.dispose();
		coinsound.dispose();
		gotsound.dispose();
		glupsound.dispose();
		titans.clear();
		explodes.clear();
		explodeTexture.dispose();
		for (int i = 0; i < titantypes.length; i++) {
			titantypes[i].texture.dispose();
			titantypes[i].icon.dispose();
		}
		for (int i = 0; i < bossTextures.length; i++) {
			bossTextures[i].texture.dispose();
			bossTextures[i].icon.dispose();
		}
	}
}
