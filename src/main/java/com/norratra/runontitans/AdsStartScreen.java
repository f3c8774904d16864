/*
 * Draws a full-screen ad: a background, an ad sprite centred on screen and a close icon at the
 * sprite's top-right corner, using the game's camera and batch. Input goes to an
 * AdsStartController built around this screen. A file handle that another class puts in
 * fileTexture is registered under "fileads" on the next show() and replaces the sprite's texture.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norratra.runontitans.other.AssetsHelper;

public class AdsStartScreen implements Screen {

	RunOnTitans game;
    
    public OrthographicCamera camera;
    public SpriteBatch batch;
    Texture bg;
    Texture close;
    
  //myads
	public FileHandle fileTexture=null;
    public Texture texturefromFile=null;
    
    public Texture textureAds;
    public Sprite sads; 
    public String MyAdsLink="";
    
    public Screen nextscreen;
    public AdsStartController controller;
    
    public AdsStartScreen(RunOnTitans game)
    {
    	this.game=game;
    	camera=game.camera;
    	batch=game.batch;
    	
    	bg=AssetsHelper.get("bgad");
    	close=AssetsHelper.get("close");
        
        textureAds=AssetsHelper.get("ads");
        sads=new Sprite(textureAds);
        // A lower-left origin makes setPosition place the sprite's corner, which the centring
        // below relies on.
        sads.setOrigin(0,0);
        
        // swap in a downloaded ad image if one is pending
        if(fileTexture!=null)
        {
        	AssetsHelper.remove("fileads");
        	AssetsHelper.addFile("fileads", fileTexture);
        	texturefromFile=AssetsHelper.get("fileads");
            fileTexture=null;
            if(texturefromFile!=null)
            {
            	sads.setTexture(texturefromFile);
            }
        }
        // Centres by subtracting half the sprite size, e.g. with w of 800 and a 400-wide sprite, x
        // = 400 - 200 = 200.
        sads.setPosition(RunOnTitans.w/2-sads.getWidth()/2, RunOnTitans.h/2-sads.getHeight()/2);
		  
        
       

        controller= new AdsStartController (this);

    	
    }
	
	@Override
	public void render(float delta) {


	        Gdx.gl.glClearColor(1, 1, 1, 1);
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	 
	        batch.setProjectionMatrix(camera.combined);
	        
	        batch.begin();
	        
	        batch.draw(bg, 0,0);
	        sads.draw(batch);
	        // The icon's right edge lines up with the sprite's right edge, and its bottom sits on
	        // the sprite's top edge.
	        batch.draw(close, sads.getX()+sads.getWidth()-close.getWidth(), sads.getY()+sads.getHeight());
	        
	        batch.end();
		
	}

	@Override
	public void resize(int width, int height) {
		
		
	}

	@Override
	public void show() {
		
		// swap in a downloaded ad image if one is pending
        if(fileTexture!=null)
        {
        	AssetsHelper.remove("fileads");
        	AssetsHelper.addFile("fileads", fileTexture);
        	texturefromFile=AssetsHelper.get("fileads");
            // Clearing the handle makes the file load once; later shows keep the texture already
            // on the sprite.
            fileTexture=null;
            if(texturefromFile!=null)
            {
            	// Sprite.setTexture keeps the region and size taken from the bundled "ads" image,
            	// so the downloaded image is drawn within those bounds.
            	sads.setTexture(texturefromFile);
            }
        }
		
		Gdx.input.setInputProcessor(controller);
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
