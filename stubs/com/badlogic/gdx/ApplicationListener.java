package com.badlogic.gdx;

/**
 * Stand-in for libGDX's ApplicationListener: the life cycle the backend drives, under the names the
 * game's Game subclass overrides.
 */
public interface ApplicationListener {
    /** create */
    void create();

    /** resize */
    void resize(int width, int height);

    /** render */
    void render();

    /** pause */
    void pause();

    /** resume */
    void resume();

    /** dispose */
    void dispose();
}
