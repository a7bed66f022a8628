package com.badlogic.gdx;

/** Stand-in for libGDX's InputProcessor: receives touches and keys. */
public interface InputProcessor {
    boolean keyDown(int keycode);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchUp(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);
}
