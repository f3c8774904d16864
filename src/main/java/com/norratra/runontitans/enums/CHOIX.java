/*
 * Four plain constants, NONE, OPTIONS, GAME and EXIT, with no behavior.
 */
package com.norratra.runontitans.enums;

public enum CHOIX {

	NONE, OPTIONS, GAME, EXIT;

}
