package com.badlogic.gdx;

/**
 * Stand-in for libGDX's ApplicationListener: the life cycle the backend drives, under the names the
 * game's Game subclass overrides.
 */
public interface ApplicationListener {
    /** create */
    void e();

    /** resize */
    void d(int width, int height);

    /** render */
    void f();

    /** pause */
    void b();

    /** resume */
    void c();

    /** dispose */
    void a();
}
