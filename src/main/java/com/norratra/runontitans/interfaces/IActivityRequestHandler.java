package com.norratra.runontitans.interfaces;

/**
 * Each implementation defines what the int arguments mean.
 */
public interface IActivityRequestHandler {

	/**
	 * show ads in the platform
	 */
	public void showAds(int show);

	/**
	 * share the game with different app
	 *
	 */
	public void shareScreen(String info, int game);

}
