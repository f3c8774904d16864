/*
 * One-shot explosion placed from a rectangle. It plays the first row of a four-by-two sheet, four
 * frames at 0.1 s each, so 0.4 s in all. Then it sets delete instead of drawing. The texture is
 * static, so each new instance replaces it and dispose releases it for all.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Explode {
    public float x;
    public float y;
    public static Texture texture;
    private static final int FRAME_COLS = 4;
    private static final int FRAME_ROWS = 2;
    public Animation<TextureRegion> animation;
    public float speed;
    public float stateTime;
    public TextureRegion[] frames;
    public TextureRegion currentFrame;
    boolean delete = false;

    Explode(Rectangle r, Texture et) {
        x = r.x;
        // Raised 20 here and drawn 22 lower in draw, so r.y = 100 puts the frame at y = 98.
        y = r.y + 20;
        texture = et;
        TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / FRAME_COLS, texture.getHeight() / FRAME_ROWS);
        frames = new TextureRegion[FRAME_COLS];
        int index = 0;
        // only the first row of the sheet is used
        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < FRAME_COLS; j++) {
                frames[index++] = tmp[i][j];
            }
        }
        animation = new Animation<TextureRegion>(1f / 10f, frames);
        animation.setPlayMode(Animation.PlayMode.NORMAL);
    }

    public void draw(SpriteBatch batch, boolean pause) {
        if (!pause)
            stateTime += Gdx.graphics.getDeltaTime();
        // Pausing freezes stateTime, so a paused explosion stays on its current frame and is not
        // flagged.
        if (animation.isAnimationFinished(stateTime)) {
            delete = true;
        } else {
            currentFrame = animation.getKeyFrame(stateTime, true);
            batch.draw(currentFrame, x - 8, y - 22, 0, 0, frames[0].getRegionWidth(), frames[0].getRegionHeight(), 1, 1, 0);
        }
    }

    static void dispose() {
        texture.dispose();
    }
}
