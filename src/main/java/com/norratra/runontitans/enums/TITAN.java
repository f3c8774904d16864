/*
 * Five plain titan kinds, SMALLWALKER through WALKER2, with no data.
 */
package com.norratra.runontitans.enums;

public enum TITAN {

	SMALLWALKER, CRAWLER, WALKER, JUMPER, WALKER2;

}
