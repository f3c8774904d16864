/*
 * Sets up the game: shared rendering objects, the player and ground, the screens, and saved scores
 * and preferences. create registers asset paths and computes the virtual world size. That size
 * keeps 240 wide in portrait or 320 high in landscape and stretches the other side to the screen's
 * aspect. create then builds the camera, batch and font, loads scores and preferences, creates
 * every screen, and shows the splash or the menu. The static w and h are read by Player and Splash
 * for layout. Scores are kept in four per-mode slots in the preferences named by GameName.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.norratra.runontitans.enums.STATUS;
import com.norratra.runontitans.interfaces.IActivityRequestHandler;
import com.norratra.runontitans.interfaces.IGoogleServices;
import com.norratra.runontitans.other.AssetsHelper;

public class RunOnTitans extends Game {

	public static final int HIDE = 0;
	public static final int SHOW = 1;
	public static final int HIDEF = 2;
	public static final int SHOWF = 3;
	public static final int REFRESHF = 4;
	public static final int VIDEO = 5;
	public static final int FVIDEO = 6;
	public static boolean video_loaded = false;
	public static boolean video_disabled = false;
	public static boolean rewarded = false;
	
	public static final int VIRTUAL_WIDTH = 240;
	public static final int VIRTUAL_HEIGHT = 320;

	/**
	 * The virtual height divided by 320; 1 when the screen matches 240x320.
	 */
	static float h_ratio;

	/**
	 * Static so other classes can lay out without a game reference; they stay 0 until create runs.
	 */
	public static float w;
	public static float h;

	public STATUS GameStatus = STATUS.START;

	public IActivityRequestHandler AdsHandler;
	public static IGoogleServices googleServices;
	
	public SplashScreen splashscreen;
	public MenuScreen menuscreen;
	public ModeScreen modescreen;
	public CharacterScreen characterscreen;
	public GameScreen gamescreen;

	public ShapeRenderer shapeRenderer;
	public OrthographicCamera camera;
	public BitmapFont font;
	public SpriteBatch batch;

	public Ground ground;
	public Player player;
	public Debug debug;

	public String str;

	public int score;
	public int currentscore;
	public int totaltitans;

	/**
	 * Four slots, saved under the keys score0..score3 and currentscore0..currentscore3.
	 */
	public int[] scores = new int[] { 0, 0, 0, 0 };
	public int[] currentscores = new int[] { 0, 0, 0, 0 };
	public int mode = 0;

	/**
	 * False until loadpref runs, which defaults both to true when nothing is stored.
	 */
	static boolean music = false;
	static boolean sound = false;
	
	/**
	 * When true, the splash screen opens the game; otherwise the menu opens directly and a Debug
	 * overlay is created and drawn.
	 */
	public static boolean production = true;
	public static boolean landscape = false;
	public static String GameName = "ROTGame";

	/**
	 * The one argument must implement both interfaces, or a cast throws ClassCastException.
	 */
	public RunOnTitans(Object IPlayGameServices) {
		AdsHandler = (IActivityRequestHandler) IPlayGameServices;
		googleServices = (IGoogleServices) IPlayGameServices;
	}
	
	@Override
	public void create() {

		AssetsHelper.load();

		// Each call pairs a lookup key with an internal asset path.
		AssetsHelper.add("play", "data/gfx/menu/play.png");
		AssetsHelper.add("rate", "data/gfx/menu/rate.png");
		AssetsHelper.add("leader", "data/gfx/menu/leader.png");
		AssetsHelper.add("runontitans", "data/gfx/menu/runontitans.png");
		AssetsHelper.add("sound-e", "data/gfx/menu/sound-e.png");
		AssetsHelper.add("sound-d", "data/gfx/menu/sound-d.png");
		AssetsHelper.add("music-e", "data/gfx/menu/music-e.png");
		AssetsHelper.add("music-d", "data/gfx/menu/music-d.png");
		AssetsHelper.add("chain", "data/gfx/menu/chain.png");
		AssetsHelper.add("chain2", "data/gfx/menu/chain2.png");
		AssetsHelper.add("menubg", "data/gfx/menu/menubg.png");
		AssetsHelper.add("modebg", "data/gfx/menu/modebg.png");

		AssetsHelper.add("tdivision", "data/gfx/menu/tdivision.png");
		AssetsHelper.add("ldivision", "data/gfx/menu/ldivision.png");
		AssetsHelper.add("gdivision", "data/gfx/menu/gdivision.png");
		AssetsHelper.add("pdivision", "data/gfx/menu/pdivision.png");
		AssetsHelper.add("sdivision", "data/gfx/menu/sdivision.png");

		AssetsHelper.add("eren_sprite", "data/gfx/sprites/eren_sprite.png");
		AssetsHelper.add("player_shadow", "data/gfx/sprites/player_shadow.png");
		AssetsHelper.add("eren_die", "data/gfx/sprites/eren_die.png");
		AssetsHelper.add("eren_ill", "data/gfx/sprites/eren_ill.png");
		AssetsHelper.add("armin_sprite", "data/gfx/sprites/armin_sprite.png");
		AssetsHelper.add("armin_die", "data/gfx/sprites/armin_die.png");
		AssetsHelper.add("armin_ill", "data/gfx/sprites/armin_ill.png");
		AssetsHelper.add("levi_sprite", "data/gfx/sprites/levi_sprite.png");
		AssetsHelper.add("levi_ill", "data/gfx/sprites/levi_ill.png");
		AssetsHelper.add("mikasa_ill", "data/gfx/sprites/mikasa_ill.png");
		AssetsHelper.add("mikasa_sprite", "data/gfx/sprites/mikasa_sprite.png");
		AssetsHelper.add("annie_sprite", "data/gfx/sprites/annie_sprite.png");
		AssetsHelper.add("annie_ill", "data/gfx/sprites/annie_ill.png");

		AssetsHelper.add("gameover", "data/gfx/menu/gameover.png");
		AssetsHelper.add("help", "data/gfx/menu/help.png");
		AssetsHelper.add("double", "data/gfx/menu/double.png");
		AssetsHelper.add("replay", "data/gfx/menu/replay.png");
		AssetsHelper.add("share", "data/gfx/menu/share.png");
		AssetsHelper.add("panel", "data/gfx/menu/panel.png");
		AssetsHelper.add("tutorial", "data/gfx/menu/tutorial.png");

		AssetsHelper.add("bpause", "data/gfx/menu/bpause.png");
		AssetsHelper.add("paused", "data/gfx/menu/paused.png");
		AssetsHelper.add("pixel_d", "data/gfx/menu/pixel_d.png");

		AssetsHelper.add("ads", "data/gfx/menu/ads.png");
		AssetsHelper.add("bgad", "data/gfx/menu/bgad.png");
		AssetsHelper.add("close", "data/gfx/menu/close.png");

		// Portrait example: a 1080x1920 screen gives w = 240 and h = 1920 * 240 / 1080 ≈ 426.7, so
		// h_ratio ≈ 1.33. Landscape on 1920x1080 gives h = 320 and w ≈ 568.9.
		if (landscape) {
			h = VIRTUAL_HEIGHT;
			w = (Gdx.graphics.getWidth() * (VIRTUAL_HEIGHT / (float) Gdx.graphics.getHeight())) - VIRTUAL_WIDTH + VIRTUAL_WIDTH;
		} else {
			h = Gdx.graphics.getHeight() * (VIRTUAL_WIDTH / (float) Gdx.graphics.getWidth()) - VIRTUAL_HEIGHT + VIRTUAL_HEIGHT;
			w = VIRTUAL_WIDTH;
		}
		h_ratio = h / VIRTUAL_HEIGHT;

		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		camera = new OrthographicCamera();
		// y points up, and the camera covers the computed virtual world.
		camera.setToOrtho(false, w, h);
		str = "";

		font = new BitmapFont(Gdx.files.internal("data/font/rotFont.fnt"),
				Gdx.files.internal("data/font/rotFont.png"), false);

		ground = new Ground(this);
		player = new Player(this);

		// With h = 320 this is 320 - 30 - 272 = 18. With h ≈ 426.7 it is about 426.7 - 40 - 272 ≈
		// 114.7.
		player.setY((float) (h - 30.f * h_ratio - 272.0));

		GameStatus = STATUS.LOAD;

		// Runs before the screens are built, so they see the loaded scores and sound settings.
		loadscores();
		loadpref();

		splashscreen = new SplashScreen(this);
		menuscreen = new MenuScreen(this);
		modescreen = new ModeScreen(this);
		characterscreen = new CharacterScreen(this);
		gamescreen = new GameScreen(this);

		if (production)
			setScreen(splashscreen);
		else {
			setScreen(menuscreen);
			debug = new Debug(this);
		}
		
		// The back key reaches the game instead of closing the app.
		Gdx.input.setCatchBackKey(true); 

	}

	public void render() {
		// Draws the current screen first, so the debug overlay lands on top.
		super.render();

		if (!production)
			debug.draw();
	}

	/**
	 * Writes both the single legacy keys and the four per-mode keys; flush persists them.
	 */
	public void savescores() {
		Preferences prefs = Gdx.app.getPreferences(GameName);
		prefs.putInteger("currentscore", currentscore);
		prefs.putInteger("score", score);

		for (int i = 0; i < currentscores.length; i++) {
			prefs.putInteger("currentscore" + i, currentscores[i]);
			prefs.putInteger("score" + i, scores[i]);
		}

		prefs.flush();
	}

	public void saveprefs() {
		Preferences prefs = Gdx.app.getPreferences(GameName);
		prefs.putBoolean("music", music);
		prefs.putBoolean("sound", sound);

		prefs.flush();
	}

	public void loadscores() {
		Preferences prefs = Gdx.app.getPreferences(GameName);
		score = prefs.getInteger("score", 0);
		currentscore = prefs.getInteger("currentscore", 0);
		totaltitans = prefs.getInteger("totaltitans", 0);

		for (int i = 0; i < currentscores.length; i++) {
			scores[i] = prefs.getInteger("score" + i, 0);
			currentscores[i] = prefs.getInteger("currentscore" + i, 0);
		}
		// Moves values stored under the single keys into slot 0 and zeroes them, then saves.
		// Example: a stored score of 120 becomes scores[0] = 120 and score = 0. The next load
		// finds zeros and skips this step, overwriting any value read from score0 only once.
		if (score > 0 || currentscore > 0) {
			scores[0] = score;
			score = 0;
			currentscores[0] = currentscore;
			currentscore = 0;
			savescores();
		}
	}

	public void loadpref() {
		Preferences prefs = Gdx.app.getPreferences(GameName);
		music = prefs.getBoolean("music", true);
		sound = prefs.getBoolean("sound", true);
	}

	@Override
	public void dispose() {
		// Disposal order after super.dispose: asset cache, four screens, then the shared
		// renderers, ground and player.
		super.dispose();

		AssetsHelper.dispose();
		menuscreen.dispose();
		modescreen.dispose();
		characterscreen.dispose();
		gamescreen.dispose();
		str = null;
		batch.dispose();
		font.dispose();
		shapeRenderer.dispose();
		camera = null;
		ground.dispose();
		player.dispose();
		// Debug exists only when production is false, matching how create builds it.
		if (!production)
			debug.dispose();
	}

}
