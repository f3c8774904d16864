/*
 * Fetches remote ad settings, downloads ad images to local storage and reports ad clicks, all
 * through asynchronous libGDX HTTP requests. UpdateParams gets the settings JSON; on status 200,
 * loadJson replaces config and then requestImages pushes image files, links and the rate into the
 * game's screens. If the server's version is newer than the saved one, requestImages also resets
 * both clicked flags. requestImage reuses a file already under /data/ or downloads it, then hands
 * the file handle to a screen, which loads it on its next show(). click and clickAnnounce each set
 * one static clicked flag once the server confirms.
 */
package com.norratra.runontitans.other;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.StreamUtils;
import com.norratra.runontitans.RunOnTitans;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class MyAdsManager {
	
	/**
	 * Holds defaults until loadJson replaces the whole object; keys missing from a response take
	 * MyAdsConfig's initial values, not the previous ones.
	 */
	MyAdsConfig config=new MyAdsConfig();
	RunOnTitans game;
	
	String localPath="/data/";
	
	public MyAdsManager(RunOnTitans gg)
	{
		game=gg;
	}
	
	/**
	 * Canonical paths resolve ".." and links. The target must lie strictly below the base plus a
	 * separator, so the base itself or a sibling such as "/data2" fails, and an IOException also
	 * counts as outside.
	 */
	private boolean isInsideLocalPath(FileHandle file)
	{
		try
		{
			String base = Gdx.files.local(localPath).file().getCanonicalPath();
			String target = file.file().getCanonicalPath();
			return target.startsWith(base + File.separator);
		}
		catch (IOException e)
		{
			return false;
		}
	}
	
	public String toJson()
	{
		Json json = new Json();  
        // No class tag, every field written even at its default value, unknown keys skipped when
        // reading, and standard JSON with quoted names.
        json.setTypeName(null);   
        json.setUsePrototypes(false); 
        json.setIgnoreUnknownFields(true);
        json.setOutputType(JsonWriter.OutputType.json); 
        String text = json.toJson(config,MyAdsConfig.class);
        return text;
	}
	
	public void loadJson(String params)
	{
		Json json = new Json();  
        json.setTypeName(null);   
        json.setUsePrototypes(false); 
        json.setIgnoreUnknownFields(true);
        json.setOutputType(JsonWriter.OutputType.json); 
        // A parse failure throws before the assignment, so the old config stays; in UpdateParams
        // the catch then skips requestImages.
        config=json.fromJson(MyAdsConfig.class, params);
	}
	
	public void requestImages()
	{
		// The non-announce image goes to the ad screen and the announce image to the start screen,
		// matching how the links are paired below.
		requestImage(config.Image,config.Image,false);
		requestImage(config.AnnonceImage,config.AnnonceImage,true);
		
		game.startscreen.MyAdsLink=config.AnnonceImageLink;
		game.adsstartscreen.MyAdsLink=config.ImageLink;
		
		game.gamescreen.rateMyAds=config.Rate;

        Gdx.app.log("myads","Version:"+config.Version);
		// For example, saved version 1 and server version 2 clear both clicked flags, store 2 and
		// save prefs; an equal or lower version leaves the flags as they are.
		if(config.Version>RunOnTitans.MyAdsVersion)
		{
			RunOnTitans.MyAdsClicked=false;
			RunOnTitans.MyAdsClickedAnnounce=false;
			RunOnTitans.MyAdsVersion=config.Version;
			game.saveprefs();
			
		}
	}
	
	public void click()
	{
		
		Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);  
  	   
		String url= config.getClickPath();
		   
		request.setUrl(url.toString());  
		     
		// libGDX may call the listener off the render thread, so the flag below can change between
		// frames.
		Gdx.net.sendHttpRequest (request, new Net.HttpResponseListener() 
		{  
		       @Override  
		       public void handleHttpResponse(Net.HttpResponse httpResponse) 
		       {  
		           // Only status 200 is handled; any other status is ignored without a log.
		           if (httpResponse.getStatus().getStatusCode() == 200) 
		           {  
		               String responseJson = httpResponse.getResultAsString();  
		               
		               try 
		               {  
		               		JsonReader json = new JsonReader();  
		               		JsonValue base = json.parse(responseJson);  

		               		// Both status "success" and clicked "ok" are needed; getString throws
		               		// if a key is missing, which the catch absorbs, leaving the flag
		               		// unchanged.
		               		if(base.getString("status").equals("success")&&base.getString("clicked").equals("ok"))
		               		{
		               			RunOnTitans.MyAdsClicked=true;
		               			game.saveprefs();
		               		}
		                     
		               } 
		               catch (Exception exception) 
		               {  
		                   exception.printStackTrace();  
		               }  
		           } 
		    
		       }  
		         
		       @Override  
		       public void failed(Throwable t) 
		       {  
		           System.out.println("Request Failed Completely" + t.getMessage());  
		       }

			@Override
			public void cancelled() 
			{
				System.out.println("request cancelled");
			}  
		 }); 
	}
	
	public void clickAnnounce()
	{
		
		Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);  
  	   
		String url= config.getClickAnnouncePath();
		   
		request.setUrl(url.toString());  
		     
		Gdx.net.sendHttpRequest (request, new Net.HttpResponseListener() 
		{  
		       @Override  
		       public void handleHttpResponse(Net.HttpResponse httpResponse) 
		       {  
		           if (httpResponse.getStatus().getStatusCode() == 200) 
		           {  
		               String responseJson = httpResponse.getResultAsString();  
		               
		               try 
		               {  
		            	   Gdx.app.log("myads","sent clicked:");
			               		JsonReader json = new JsonReader();  
			               		JsonValue base = json.parse(responseJson);  
	
			               		// Same confirmation rule as click, but it sets the announce flag
			               		// instead.
			               		if(base.getString("status").equals("success")&&base.getString("clicked").equals("ok"))
			               		{
			               			Gdx.app.log("myads","ok:");
			               			RunOnTitans.MyAdsClickedAnnounce=true;
			               			game.saveprefs();
			               		}
		                     
			            } 
			               catch (Exception exception) 
			            {  
			                   exception.printStackTrace();  
			            }  
		           }
		           else
		           {
		        	   // On a non-200 status the announce flag stays false, so a later
		        	   // clickAnnounce can report again.
		        	   System.out.println("Request Failed");  
		           }
		       }  
		         
		       @Override  
		       public void failed(Throwable t) 
		       {  
		           System.out.println("Request Failed Completely" + t.getMessage());  
		       }

			@Override
			public void cancelled() 
			{
				System.out.println("request cancelled");
			}  
		 }); 
	}
	
	public void UpdateParams()
	{
		Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);  
	  	   
		String url= config.getRequestPath();
		   
		request.setUrl(url.toString());  
		     
		Gdx.net.sendHttpRequest (request, new Net.HttpResponseListener() 
		{  
		       @Override  
		       public void handleHttpResponse(Net.HttpResponse httpResponse) 
		       {  
		           if (httpResponse.getStatus().getStatusCode() == 200) 
		           {  
		               String responseJson = httpResponse.getResultAsString();  
		               
		               try 
		               {  
		               		// requestImages must run after loadJson, since it reads image ids,
		               		// links, rate and version from the new config.
		               		loadJson(responseJson);
		               		requestImages();
		               } 
		               catch (Exception exception) 
		               {  
		                   exception.printStackTrace();  
		               }  
		           }
		           else
		           {
		        	   System.out.println("Request Failed");  
		           }
		       }  
		         
		       @Override  
		       public void failed(Throwable t) 
		       {  
		           System.out.println("Request Failed Completely" + t.getMessage());  
		       }

			@Override
			public void cancelled() 
			{
				System.out.println("request cancelled");
			}  
		 }); 
		
	}
	
	public void requestImage(String ImgId, String AssetHolderKey, boolean announce)
	{
		// For example, id "ad2" gives the local path "/data/ad2.png".
		String path=localPath+ImgId+".png";
		System.out.println(path);

			FileHandle file = Gdx.files.local(path);
			// Checked before any file use or download; a rejected id returns with no screen
			// changed.
			if(!isInsideLocalPath(file))
			{
				System.out.println("invalid image id: " + ImgId);
				return;
			}
			// An existing file is reused without any request, so a changed image only reaches the
			// game if the server sends a new id.
			if(file.exists())
			{
				if(announce)
				{
					try 
					{
						// Only the handle is passed; the screen turns it into a texture on its
						// next show().
						game.startscreen.fileTexture=file;
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
				else
				{
					try 
					{
						game.adsstartscreen.fileTexture= file;
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}

			}
			else
			{

					
					 Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
					 httpRequest.setUrl(config.getRequestImagePath(ImgId));
	       
						 Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
	                     @Override
	                         public void handleHttpResponse(Net.HttpResponse httpResponse) {
	                             // Any 2xx status is accepted here, whereas the JSON requests
	                             // accept only 200.
	                             if (httpResponse.getStatus().getStatusCode() >= 200 &&
	                                 httpResponse.getStatus().getStatusCode() < 300) {
	                             InputStream is = httpResponse.getResultAsStream();
	                             BufferedOutputStream bos = null;
	                             try {
	                             	 FileHandle file = Gdx.files.local(path);
	                             	 // Passing false overwrites any earlier content at this path
	                             	 // instead of appending.
	                             	 bos = new BufferedOutputStream(file.write(false));
	                             	 BufferedInputStream bis = new BufferedInputStream(is);

	                             	 byte[] buffer = new byte[16384];
	                 		         int len;
	                 		         	// read returns -1 at the end of the stream, which ends the
	                 		         	// loop; each chunk is at most 16384 bytes.
	                 		         	while((len = bis.read(buffer)) > 0)
	                 		         	{
	                 		         		 bos.write(buffer, 0, len);
	                 		         	}

	                 		         	bos.flush();
	       	                            bos.close();
	       	                            bis.close();
	       	                               
	       	                            
	       	                            // hand the saved file to the screen on the render thread
	       	                            Gdx.app.postRunnable(new Runnable() {
	       									
	       									@Override
	       									public void run() {
	       										 // The file is checked again at run time before its
	       										 // handle is given to a screen.
	       										 if(file.exists())
	       	                                	 {
	       											 try 
	       	                                		 {

	       											 		if(announce)
	       	                                				{
	       											 			game.startscreen.fileTexture=file;

	       	                                				}
	       	                                				else
	       	                                				{
	       	                                					game.adsstartscreen.fileTexture=file;
	       	                                				}
	       	                                				
	       	                                				

	       	                                		 } 
	       	                                		 catch (Exception e) 
	       	                                		 {
	       	                                				e.printStackTrace();
	       	                                		 }
	       	                            	 
	       	                             		}
	       										
	       									}
	       								});
	                               } catch (Exception e) {
	                                   e.printStackTrace();
	                                   // a download cut short leaves no file, so a later run fetches it again
	                                   StreamUtils.closeQuietly(bos);
	                                   Gdx.files.local(path).delete();
	                              } finally {
	                               // The response stream is closed whether the copy succeeded or
	                               // threw.
	                               if (is != null) {
	                                        try {
	                                            is.close();
	                                        } catch (IOException e) {
	                                         }
	                                     }
	                            }

	                            } else {
	                            	// Nothing is written on a non-2xx status, so the next
	                            	// requestImage for this id tries the download again.
	                            	System.out.println("false");
	                            }

	                         }

	                         @Override
	                         public void failed(final Throwable t) {
	                        	 
	                             // No file is created on failure, so the next requestImage for
	                             // this id downloads again.
	                             t.printStackTrace();
	                          }

	                         @Override
	                         public void cancelled() {
	                         }
	                     });
	         
	            
	            
			}
		
		
	}

}
