/*
 * Eight plain constants, START through SAVED, with no fields or methods.
 */
package com.norratra.runontitans.enums;

public enum STATUS {

	START, PLAY, PAUSE, LOST, LOAD, TUTO, WAIT, SAVED

}
