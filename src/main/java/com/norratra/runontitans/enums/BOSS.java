/*
 * Lists the two boss kinds, ARMORED and ANNIE, as plain constants.
 */
package com.norratra.runontitans.enums;

public enum BOSS {

	ARMORED ,  ANNIE ;

}
