/*
 * Four plain constants, FIRE, ELECTRIC, TIME and NONE, with no fields.
 */
package com.norratra.runontitans.enums;

public enum ELEMENTS {

	FIRE, ELECTRIC, TIME, NONE;

}
