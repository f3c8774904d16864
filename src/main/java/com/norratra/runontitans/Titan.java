/*
 * A titan enemy built from three stacked sprite sheets (body, hair and mouth) that share one 4x4
 * layout of walk, tired, eat and idle rows. The constructor cuts each sheet into four-frame
 * animations, places the titan above the screen and sizes its hit boxes. Each draw call moves a
 * walking titan down and toward the player, advances one shared stateTime, and steps a state
 * machine held in whichever animation currentAnimation points to. eat() switches walk to tired,
 * and draw then moves tired to eat and eat to idle. collision and kill test other rectangles
 * against the body boxes and the weak box.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.norratra.runontitans.enums.TITAN;

public class Titan {

	// Constant rows and columns of the sprite sheet
	private static final int FRAME_COLS = 4, FRAME_ROWS = 4;
	
	// Objects used	
	public Animation<TextureRegion> walkAnimation;
	public Animation<TextureRegion> tiredAnimation; 
	public Animation<TextureRegion> eatAnimation; 
	public Animation<TextureRegion> idlAnimation; 
	public Texture iTexture;
	public Animation<TextureRegion> currentAnimation; 
	public Texture tTexture,hTexture;
	public Texture mTexture;

	/**
	 * rect is the body box and rectweak is a box of the same size stacked right above it. rectLeft
	 * and rectRight are 8x8 boxes under the bottom corners and exist only when their flags are
	 * true, so every use is guarded by rectLeftbool or rectRightbool.
	 */
	public Rectangle rect,rectLeft, rectRight, rectweak;
	public TextureRegion[] walkFrames,tiredFrames,eatFrames,idlFrames;
	public TextureRegion currentFrame;

	public TextureRegion[] hwalkFrames,htiredFrames,heatFrames,hidlFrames;
	public Animation<TextureRegion> hwalkAnimation;
	public Animation<TextureRegion> htiredAnimation; 
	public Animation<TextureRegion> heatAnimation; 
	public Animation<TextureRegion> hidlAnimation; 	
	public Animation<TextureRegion> hcurrentAnimation; 	
	public TextureRegion hcurrentFrame;

	public TextureRegion[] mwalkFrames,mtiredFrames,meatFrames,midlFrames;
	public Animation<TextureRegion> mwalkAnimation;
	public Animation<TextureRegion> mtiredAnimation; 
	public Animation<TextureRegion> meatAnimation; 
	public Animation<TextureRegion> midlAnimation; 	
	public Animation<TextureRegion> mcurrentAnimation; 	
	public TextureRegion mcurrentFrame;
	Sound gotsound,glupsound;
	public TITAN type;

		
	//Parameters
	public float stateTime;   
	/**
	 * speed is the downward speed in units per second, and speedx multiplies it for the sideways
	 * chase.
	 */
	public float speed, speedx;   
	public float scaleX=1, scaleY=1;
	public boolean rectRightbool=false;
	public boolean rectLeftbool=false;
	boolean scored=false;
	int showplayer=4;
	/**
	 * swallow keeps the swallow sound to one play. died stops the eat-state update and makes
	 * drawplayer show a fixed frame. saving forces the switch from tired to eat.
	 */
	boolean got=false,died=false,saving=false,swallow=false;
	
	// Reference to player
	private Player player;
	/**
	 * Read by draw once the tired animation has finished (unless saving is set), so it must be
	 * assigned before that point.
	 */
	public Ground ground;
	/**
	 * Offset from rect to the sprite's drawing corner, set once in the constructor.
	 */
	float anchorX, anchorY;

	// Constructor
	Titan(Texture tt,Texture ht,Texture mt,Player p,boolean rb, boolean lb, Sound g,Sound glup,TITAN t,Texture it)
	{
		
		iTexture=it;
		type = t;
		player = p;
		tTexture = tt;
		hTexture = ht;
		mTexture=mt;
		rect = new Rectangle();
		gotsound=g;
		glupsound=glup;
		rectRightbool=rb;
		rectLeftbool=lb;
		rectweak=new Rectangle();
		
		speed=20;
		speedx=1;

		//WALKER
    	// Use the split utility method to create a 2D array of TextureRegions. This is 
        // possible because this sprite sheet contains frames of equal size and they are 
    	// all aligned.
    	TextureRegion[][] ttmp = TextureRegion.split(tTexture, 
		    		tTexture.getWidth() / FRAME_COLS, 
		    		tTexture.getHeight() / FRAME_ROWS);				
        
    	// Initialize the Animation with the frame interval and array of frames
    	walkFrames = new TextureRegion[FRAME_COLS];
    	tiredFrames = new TextureRegion[FRAME_COLS];
    	eatFrames = new TextureRegion[FRAME_COLS];
    	idlFrames = new TextureRegion[FRAME_COLS];
		// Place the regions into the appropriate animations
		int index = 0;
		// Row r of each split grid is one animation: 0 is walk, 1 is tired, 2 is eat and 3 is
		// idle, and the four columns give the frames in order.
		for (int j = 0; j < FRAME_COLS; j++)
		{
			walkFrames[index] = ttmp[0][j];
			tiredFrames[index] = ttmp[1][j];
			eatFrames[index] = ttmp[2][j];
			idlFrames[index] = ttmp[3][j];

			index++;
		}
		//WALK
		walkAnimation = new Animation<TextureRegion>(0.2f, walkFrames);
		//TIRED
		tiredAnimation = new Animation<TextureRegion>(0.4f, tiredFrames);
		// NORMAL only affects isAnimationFinished, which turns true after 4 frames × 0.4 s = 1.6
		// s. getKeyFrame is called with looping true, so the drawn frame still loops.
		tiredAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		//EAT
		eatAnimation = new Animation<TextureRegion>(0.2f, eatFrames);
		// The eat animation finishes after 4 × 0.2 s = 0.8 s.
		eatAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		//IDL
		idlAnimation = new Animation<TextureRegion>(0.6f, idlFrames);
		//HAIR
    	TextureRegion[][] htmp = TextureRegion.split(hTexture, 
	      		hTexture.getWidth() / FRAME_COLS, 
		    		hTexture.getHeight() / FRAME_ROWS);				
    	// Initialize the Animation with the frame interval and array of frames
    	hwalkFrames = new TextureRegion[FRAME_COLS];
    	htiredFrames = new TextureRegion[FRAME_COLS];
    	heatFrames = new TextureRegion[FRAME_COLS];
    	hidlFrames = new TextureRegion[FRAME_COLS];
    	int hindex = 0;
		// The hair sheet uses the same layout, so its frames line up index for index with the
		// body's.
		for (int j = 0; j < FRAME_COLS; j++)
		{
			hwalkFrames[hindex] = htmp[0][j];
			htiredFrames[hindex] = htmp[1][j];
			heatFrames[hindex] = htmp[2][j];
			hidlFrames[hindex] = htmp[3][j];

			hindex++;
		}

		hwalkAnimation = new Animation<TextureRegion>(0.2f, hwalkFrames);
		//TIRED
		htiredAnimation = new Animation<TextureRegion>(0.4f, htiredFrames);
		htiredAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		//EAT
		heatAnimation = new Animation<TextureRegion>(0.2f, heatFrames);
		heatAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		//IDL
		hidlAnimation = new Animation<TextureRegion>(0.6f, hidlFrames);
		//MOUTH
    	TextureRegion[][] mtmp = TextureRegion.split(mTexture, 
	      		mTexture.getWidth() / FRAME_COLS, 
		    		mTexture.getHeight() / FRAME_ROWS);				
    	// Initialize the Animation with the frame interval and array of frames
    	mwalkFrames = new TextureRegion[FRAME_COLS];
    	mtiredFrames = new TextureRegion[FRAME_COLS];
    	meatFrames = new TextureRegion[FRAME_COLS];
    	midlFrames = new TextureRegion[FRAME_COLS];
    	int mindex = 0;
		for (int j = 0; j < FRAME_COLS; j++)
		{
			mwalkFrames[mindex] = mtmp[0][j];
			mtiredFrames[mindex] = mtmp[1][j];
			meatFrames[mindex] = mtmp[2][j];
			midlFrames[mindex] = mtmp[3][j];
			mindex++;
		}
		//WALK
		mwalkAnimation = new Animation<TextureRegion>(0.2f, mwalkFrames);
		//TIRED
		mtiredAnimation = new Animation<TextureRegion>(0.4f, mtiredFrames);
		mtiredAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		//EAT
		meatAnimation = new Animation<TextureRegion>(0.2f, meatFrames);
		meatAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		//IDL
		midlAnimation = new Animation<TextureRegion>(0.6f, midlFrames);
		
		//Current
		currentAnimation=walkAnimation;
		// All three layers are switched together. draw only checks currentAnimation, so the h and
		// m animations must always be the matching row.
		hcurrentAnimation=hwalkAnimation;
		mcurrentAnimation=mwalkAnimation;
		
		// x is random in [10, 224), and y is 2.5 screen heights up, so the titan spawns off screen
		// and walks down.
		rect.x = (float) (Math.random()*214)+10;
		rect.y = RunOnTitans.h*2.5f;
		// The box covers 30% of the frame height and 70% of its width, so a 64x64 frame gives 19.2
		// high by 44.8 wide.
		rect.height = (float) (walkFrames[0].getRegionHeight()*0.6/2);
		rect.width = (float) (walkFrames[0].getRegionWidth()*0.7);
		rectweak.x = rect.x;
		// The weak box sits right on top of the body box and has the same size.
		rectweak.y = rect.y+rect.height;
		rectweak.height = rect.height;
		rectweak.width = rect.width;

		
		if(rectRightbool){
			rectRight=new Rectangle();
			// The right box's right edge lines up with rect's, and the box hangs 8 units below it.
			rectRight.x = rect.x+rect.width-8;
			rectRight.y = rect.y-8;
			rectRight.height = 8;
			rectRight.width = 8;
		}

		if(rectLeftbool){
			rectLeft=new Rectangle();
			rectLeft.x = rect.x;
			rectLeft.y = rect.y-8;
			rectLeft.height = 8;
			rectLeft.width = 8;
		}
		// The sideways multiplier is in [0.5, 3.0), so with speed 20 the chase runs at 10 to 60
		// units per second.
		speedx=(float) (0.5+Math.random()*2.5);

		// Integer division: a 64x64 frame gives anchorX 64/4-6 = 10 and anchorY 64/4+6 = 22.
		anchorX=walkFrames[0].getRegionWidth()/4-6;
        anchorY=walkFrames[0].getRegionHeight()/4+6;
        
        
	}

	// Drawing animation
	public void draw(SpriteBatch batch,boolean pause)
	{
		// Only a walking, unpaused titan moves.
		if(!pause){
			if(currentAnimation==walkAnimation){
				//Movement
				rect.y -= Gdx.graphics.getDeltaTime() * (speed); 
				//Atraction
				if(rect.x-Gdx.graphics.getDeltaTime() * (speed)*speedx> player.rect.x-player.rect.width/2){
					rect.x -= Gdx.graphics.getDeltaTime() * (speed)*speedx; 
				}
				else if(rect.x+Gdx.graphics.getDeltaTime() * (speed)*speedx< player.rect.x-player.rect.width/2){
					rect.x += Gdx.graphics.getDeltaTime() * (speed)*speedx; 
				}
			}
			// The boxes follow rect on every unpaused call in every state, because rect can also
			// be moved through setX and setY.
			rectweak.x = rect.x;
			rectweak.y = rect.y+rect.height;
			
			if(rectLeftbool){
				rectLeft.x = rect.x;
				rectLeft.y = rect.y-8;
			}
			
			if(rectRightbool){
				rectRight.y = rect.y-8;
				rectRight.x = rect.x+rect.width-8;
			}
			
		}
		// stateTime advances even while paused. Only the walk branch below stops updating frames
		// when paused, so tired, eat and idle keep animating.
		stateTime += Gdx.graphics.getDeltaTime();
		
		// Get current frame of animation for the current stateTime
		
		//WALK
		if(currentAnimation==walkAnimation){
			if(!pause){
				currentFrame = currentAnimation.getKeyFrame(stateTime, true);
				hcurrentFrame = hcurrentAnimation.getKeyFrame(stateTime, true);
				mcurrentFrame = mcurrentAnimation.getKeyFrame(stateTime, true);
			}
			}
		//TIRED
		if(currentAnimation==tiredAnimation){
			// The blocks below are sequential ifs, not else-if, so a state entered here runs its
			// own block in the same call. Tired ends at once if saving is set. Otherwise it ends
			// once the 1.6 s animation is done and either ground.helped is set or more than 6 s
			// have passed since eat(). ground is only read after the animation is done.
			if(saving||(currentAnimation.isAnimationFinished(stateTime)&&ground.helped)||(currentAnimation.isAnimationFinished(stateTime)&&!ground.helped&&stateTime>6)){
				currentAnimation=eatAnimation;
				hcurrentAnimation=heatAnimation;
				mcurrentAnimation=meatAnimation;
				// Reset so the eat animation starts at its first frame and isAnimationFinished
				// counts from zero.
				stateTime = 0;
	
			}
			currentFrame = currentAnimation.getKeyFrame(stateTime, true);
			hcurrentFrame = hcurrentAnimation.getKeyFrame(stateTime, true);
			mcurrentFrame = mcurrentAnimation.getKeyFrame(stateTime, true);		
			}
		//EAT
		if(currentAnimation==eatAnimation&&!died){
			// swallow is never reset in this class, so the sound plays at most once per titan.
			if(!swallow){
				if(RunOnTitans.sound){ 
					long id=glupsound.play();
					 glupsound.setVolume(id, 0.6f);
				}
				swallow=true;
			
			}
			
			// After 0.8 s the titan switches to idle and releases the player.
			if(currentAnimation.isAnimationFinished(stateTime)){
				currentAnimation=idlAnimation;
				hcurrentAnimation=hidlAnimation;
				mcurrentAnimation=midlAnimation;
				stateTime = 0;
				player.eating=false;

				
			}
			currentFrame = currentAnimation.getKeyFrame(stateTime, true);
			hcurrentFrame = hcurrentAnimation.getKeyFrame(stateTime, true);
			mcurrentFrame = mcurrentAnimation.getKeyFrame(stateTime, true);
			
			}
		//IDL
		if(currentAnimation==idlAnimation){
			currentFrame = currentAnimation.getKeyFrame(stateTime, true);
			hcurrentFrame = hcurrentAnimation.getKeyFrame(stateTime, true);
			mcurrentFrame = mcurrentAnimation.getKeyFrame(stateTime, true);
		}
		//Draw Everything in correct place

		if(rect.y>RunOnTitans.h){
			// While the titan is above the top edge, its icon is pinned to the top of the screen
			// at the titan's x.
			batch.draw(iTexture, 
					rect.x-anchorX, 
					RunOnTitans.h-iTexture.getHeight());
		}
		
		// The body frame is drawn with its origin at the corner and scaled by scaleX and scaleY.
		// The walk frame size serves every state because all frames are cut to one size.
		batch.draw(currentFrame, 
				rect.x-anchorX, 
				rect.y-anchorY,
                0,0, walkFrames[0].getRegionWidth(), walkFrames[0].getRegionHeight(), scaleX, scaleY, 0);
		
		// Hair, mouth and the captured player are drawn over the body. CRAWLER shifts them 12
		// units lower, while WALKER, SMALLWALKER and every other type use the same offsets.
		switch(type){	
			case WALKER:
				batch.draw(hcurrentFrame, 
						rect.x-anchorX, 
						rect.y-anchorY,
		                0,0, hwalkFrames[0].getRegionWidth(), hwalkFrames[0].getRegionHeight(), scaleX, scaleY, 0);
				batch.draw(mcurrentFrame, 
						rect.x-anchorX, 
						rect.y-anchorY,
		                0,0, mwalkFrames[0].getRegionWidth(), mwalkFrames[0].getRegionHeight(), scaleX, scaleY, 0);
				drawplayer(batch,rect.x-anchorX, 
						rect.y-anchorY-2);

				break;
			case SMALLWALKER:
				batch.draw(hcurrentFrame, 
						rect.x-anchorX, 
						rect.y-anchorY,
		                0,0, hwalkFrames[0].getRegionWidth(), hwalkFrames[0].getRegionHeight(), scaleX, scaleY, 0);
				batch.draw(mcurrentFrame, 
						rect.x-anchorX, 
						rect.y-anchorY,
		                0,0, mwalkFrames[0].getRegionWidth(), mwalkFrames[0].getRegionHeight(), scaleX, scaleY, 0);
				drawplayer(batch,rect.x-anchorX, 
						rect.y-anchorY-2);

				break;
				
			case CRAWLER:
				batch.draw(hcurrentFrame, 
						rect.x-anchorX, 
						rect.y-anchorY-12,
		                0, 0, hwalkFrames[0].getRegionWidth(), hwalkFrames[0].getRegionHeight(), scaleX, scaleY, 0);
				batch.draw(mcurrentFrame, 
						rect.x-anchorX, 
						rect.y-anchorY-12,
		                 0, 0, mwalkFrames[0].getRegionWidth(), mwalkFrames[0].getRegionHeight(), scaleX, scaleY, 0);
				drawplayer(batch,rect.x-anchorX, 
						rect.y-anchorY-12);

				break;	
			default:
				batch.draw(hcurrentFrame, 
						rect.x-anchorX, 
						rect.y-anchorY,
		                0, 0, hwalkFrames[0].getRegionWidth(), hwalkFrames[0].getRegionHeight(), scaleX, scaleY, 0);
				batch.draw(mcurrentFrame, 
						rect.x-anchorX, 
						rect.y-anchorY,
		                 0, 0, mwalkFrames[0].getRegionWidth(), mwalkFrames[0].getRegionHeight(), scaleX, scaleY, 0);
				drawplayer(batch,rect.x-anchorX, 
						rect.y-anchorY-2);

				break;
		}
	}
	
	
	/**
	 * Starts the capture sequence at the tired row rather than at eat, and draw then moves it on
	 * to eat and idle. The player stays marked as eating until the eat animation ends.
	 */
	public void eat(){
		currentAnimation=tiredAnimation;
		hcurrentAnimation=htiredAnimation;
		mcurrentAnimation=mtiredAnimation;
		showplayer=0;
		stateTime = 0;
		player.eating=true;
		got=true;
	}

	/**
	 * Unlike eat(), idle() and walk() leave stateTime unchanged.
	 */
	public void idle(){
		currentAnimation=idlAnimation;
		hcurrentAnimation=hidlAnimation;
		mcurrentAnimation=midlAnimation;
	
	}
	public void walk(){
		currentAnimation=walkAnimation;
		hcurrentAnimation=hwalkAnimation;
		mcurrentAnimation=mwalkAnimation;
	}

	/**
	 * Draws the player inside the titan: the stare animation while tired, the die animation while
	 * eating, and the die animation's first frame once died. Nothing is drawn in walk or idle.
	 * Every case uses the size of the first die frame.
	 */
	public void drawplayer(SpriteBatch batch,float x, float y){
		
		if(currentAnimation==tiredAnimation){
			batch.draw(player.Chars.stareAnimation().getKeyFrame(stateTime, true),x,y,
	                0, 0, player.Chars.dieFrames()[0].getRegionWidth(), player.Chars.dieFrames()[0].getRegionHeight(), scaleX, scaleY, 0);
			}
		else if(currentAnimation==eatAnimation&&!died){
			batch.draw(player.Chars.dieAnimation().getKeyFrame(stateTime, true),x,y,
	                0, 0, player.Chars.dieFrames()[0].getRegionWidth(), player.Chars.dieFrames()[0].getRegionHeight(), scaleX, scaleY, 0);
			}
		else if(died){
			batch.draw(player.Chars.dieAnimation().getKeyFrame(0, true),x,y,
	                0, 0, player.Chars.dieFrames()[0].getRegionWidth(), player.Chars.dieFrames()[0].getRegionHeight(), scaleX, scaleY, 0);
			}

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
	
	/**
	 * True if the body box or any side box that exists overlaps.
	 */
	public boolean collision(Rectangle rectother){
		
		if(rect.overlaps(rectother)||(rectLeftbool&&rectLeft.overlaps(rectother))||(rectRightbool&&rectRight.overlaps(rectother))){
			return true;
		}
		else return false;
	}
	
	/**
	 * Only the weak box above the body counts for a kill.
	 */
	public boolean kill(Rectangle rectother){
		
		if(rectweak.overlaps(rectother)){
			return true;
		}
		else return false;
	}	
	
	/**
	 * Plays the capture sound at 0.4 volume when sound is on.
	 */
	public void got(){
		if(RunOnTitans.sound){ 
			long  id=gotsound.play();
			gotsound.setVolume(id, 0.4f);
		}
	}

}
