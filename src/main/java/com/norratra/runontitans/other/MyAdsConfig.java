/*
 * Holds ad settings with built-in defaults and builds the server URLs from them. MyAdsManager
 * reads and writes it through libGDX Json by field name, so renaming a field changes the JSON key
 * it expects.
 */
package com.norratra.runontitans.other;

public class MyAdsConfig {

	String ServerBase="http://ads.example/api/api.php";
	String ServerImageBase="http://ads.example/api/";
	String AppId="com.norratra.runontitans";
	
	Integer Rate=5;
	Integer Version=1;
			
	String Image="ad2";
	String ImageLink="https://play.google.com/store/apps/details?id=com.example.madgic";
	
	String AnnonceImage="ad2";
	String AnnonceImageLink="https://play.google.com/store/apps/details?id=com.example.madgic";
	
	public String getRequestPath(){
		return ServerBase+"?ref="+AppId;
	}
	
	public String getClickPath(){
		return ServerBase+"?ref="+AppId+"&clicked=ok";
	}
	
	public String getClickAnnouncePath(){
		return ServerBase+"?ref="+AppId+"&clicked=ok"+"&announce=ok";
	}
	
	/**
	 * For example, id "ad2" gives ServerImageBase followed by "ad2.png".
	 */
	public String getRequestImagePath(String imgId){
		return ServerImageBase+imgId+".png";
	}
	
	
}
