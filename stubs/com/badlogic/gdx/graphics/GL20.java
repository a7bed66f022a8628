package com.badlogic.gdx.graphics;

/** Stand-in for libGDX's GL20: the GL constants and calls the game uses (plain: the calls do nothing). */
public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000;
    int GL_BLEND = 0xBE2;

    default void glClearColor(float red, float green, float blue, float alpha) {
    }

    default void glClear(int mask) {
    }

    default void glEnable(int cap) {
    }

    default void glDisable(int cap) {
    }
}
