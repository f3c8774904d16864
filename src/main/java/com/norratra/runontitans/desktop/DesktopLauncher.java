package com.norratra.runontitans.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.norratra.runontitans.RunOnTitans;

/**
 * Starts the game in a 480x800 portrait window, with the desktop stand-in for the phone's services.
 */
public class DesktopLauncher {

	public static Lwjgl3ApplicationConfiguration configuration() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Run On Titans");
		config.setWindowedMode(480, 800);
		return config;
	}

	public static void main(String[] arg) {
		new Lwjgl3Application(new RunOnTitans(new DesktopServices()), configuration());
	}
}
