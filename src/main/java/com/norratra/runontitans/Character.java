/*
 * Holds one playable character's sprite sheets and the animations cut from them, and draws either
 * the running character or its slot in the selection row. The constructor slices a four-by-two die
 * sheet into stare and die frames, and a four-by-four walk sheet into walk, hook, spin and
 * selection-icon frames. During play, draw advances one stateTime shared by every animation and
 * picks the animation from the player's hook flags. spin restarts that clock on the spin
 * animation. On the selection screen, drawChose draws a slot icon and slides in the illustration
 * of the selected slot.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Character {
    Texture walkSheet;
    Texture shadowTexture;
    Texture dieTexture;
    Texture illTexture;
    private static final int FRAME_COLS = 4;
    private static final int FRAME_ROWS = 4;
    TextureRegion[] dieFrames;
    TextureRegion[] stareFrames;
    Animation<TextureRegion> dieAnimation;
    Animation<TextureRegion> stareAnimation;
    TextureRegion[] walkFrames;
    TextureRegion[] rightFrames;
    TextureRegion[] leftFrames;
    TextureRegion[] spinFrames;
    TextureRegion[] choseFrames;
    Animation<TextureRegion> walkAnimation;
    Animation<TextureRegion> rightAnimation;
    Animation<TextureRegion> leftAnimation;
    Animation<TextureRegion> spinAnimation;
    TextureRegion currentFrame;
    Animation<TextureRegion> currentAnimation;
    /**
     * Seconds into the current animation; every animation reads this same clock, and only spin
     * resets it.
     */
    float stateTime;
    public float x;
    public float y;
    boolean delete = false;
    float maxspeed = 0;
    float minspeed = 0;
    private float scaleX = 1;
    private float scaleY = 1;
    Texture rightSheet;
    Texture leftSheet;
    /**
     * Score needed to unlock this character; drawChose compares it with >=.
     */
    int scoreAvailable = 0;
    /**
     * Illustration x position; it starts at the screen width, off to the right, and eases toward 0
     * while this character is selected.
     */
    float x_ill = RunOnTitans.w;

    Character(Texture pt, Texture st, Texture et, Texture ill) {
        walkSheet = pt;
        shadowTexture = st;
        dieTexture = et;
        illTexture = ill;
        dieFrames = new TextureRegion[3];
        // die sheet: row 0 = stare frames, row 1 = die frames
        TextureRegion[][] tmp2 = TextureRegion.split(dieTexture, dieTexture.getWidth() / FRAME_COLS, dieTexture.getHeight() / 2);
        stareFrames = new TextureRegion[FRAME_COLS];
        dieFrames = new TextureRegion[FRAME_COLS];
        int index = 0;
        for (int i = 0; i < FRAME_COLS; i++) {
            stareFrames[i] = tmp2[0][i];
        }
        for (int i = 0; i < FRAME_COLS; i++) {
            dieFrames[i] = tmp2[1][i];
        }
        // Four die frames at 0.2 s play once in 0.8 s; four stare frames at 0.4 s take 1.6 s.
        dieAnimation = new Animation<TextureRegion>(0.2f, dieFrames);
        dieAnimation.setPlayMode(Animation.PlayMode.NORMAL);
        stareAnimation = new Animation<TextureRegion>(0.4f, stareFrames);
        stareAnimation.setPlayMode(Animation.PlayMode.NORMAL);
        // walk sheet rows: walk, right/left hook, spin, selection icons
        TextureRegion[][] tmp = TextureRegion.split(walkSheet, walkSheet.getWidth() / FRAME_COLS, walkSheet.getHeight() / FRAME_ROWS);
        walkFrames = new TextureRegion[FRAME_COLS];
        rightFrames = new TextureRegion[2];
        leftFrames = new TextureRegion[2];
        spinFrames = new TextureRegion[FRAME_COLS];
        choseFrames = new TextureRegion[3];
        index = 0;
        // Row 1 holds two right-hook frames then two left-hook frames; row 3 supplies only its
        // first three cells as selection icons.
        for (int i = 0; i < FRAME_ROWS; i++) {
            if (i == 0) {
                for (int j = 0; j < FRAME_COLS; j++) {
                    walkFrames[index++] = tmp[i][j];
                }
                index = 0;
            }
            if (i == 1) {
                rightFrames[0] = tmp[i][0];
                rightFrames[1] = tmp[i][1];
                leftFrames[0] = tmp[i][2];
                leftFrames[1] = tmp[i][3];
                index = 0;
            }
            if (i == 2) {
                for (int j = 0; j < FRAME_COLS; j++) {
                    spinFrames[index++] = tmp[i][j];
                }
                index = 0;
            }
            if (i == 3) {
                choseFrames[0] = tmp[i][0];
                choseFrames[1] = tmp[i][1];
                choseFrames[2] = tmp[i][2];
                index = 0;
            }
        }
        walkAnimation = new Animation<TextureRegion>(1f / 10f, walkFrames);
        rightAnimation = new Animation<TextureRegion>(1f / 10f, rightFrames);
        leftAnimation = new Animation<TextureRegion>(1f / 10f, leftFrames);
        // Four frames at 0.08 s, so a spin ends 0.32 s after spin() zeroes stateTime and draw
        // falls back to walking.
        spinAnimation = new Animation<TextureRegion>(0.08f, spinFrames);
        stateTime = 0f;
        spinAnimation.setPlayMode(Animation.PlayMode.NORMAL);
        currentAnimation = walkAnimation;
    }

    public void spin() {
        stateTime = 0;
        currentAnimation = spinAnimation;
    }

    public void draw(SpriteBatch batch, boolean pause, Player player) {
        if (!pause) {
            stateTime += Gdx.graphics.getDeltaTime();
        }
        // Hook animations last 0.2 s and stateTime keeps growing, so a hook animation soon counts
        // as finished every frame, drops to walk, and is chosen again from the hook flags below.
        if (currentAnimation.isAnimationFinished(stateTime)) {
            currentAnimation = walkAnimation;
        }
        if (currentAnimation == walkAnimation) {
            if (player.rHook) {
                currentAnimation = rightAnimation;
            } else if (player.lHook) {
                currentAnimation = leftAnimation;
            } else currentAnimation = walkAnimation;
        }
        // With looping set to true, frames cycle by stateTime whatever play mode the animation
        // has.
        currentFrame = currentAnimation.getKeyFrame(stateTime, true);
        batch.draw(shadowTexture, player.rect.x - 4, player.rect.y - 6, scaleX * shadowTexture.getWidth(), scaleY * shadowTexture.getHeight());
        // Shifted by a quarter of the frame size and scaled about its centre; e.g. a 64x64 frame
        // is drawn 16 px left of and below the player rectangle's corner.
        batch.draw(currentFrame, player.rect.x - currentFrame.getRegionWidth() / 4, player.rect.y - currentFrame.getRegionHeight() / 4, currentFrame.getRegionWidth() / 2, currentFrame.getRegionHeight() / 2, currentFrame.getRegionWidth(), currentFrame.getRegionHeight(), scaleX, scaleY, 0f);
    }

    /**
     * x is the slot index, 40 px apart; y only feeds a sine, so slot 1 sits at 175 + 10·sin(1),
     * about 183.4.
     */
    public void drawChose(SpriteBatch batch, float x, float y, int score, int selected) {
        stateTime += Gdx.graphics.getDeltaTime();
        batch.draw(shadowTexture, 32 + 40 * x, (float) (175 + 10 * Math.sin(y)), scaleX * shadowTexture.getWidth(), scaleY * shadowTexture.getHeight());
        // Frame 2 marks an unlocked selected slot, frame 0 an unlocked one, frame 1 a locked one;
        // all three are drawn at frame 0's size.
        if (score >= scoreAvailable) {
            if (x == selected) {
                batch.draw(choseFrames[2], 30 + 40 * x, (float) (175 + 10 * Math.sin(y)), choseFrames[0].getRegionWidth() / 2, choseFrames[0].getRegionHeight() / 2, choseFrames[0].getRegionWidth(), choseFrames[0].getRegionHeight(), scaleX, scaleY, 0f);
            } else {
                batch.draw(choseFrames[0], 30 + 40 * x, (float) (175 + 10 * Math.sin(y)), choseFrames[0].getRegionWidth() / 2, choseFrames[0].getRegionHeight() / 2, choseFrames[0].getRegionWidth(), choseFrames[0].getRegionHeight(), scaleX, scaleY, 0f);
            }
        } else {
            batch.draw(choseFrames[1], 30 + 40 * x, (float) (175 + 10 * Math.sin(y)), choseFrames[0].getRegionWidth() / 2, choseFrames[0].getRegionHeight() / 2, choseFrames[0].getRegionWidth(), choseFrames[0].getRegionHeight(), scaleX, scaleY, 0f);
        }
        if (x == selected) {
            // Each frame it moves 20% of the way to 0 and then one frame's delta more, e.g. 480
            // becomes about 384, then 307; the clamp stops it at 0.
            if (x_ill > 0) {
                x_ill *= 0.8f;
                x_ill -= Gdx.graphics.getDeltaTime();
            }
            if (x_ill < 0) x_ill = 0;
            batch.draw(illTexture, x_ill, 0, scaleX * illTexture.getWidth(), scaleY * illTexture.getHeight());
        }
    }

    static void dispose() {
    }

    public float getHeight() {
        return walkFrames[0].getRegionHeight() * scaleY;
    }

    public float getWidth() {
        return walkFrames[0].getRegionWidth() * scaleX;
    }
}
