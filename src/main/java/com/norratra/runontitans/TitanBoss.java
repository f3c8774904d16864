/*
 * A boss titan cut from a 4x2 sprite sheet, with four walk frames in row 0 and one idle frame at
 * row 1, column 0. It waits idle until it is brought well below the screen, then charges upward
 * while tracking the player. draw runs the IDL, ATTACK and DELETE state machine, moves the boss,
 * picks the frame and draws the off-screen icon. collision tests only the single body box.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.norratra.runontitans.enums.BOSS;
import com.norratra.runontitans.enums.STATEBOSS;

public class TitanBoss {

	// Constant rows and columns of the sprite sheet
	private static final int FRAME_COLS = 4, FRAME_ROWS = 2;
	
	// Objects used	
	public Animation<TextureRegion> walkAnimation; 
	public Animation<TextureRegion> idlAnimation; 
	public Texture iTexture;
	public Animation<TextureRegion> currentAnimation; 
	public Texture bTexture;
	public Rectangle rect;
	public Rectangle rectRight; 
	public TextureRegion[] walkFrames;
	public TextureRegion currentFrame;

	public TextureRegion[] idlFrames;
	Sound gotsound,glupsound;
	public BOSS type;
		
	//Parameters
	public float stateTime;   
	public float speed, speedx;   
	public float scaleX=1, scaleY=1;
	boolean scored=false;
	int showplayer=4;
	boolean got=false,died=false,swallow=false;
	public STATEBOSS state=STATEBOSS.IDL;
	
	// Reference to player
	private Player player;
	float anchorX, anchorY;

	// Constructor
	TitanBoss(Texture tt,Player p,Sound g,BOSS t,Texture i)
	{
		type=t;
		iTexture=i;
		player = p;
		bTexture = tt;
		rect = new Rectangle();
		gotsound=g;

		speed=0;
		// speedx is a fixed sideways chase speed of 80 units per second. speed starts at 0, so
		// draw does not move an idle boss.
		speedx=80;

		//WALKER
    	// Use the split utility method to create a 2D array of TextureRegions. This is 
        // possible because this sprite sheet contains frames of equal size and they are 
    	// all aligned.
    	TextureRegion[][] ttmp = TextureRegion.split(bTexture, 
		    		bTexture.getWidth() / FRAME_COLS, 
		    		bTexture.getHeight() / FRAME_ROWS);				
        
    	// Initialize the Animation with the frame interval and array of frames
    	walkFrames = new TextureRegion[FRAME_COLS];
    	idlFrames = new TextureRegion[1];

		// Place the regions into the appropriate animations
		int index = 0;
		for (int j = 0; j < FRAME_COLS; j++)
		{
			walkFrames[index] = ttmp[0][j];
			index++;
		}
		idlFrames[0] = ttmp[1][0];
			

		//WALK
		walkAnimation = new Animation<TextureRegion>(0.2f, walkFrames);
		//IDL
		idlAnimation = new Animation<TextureRegion>(0.6f, idlFrames);
		//Current
		currentAnimation=idlAnimation;
		// The boss spawns at x in [10, 224), 2.5 screen heights up. Its box is 60% of the idle
		// frame's height and 70% of its width.
		rect.x = (float) (Math.random()*214)+10;
		rect.y = RunOnTitans.h*2.5f;
		rect.height = (float) (idlFrames[0].getRegionHeight()*0.6);
		rect.width = (float) (idlFrames[0].getRegionWidth()*0.7);


		// Integer division: a 64-wide frame gives anchorX 64/4-4 = 12.
		anchorX=walkFrames[0].getRegionWidth()/4-4;
        anchorY=walkFrames[0].getRegionHeight()/4;
        
        
	}

	// Drawing animation
	public void draw(SpriteBatch batch,boolean pause)
	{
		if(!pause){
			switch(state){
				case IDL:
					// draw never moves an idle boss, so this only fires once y has been lowered
					// through setY or the public rect to below minus seven box heights.
					if(rect.y<-7*rect.height){
						state=STATEBOSS.ATTACK;
						currentAnimation=walkAnimation;
					}
					break;
				case ATTACK:
					// speed is set only here. For a positive maxspeedini it is negative, so the
					// subtraction below raises y. It takes effect from the call after the switch
					// to ATTACK.
					speed=-100*player.maxspeedini;
					//Atraction
					if(rect.y<player.rect.y){
						if(rect.x-Gdx.graphics.getDeltaTime() * (speedx)> player.rect.x-player.rect.width/2){
							rect.x -= Gdx.graphics.getDeltaTime() * (speedx); 
						}
						else if(rect.x+Gdx.graphics.getDeltaTime() * (speedx)< player.rect.x-player.rect.width/2){
							rect.x += Gdx.graphics.getDeltaTime() * (speedx); 
						}
					}
					// Once past the top edge the boss is marked DELETE, and no branch changes it
					// after that.
					if(rect.y>RunOnTitans.h){
						state=STATEBOSS.DELETE;
					}
					break;
				default:

					break;
			}

			//Movement
			rect.y -= Gdx.graphics.getDeltaTime() * (speed); 
			// Unlike in Titan, stateTime stops while paused.
			stateTime += Gdx.graphics.getDeltaTime();
		}
		
		currentFrame = currentAnimation.getKeyFrame(stateTime, true);

		//Draw Everything in correct place
		batch.draw(currentFrame, 
				rect.x-anchorX, 
				rect.y-anchorY);
		
		
		// The icon goes at the top edge while an idle boss waits above the screen, or at the
		// bottom edge while the boss is below the screen.
		if(rect.y>RunOnTitans.h&&state==STATEBOSS.IDL){
			batch.draw(iTexture, 
					rect.x-anchorX, 
					RunOnTitans.h-iTexture.getHeight());
		}
		else if(rect.y<-rect.height){
			batch.draw(iTexture, 
					rect.x-anchorX, 
					0);
		}
		
	}
	
	
	public boolean collision(Rectangle rectother){
		
		if(rect.overlaps(rectother)){
			return true;
		}
		else return false;
	}
	

	public float getX(){
		return rect.x;
	}
	public float getY(){
		return rect.y;
	}
	
	public void setX(float xx){
		rect.x=xx;
	}
	
	public void setY(float yy){
		rect.y=yy;
	}
	

	public void got(){
		if(RunOnTitans.sound){ 
			long  id=gotsound.play();
			gotsound.setVolume(id, 0.4f);
		}
	}

}
