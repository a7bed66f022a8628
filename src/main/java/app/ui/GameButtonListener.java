/*
 * Turns touches on a button actor into requests stored in static GameScreen flags. A press sets
 * buttonSoundPending and, for most action codes, enlarges the sprite and nudges it. A release
 * shrinks the sprite back and then sets the flag or counter that matches the action code. Codes 4
 * and 5 instead open a share URL carrying the current floor count.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import app.asset.GameApp;
import app.flags.GameScreen;

public final class GameButtonListener extends InputListener {
    public final MovingSpriteActor actor;
    /**
     * Selects both the press feedback and the request made on release; a code with no branch below
     * still gets the resize and the sound flag.
     */
    public final int action;
    /**
     * Multiplies the texture size whenever the sprite is resized.
     */
    public final float scale;

    public GameButtonListener(MovingSpriteActor movingSpriteActor, int action,
            float scale) {
        this.actor = movingSpriteActor;
        this.action = action;
        this.scale = scale;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameScreen.buttonSoundPending = true;
        // these buttons are not resized on press
        if (action != 6 && action != 7 && action != 8 && action != 10 && action != 11 && action != 13
                && action != 14 && action != 15 && action != 16 && action != 17) {
            // Codes 9 and 18 use smaller sizes: a 200-pixel-wide texture at scale 1.5 becomes 210
            // wide when pressed, against 300 for other codes.
            if (action != 9 && action != 18) {
                actor.sprite.setSize(actor.sprite.texture.getWidth() * scale, actor.sprite.texture.getHeight() * scale);
            } else {
                actor.sprite.setSize(actor.sprite.texture.getWidth() * 0.7f * scale, actor.sprite.texture.getHeight() * 0.7f * scale);
            }
            // In mode 1 the press shifts the actor left and down by 5% of its sprite size; touchUp
            // adds the same amounts back.
            if (GameApp.mode == 1) {
                actor.position.x -= actor.spriteWidth * (0.05f);
                actor.position.y -= actor.spriteHeight * (0.05f);
            }
        }
        // Returning true claims the touch, which scene2d needs before it will deliver touchUp to
        // this listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (action != 6 && action != 7 && action != 8 && action != 10 && action != 11 && action != 13
                && action != 14 && action != 15 && action != 16 && action != 17) {
            if (action != 9 && action != 18) {
                // The released size is smaller than the pressed size: 0.9 against 1.0 times scale,
                // or 0.65 against 0.7 for codes 9 and 18.
                float width = actor.sprite.texture.getWidth() * 0.9f * scale;
                app.util.LayoutMath.fitSprite(actor.sprite.texture.getHeight(), 0.9f, scale, actor.sprite, width);
            } else {
                float width = actor.sprite.texture.getWidth() * 0.65f * scale;
                app.util.LayoutMath.fitSprite(actor.sprite.texture.getHeight(), 0.65f, scale, actor.sprite, width);
            }
            if (GameApp.mode == 1) {
                actor.position.x = actor.spriteWidth * (0.05f) + actor.position.x;
                actor.position.y = actor.spriteHeight * (0.05f) + actor.position.y;
            }
        }
        // Only one request is raised per release, chosen by the action code; codes matching no
        // branch set nothing.
        if (action == 1) {
            GameScreen.homeRequested = true;
        } else if (action == 2) {
            GameScreen.roomRequested = true;
        } else if (action == 3) {
            GameScreen.retryRequested = true;
        } else if (action == 4) {
            Gdx.app.getType();
            // The share text includes GameScreen.floors as read at release time.
            Gdx.net.openURI("https://www.facebook.com/dialog/feed?app_id=YOUR_FACEBOOK_APP_ID&display=touch&redirect_uri=https%3A%2F%2Fwww.facebook.com&link=https%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails?id=com.gamestudio.jump4love&picture=https%3A%2F%2Fgamestudio.example%2FGame_Logo%2Fjump4love.png&name=Jump+4+Love&caption=Come+join+me+to+prove+your+love!&description=I+just+jumped+" + GameScreen.floors + "+floors+in+my+journey+of+proving+my+love,+can+you?");
        } else if (action == 5) {
            Gdx.app.getType();
            Gdx.net.openURI("https://www.twitter.com/intent/tweet?text=I%20just%20jumped%20" + GameScreen.floors + "%20floors%20in%20my%20journey%20of%20proving%20my%20love,%20come%20join%20me%20at%20%23Jump4Love%20here%3A&url=http%3A%2F%2Fplay.google.com%2Fstore%2Fapps%2Fdetails?id=com.gamestudio.jump4love");
        } else if (action == 6) {
            GameScreen.nameInputPending = true;
        } else if (action == 7) {
            // Codes 7 and 8 step inputKind by +1 and -1 on each release.
            GameScreen.inputKind++;
        } else if (action == 8) {
            GameScreen.inputKind--;
        } else if (action == 9) {
            GameScreen.confirmPending = true;
        } else if (action == 10) {
            // Codes 10 to 12 share one pending flag and differ only in inputMode 0, 1 or 2.
            GameScreen.numberInputPending = true;
            GameScreen.inputMode = 0;
        } else if (action == 11) {
            GameScreen.numberInputPending = true;
            GameScreen.inputMode = 1;
        } else if (action == 12) {
            GameScreen.numberInputPending = true;
            GameScreen.inputMode = 2;
        } else if (action == 13) {
            // Codes 13 to 17 map to editIndex 0 to 4, that is editIndex = action - 13.
            GameScreen.textInputPending = true;
            GameScreen.editIndex = 0;
        } else if (action == 14) {
            GameScreen.textInputPending = true;
            GameScreen.editIndex = 1;
        } else if (action == 15) {
            GameScreen.textInputPending = true;
            GameScreen.editIndex = 2;
        } else if (action == 16) {
            GameScreen.textInputPending = true;
            GameScreen.editIndex = 3;
        } else if (action == 17) {
            GameScreen.textInputPending = true;
            GameScreen.editIndex = 4;
        } else if (action == 18) {
            GameScreen.resultClosePending = true;
        } else if (action == 100) {
            GameScreen.rescueActive = true;
        }
    }
}
