package com.badlogic.gdx.scenes.scene2d;

/**
 * Stand-in for libGDX's scene2d InputEvent: a touch in stage coordinates, with its pointer and
 * button, the actor it hit (target) and the actor whose listener is being told (listenerActor).
 * Each listener is told the point in its own actor's local coordinates.
 */
public class InputEvent {
    enum Type {
        touchDown, touchDragged, touchUp
    }

    Type type;
    float stageX;
    float stageY;
    int pointer;
    int button;
    Actor target;
    Actor listenerActor;
    boolean handled;
}
