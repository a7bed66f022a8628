package com.badlogic.gdx;

/**
 * Stand-in for libGDX's InputProcessor: receives touches and keys. The game overrides keyDown as
 * {@code K} and touchDown as {@code f}; the other methods keep libGDX's names.
 */
public interface InputProcessor {
    /** keyDown */
    boolean keyDown(int keycode);

    /** touchDown */
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
