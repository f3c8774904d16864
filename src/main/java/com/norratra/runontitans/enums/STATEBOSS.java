/*
 * Three plain constants, IDL, ATTACK and DELETE, carrying no data or behavior.
 */
package com.norratra.runontitans.enums;

public enum STATEBOSS {

	IDL, ATTACK, DELETE

}
