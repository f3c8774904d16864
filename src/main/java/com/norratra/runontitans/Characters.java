/*
 * Roster of five characters with the index of the selected one. Drawing, spin, animation and size
 * queries go to the selected entry. setChar maps a touch x to a slot, keeps it within the
 * characters the score has unlocked, and sets the unlock message that getSentence returns.
 */
package com.norratra.runontitans;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norratra.runontitans.other.AssetsHelper;

class Characters {
    int currentChar = 0;
    Character[] CharacterArray;
    String str = "";

    public Characters() {
        currentChar = 0;
        // Unlock scores rise in order (0, 500, 1000, 2000, 3000), which setChar's counting relies
        // on.
        CharacterArray = new Character[5];
        CharacterArray[0] = new Character(AssetsHelper.get("eren_sprite"), AssetsHelper.get("player_shadow"), AssetsHelper.get("eren_die"), AssetsHelper.get("eren_ill"));
        CharacterArray[0].scoreAvailable = 0;
        CharacterArray[0].minspeed = 0f;
        CharacterArray[0].maxspeed = 0.5f;
        CharacterArray[1] = new Character(AssetsHelper.get("armin_sprite"), AssetsHelper.get("player_shadow"), AssetsHelper.get("armin_die"), AssetsHelper.get("armin_ill"));
        CharacterArray[1].scoreAvailable = 500;
        CharacterArray[1].minspeed = 0.2f;
        CharacterArray[1].maxspeed = 2f;
        CharacterArray[2] = new Character(AssetsHelper.get("levi_sprite"), AssetsHelper.get("player_shadow"), AssetsHelper.get("eren_die"), AssetsHelper.get("levi_ill"));
        CharacterArray[2].scoreAvailable = 1000;
        CharacterArray[2].minspeed = 0.5f;
        CharacterArray[2].maxspeed = 3.0f;
        CharacterArray[3] = new Character(AssetsHelper.get("mikasa_sprite"), AssetsHelper.get("player_shadow"), AssetsHelper.get("eren_die"), AssetsHelper.get("mikasa_ill"));
        CharacterArray[3].scoreAvailable = 2000;
        CharacterArray[3].minspeed = 0.8f;
        CharacterArray[3].maxspeed = 4.0f;
        CharacterArray[4] = new Character(AssetsHelper.get("annie_sprite"), AssetsHelper.get("player_shadow"), AssetsHelper.get("armin_die"), AssetsHelper.get("annie_ill"));
        CharacterArray[4].scoreAvailable = 3000;
        CharacterArray[4].minspeed = 0.8f;
        CharacterArray[4].maxspeed = 4.0f;
    }

    public void draw(SpriteBatch batch, boolean pause, Player p) {
        CharacterArray[currentChar].draw(batch, pause, p);
    }

    public void drawChose(SpriteBatch batch, int score) {
        for (int i = 0; i < CharacterArray.length; i++)
            CharacterArray[i].drawChose(batch, i, i, score, currentChar);
    }

    String nFormatter(Integer x) {
        if (x >= 1000000000) return x / 1000000000 + "G";
        if (x >= 1000000) return x / 1000000 + "M";
        if (x >= 1000) return x / 1000 + "K";
        return x.toString();
    }

    public void setChar(float x, float y, int score) {
        int oldcurrentChar = currentChar;
        // Slots are 40 px apart from x = 50; Math.round rounds halves up, so x = 110 gives slot 2.
        currentChar = Math.round((x - 50) / 40);
        // index of the highest character unlocked by the score
        int max = -1;
        for (int i = 0; i < CharacterArray.length; i++) {
            // Counting unlocked entries gives the last unlocked index only because thresholds
            // ascend; e.g. score 1200 unlocks 0 to 2, so max = 2.
            if (score >= CharacterArray[i].scoreAvailable) max++;
        }
        str = "";
        // A locked slot snaps back to the last unlocked one and shows the next threshold, e.g.
        // "Unlock at : 2K".
        if (currentChar > max) {
            currentChar = max;
            if (max + 1 < CharacterArray.length) {
                str = "Unlock at : " + nFormatter(CharacterArray[max + 1].scoreAvailable);
            } else {
                str = "";
            }
        } else {
            str = "";
            if (currentChar <= 0) currentChar = 0;
        }
        // Only a real change of selection restarts the new character's illustration slide from the
        // screen width.
        if (oldcurrentChar != currentChar) {
            CharacterArray[currentChar].x_ill = RunOnTitans.w;
        }
    }

    public float getHeight() {
        return CharacterArray[currentChar].getHeight();
    }

    public double getWidth() {
        return CharacterArray[currentChar].getWidth();
    }

    public void spin() {
        CharacterArray[currentChar].spin();
    }

    public Animation<TextureRegion> stareAnimation() {
        return CharacterArray[currentChar].stareAnimation;
    }

    public Animation<TextureRegion> dieAnimation() {
        return CharacterArray[currentChar].dieAnimation;
    }

    public TextureRegion[] stareFrames() {
        return CharacterArray[currentChar].stareFrames;
    }

    public TextureRegion[] dieFrames() {
        return CharacterArray[currentChar].dieFrames;
    }

    /**
     * Ignores its argument and returns the message from the last setChar.
     */
    public String getSentence(int totaltitans) {
        return str;
    }

    String strStats;

    public String getStats() {
        strStats = "Speed :";
        // One star per started unit of maxspeed: 0.5 gives one star, 2 gives two, 4.0 gives four.
        for (int i=0;i<CharacterArray[currentChar].maxspeed;i++) {
            strStats+="*";
        }
        return strStats;
    }

    public float getspeedMin() {
        return CharacterArray[currentChar].minspeed;
    }

    public float getspeedMax() {
        return CharacterArray[currentChar].maxspeed;
    }
}
