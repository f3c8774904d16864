/*
 * Pairs a boss type with its sprite sheet and its off-screen icon texture.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.graphics.Texture;
import com.norratra.runontitans.enums.BOSS;

class TitanBossTextures {
	Texture icon;
	Texture texture;
	BOSS type;


	
	public TitanBossTextures(BOSS ty,Texture t,Texture ii){

		icon=ii;
		texture = t;
		type = ty;

	}
	

}
