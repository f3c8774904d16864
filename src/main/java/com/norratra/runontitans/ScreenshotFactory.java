package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * Saves the current frame as a PNG for sharing.
 */
public class ScreenshotFactory {

	/**
	 * Returns the absolute path of the written file. The frame buffer is read bottom row first, so
	 * the rows are turned to stand the picture upright.
	 */
	public static String saveScreenshot() {
		int width = Gdx.graphics.getBackBufferWidth();
		int height = Gdx.graphics.getBackBufferHeight();
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, width, height, true);
		// The picture is saved opaque, as it stands on the screen.
		for (int i = 3; i < pixels.length; i += 4)
			pixels[i] = (byte) 255;
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
		FileHandle file = Gdx.files.external(RunOnTitans.GameName + "-screenshot.png");
		PixmapIO.writePNG(file, pixmap);
		pixmap.dispose();
		return file.file().getAbsolutePath();
	}

}
