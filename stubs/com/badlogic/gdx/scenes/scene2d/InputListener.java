package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX's scene2d InputListener: the game overrides touchDown, touchDragged and
 * touchUp. x/y are in the local coordinates of the actor the listener was added to. A listener
 * whose touchDown returns true takes the touch focus: the stage sends it the drags and the touchUp
 * of that pointer.
 */
public class InputListener {
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }

    /** Hands the event on to the method of its type; true if it was handled. */
    boolean handle(InputEvent event) {
        float[] local = event.listenerActor.stageToLocal(event.stageX, event.stageY);
        switch (event.type) {
            case touchDown:
                return touchDown(event, local[0], local[1], event.pointer, event.button);
            case touchDragged:
                touchDragged(event, local[0], local[1], event.pointer);
                return true;
            default:
                touchUp(event, local[0], local[1], event.pointer, event.button);
                return true;
        }
    }
}
