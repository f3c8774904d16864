/*
 * Six plain constants, BLINK through WEAK, with no fields or methods.
 */
package com.norratra.runontitans.enums;

public enum STYLES {

	BLINK, ON, OFF, BEATS, EXITED, WEAK

}
