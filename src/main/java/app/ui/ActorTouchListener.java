/*
 * Handles touches on a scene2d actor, with the action picked by the integer mode given at
 * construction. Mode 0 sets a RoundResultActor's stageTime to 3.5 while its banner is showing,
 * mode 1 writes a fixed log line, and any other mode does nothing on press; release is ignored.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public final class ActorTouchListener extends InputListener {
    public final Actor target;
    public final int mode;

    public ActorTouchListener(final Actor target,
                              final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean touchDown(final InputEvent event,
                                   final float x,
                                   final float y,
                                   final int pointer,
                                   final int button) {
        // Mode 0 needs target to be a RoundResultActor; any other actor makes the cast throw
        // ClassCastException on the first touch.
        if (mode == 0) {
            final RoundResultActor roundResultActor = (RoundResultActor)
                target;
            if (roundResultActor.bannerVisible) {
                roundResultActor.stageTime = 3.5f;
            }
        } else if (mode == 1) {
            Gdx.app.log("log",
                "masuk");
        }
        // Returning true for every mode claims the touch, so scene2d sends this pointer's touchUp
        // to this listener.
        return true;
    }

    @Override
    public final void touchUp(final InputEvent event,
                              final float x,
                              final float y,
                              final int pointer,
                              final int button) {

    }
}
