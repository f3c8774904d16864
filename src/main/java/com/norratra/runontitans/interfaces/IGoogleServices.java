package com.norratra.runontitans.interfaces;

/**
 * Each id selects a leaderboard; its values are not defined in this interface.
 */
public interface IGoogleServices {

	/**
	 * SignIn with google services
	 */
	public void signIn();

	/**
	 * SignOut with google services
	 */
	public void signOut();

	/**
	 * Show the leaderboard
	 */
	public void showScores(int id);

	/**
	 * Submit score to the leaderboard
	 */
	public void submitScore(long score, int id);

	/**
	 * return true if user is signed in else false
	 */
	public boolean isSignedIn();

	/**
	 * rate the Game in the market
	 */

	public void rateGame();

	public void adsGame(String name);

}
