/*
 * Describes one titan kind: its type, side-box flags, speeds, body sheet, icon and hair and mouth
 * pools. getHair and getMouth pick a uniformly random pool entry. An empty pool throws, because
 * index 0 is out of range.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.graphics.Texture;
import com.norratra.runontitans.enums.TITAN;

class TypeTitan {

	Texture icon;
	Texture texture;
	TypeTexture typeTexture;
	TITAN type;
	boolean rb=false, lb=false;
	float speedx=0,speedy=0;

	
	public TypeTitan(TITAN ttype,boolean r,boolean l, float sx,float sy,Texture t,TypeTexture tt,Texture ii){
		icon=ii;
		texture = t;
		typeTexture = tt;
		type = ttype;
		rb = r;
		lb = l;
		speedx = sx;
		speedy = sy;

	}
	
	public Texture getHair(){
		return typeTexture.hair[(int)(Math.random()*typeTexture.hair.length)];
	}
	public Texture getMouth(){
		return typeTexture.mouth[(int)(Math.random()*typeTexture.mouth.length)];
	}

}
