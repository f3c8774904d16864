/*
 * Debug overlay. A sprite-batch pass prints Java heap, native heap and frame rate. A line-mode
 * shape pass then outlines collision boxes: the player's rectangle, the hooks during PLAY, each
 * titan's body and weak-spot rectangles, their left and right rectangles when flagged, and each
 * boss rectangle.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.norratra.runontitans.enums.STATUS;

public class Debug {
    public RunOnTitans game;
    public OrthographicCamera camera;
    public SpriteBatch batch;
    public ShapeRenderer shapeRenderer;
    public BitmapFont font;
    public String str;

    Debug(RunOnTitans game) {
        this.game = game;
        camera = game.camera;
        batch = game.batch;
        shapeRenderer = game.shapeRenderer;
        font = game.font;
    }

    public void draw() {
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        font.getData().setScale(0.5f, 0.5f);
        str = Long.toString(Gdx.app.getJavaHeap());
        font.draw(batch, "JH: " + str, 0, 250);
        str = Long.toString(Gdx.app.getNativeHeap());
        font.draw(batch, "NH: " + str, 0, 220);
        font.draw(batch, "fps :" + String.valueOf(Gdx.graphics.getFramesPerSecond()), 0, 180);
        // The batch is ended before the shape renderer begins, so the two passes run one after the
        // other rather than overlapping.
        batch.end();
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        // Hooks are drawn only while playing; the player rectangle below is drawn in every status.
        if (game.GameStatus == STATUS.PLAY)
            game.player.drawhooks(shapeRenderer);
        shapeRenderer.rect(game.player.rect.x, game.player.rect.y, game.player.rect.width, game.player.rect.height);
        for (Titan t : game.ground.titans) {
            shapeRenderer.rect(t.rect.x, t.rect.y, t.rect.width, t.rect.height);
            shapeRenderer.rect(t.rectweak.x, t.rectweak.y, t.rectweak.width, t.rectweak.height);
            if (t.rectLeftbool) shapeRenderer.rect(t.rectLeft.x, t.rectLeft.y, t.rectLeft.width, t.rectLeft.height);
            if (t.rectRightbool) shapeRenderer.rect(t.rectRight.x, t.rectRight.y, t.rectRight.width, t.rectRight.height);
        }
        for (TitanBoss b : game.ground.boss) {
            shapeRenderer.rect(b.rect.x, b.rect.y, b.rect.width, b.rect.height);
        }
        shapeRenderer.end();
    }

    void dispose() {
    }
}
