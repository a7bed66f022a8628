/*
 * Handles presses on a SlidingButton: a press queues a click sound, sets the icon to full scale
 * and moves the shared offset back by 5% of the button size, and the release restores the 0.9 size
 * and the offset. Because mode is fixed at 1, every release also sets MenuScreen.unloadCredits.
 */
package app.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import app.flags.MenuScreen;

public final class SlidingButtonListener extends InputListener {

    /**
     * The same Vector2 the SlidingButton draws with, so shifting it here moves the painted icon.
     */
    public final Vector2 offset;
    public final SlidingButton button;
    public final float scale;
    public final int mode = 1;

    public SlidingButtonListener(SlidingButton slidingButton, float scale, Vector2 offset) {
        button = slidingButton;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        MenuScreen.buttonSoundPending = true;
        this.button.icon.setSize(this.button.icon.texture.getWidth()*scale,this.button.icon.texture.getHeight()*scale);
        offset.x -= this.button.buttonWidth*0.05f;
        offset.y -= this.button.buttonHeight*0.05f;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.button.icon.setSize(this.button.icon.texture.getWidth()*0.9f*scale,this.button.icon.texture.getHeight()*0.9f*scale);
        offset.x += this.button.buttonWidth*0.05f;
        offset.y += this.button.buttonHeight*0.05f;
        if (mode == 1) {
            MenuScreen.unloadCredits = true;
        }
    }
}
