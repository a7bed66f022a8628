package com.badlogic.gdx;

/** Stand-in for libGDX's Screen: each life-cycle call does nothing unless a screen overrides it. */
public interface Screen {
    default void dispose() {
    }

    default void show() {
    }

    default void render(float delta) {
    }

    default void resize(int width, int height) {
    }

    default void pause() {
    }

    default void resume() {
    }

    default void hide() {
    }
}
