/*
 * Character-selection screen that borrows the game's camera, batch and font. It makes its
 * controller the input processor when shown. Each render clears to white and draws the background,
 * the play button, the player's selection row, a speed-stars line and the player's sentence text.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class CharacterScreen implements Screen {
    RunOnTitans game;
    public OrthographicCamera camera;
    public SpriteBatch batch;
    public BitmapFont font;
    public CharacterController controller;
    public Texture textureAgain;
    public Sprite sagain;
    Texture bg;
    GlyphLayout layout = new GlyphLayout();
    String str;

    public CharacterScreen(final RunOnTitans game) {
        this.game = game;
        camera = game.camera;
        batch = game.batch;
        font = game.font;
        // The font is the game's shared one, so this scale affects its other users; render sets it
        // again every frame.
        font.getData().setScale(0.5f, 0.5f);
        controller = new CharacterController(this);
        textureAgain = new Texture(Gdx.files.internal("data/gfx/menu/play.png"));
        sagain = new Sprite(textureAgain);
        sagain.setOrigin(0, 0);
        bg = new Texture(Gdx.files.internal("data/gfx/menu/charbg.png"));
        // Centres the button horizontally, with its top edge at 90% of the screen height, since
        // the origin is at its bottom-left.
        sagain.setPosition(RunOnTitans.w / 2 - sagain.getWidth() / 2, 9 * RunOnTitans.h / 10 - sagain.getHeight());
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(controller);
    }

    /**
     * Integer division truncates, e.g. 1500 gives "1K" and 2,500,000 gives "2M"; values below
     * 1000, negatives included, print as plain numbers.
     */
    String nFormatter(Integer x) {
        if (x >= 1000000000) return x / 1000000000 + "G";
        if (x >= 1000000) return x / 1000000 + "M";
        if (x >= 1000) return x / 1000 + "K";
        return x.toString();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(bg, 0, 0);
        sagain.draw(batch);
        game.player.drawChose(batch, game.totaltitans);
        font.getData().setScale(0.5f, 0.5f);
        str = game.player.getStats();
        font.draw(batch, str, RunOnTitans.w / 4, RunOnTitans.w / 2);
        str = game.player.getSentence(game.totaltitans);
        layout.setText(font, str);
        // The sentence is centred horizontally by its measured layout width.
        font.draw(batch, str, RunOnTitans.w / 2 - layout.width / 2, RunOnTitans.w * 0.1f);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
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
        font.dispose();
        textureAgain.dispose();
        bg.dispose();
    }
}
