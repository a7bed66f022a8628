package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Screen. The game's screens override either the plain names or the
 * obfuscated ones ({@code a} show, {@code e} render, {@code d} resize, {@code b} pause, {@code c}
 * resume, {@code h} hide); Game calls the plain names, which hand on to the obfuscated ones unless
 * a screen overrides them.
 */
public interface Screen {
    default void show() {
        a();
    }

    default void render(float delta) {
        e(delta);
    }

    default void resize(int width, int height) {
        d(width, height);
    }

    default void pause() {
        b();
    }

    default void resume() {
        c();
    }

    default void hide() {
        h();
    }

    default void dispose() {
    }

    /** show */
    default void a() {
    }

    /** render */
    default void e(float delta) {
    }

    /** resize */
    default void d(int width, int height) {
    }

    /** pause */
    default void b() {
    }

    /** resume */
    default void c() {
    }

    /** hide */
    default void h() {
    }
}
