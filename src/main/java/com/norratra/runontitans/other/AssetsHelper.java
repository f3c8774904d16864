/*
 * Keeps a static, string-keyed cache of textures: load creates the map, add and addFile build a
 * texture under a key, get looks it up, and remove and dispose free textures. load must run first,
 * since the map is null until then.
 */
package com.norratra.runontitans.other;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;

public class AssetsHelper {

	public static HashMap<String, Texture> textures;

	public static TextureAtlas allTexture;

	public static BitmapFont font;

	public static int assumedWidth;

	public static int assumedHeight;

	public static void load() {

		loadAssets();
	}

	public static void add(String k, String url) {
		textures.put(k, new Texture(url));
	}

	public static void addFile(String k, FileHandle file) {

		textures.put(k, new Texture(file));

	}

	public static Texture get(String k) {

		return textures.get(k);
	}

	private static void loadAssets() {
		textures = new HashMap<String, Texture>();

	}

	public static void dispose() {
		for (Texture tx : textures.values()) {
			tx.dispose();
		}
	}

	public static void remove(String k) {
		// Unknown keys are ignored; the texture is disposed before its entry is dropped.
		if (textures.get(k) != null) {
			textures.get(k).dispose();
			textures.remove(k);
		}

	}

}
