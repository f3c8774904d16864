/*
 * Holds pools of hair and mouth textures. dispose releases every one, so both arrays must be
 * assigned first.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.graphics.Texture;

class TypeTexture {

	Texture[] hair;
	Texture[] mouth;


	
	public TypeTexture(){


	}
	
	public void dispose(){
		for(int i=0;i<hair.length;i++){
			hair[i].dispose();
		}
		for(int i=0;i<mouth.length;i++){
			mouth[i].dispose();
		}
	}

}
