/*
 * Three plain constants, FADE, TRANS and SOLIDE, carrying no data or behavior.
 */
package com.norratra.runontitans.enums;

public enum SPLASH {

	FADE, TRANS, SOLIDE

}
