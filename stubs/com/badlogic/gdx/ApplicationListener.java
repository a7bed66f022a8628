package com.badlogic.gdx;

/** Stand-in for libGDX's ApplicationListener: the life cycle the backend drives. */
public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
