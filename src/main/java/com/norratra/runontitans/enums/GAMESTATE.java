/*
 * Seven plain constants, SPLASH through CREDIT, with no fields or methods.
 */
package com.norratra.runontitans.enums;

public enum GAMESTATE {

	SPLASH, MENU, LEVEL, GAME, OPTIONS, EXIT, CREDIT;

}
