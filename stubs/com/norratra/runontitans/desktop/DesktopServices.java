package com.norratra.runontitans.desktop;

import com.badlogic.gdx.Gdx;
import com.norratra.runontitans.RunOnTitans;
import com.norratra.runontitans.interfaces.IActivityRequestHandler;
import com.norratra.runontitans.interfaces.IGoogleServices;

import java.util.HashMap;

/**
 * Stand-in for the Android host's ads and Google Play Games services, which are not part of this
 * desktop build. Nothing is shown or sent: each call is logged, a rewarded video loads and plays
 * at once, and leaderboards are kept in memory.
 */
public class DesktopServices implements IActivityRequestHandler, IGoogleServices {

	static final String TAG = "Services";
	/** The names RunOnTitans gives the showAds codes, indexed by code. */
	static final String[] CODES = { "HIDE", "SHOW", "HIDEF", "SHOWF", "REFRESHF", "VIDEO", "FVIDEO" };

	HashMap<Integer, Long> boards = new HashMap<Integer, Long>();
	boolean signedIn = false;

	@Override
	public void showAds(int show) {
		Gdx.app.log(TAG, "showAds " + CODES[show]);
		if (show == RunOnTitans.FVIDEO) {
			RunOnTitans.video_loaded = true;
		} else if (show == RunOnTitans.VIDEO && RunOnTitans.video_loaded) {
			// The video plays to its end at once and earns its reward.
			RunOnTitans.video_loaded = false;
			RunOnTitans.rewarded = true;
		}
	}

	@Override
	public void shareScreen(String info, int game) {
		Gdx.app.log(TAG, "shareScreen " + info + " " + game);
	}

	@Override
	public void signIn() {
		signedIn = true;
		Gdx.app.log(TAG, "signIn");
	}

	@Override
	public void signOut() {
		signedIn = false;
		Gdx.app.log(TAG, "signOut");
	}

	@Override
	public void showScores(int id) {
		Gdx.app.log(TAG, "showScores " + id + ": best " + boards.get(id));
	}

	@Override
	public void submitScore(long score, int id) {
		Long best = boards.get(id);
		if (best == null || score > best)
			boards.put(id, score);
		Gdx.app.log(TAG, "submitScore " + score + " to " + id);
	}

	@Override
	public boolean isSignedIn() {
		return signedIn;
	}

	@Override
	public void rateGame() {
		Gdx.app.log(TAG, "rateGame");
	}

	@Override
	public void adsGame(String name) {
		Gdx.app.log(TAG, "adsGame " + name);
	}

}
