package com.badlogic.gdx;

/**
 * Stand-in for libGDX's Preferences: named values kept between runs. Puts are kept until flush()
 * stores them.
 */
public interface Preferences {
    /** False when absent. */
    boolean getBoolean(String key);

    void putBoolean(String key, boolean value);

    /** The stored play mode (1 when none was stored). Its key is not in the game's code. */
    int getPlayMode();

    /** Stores the play mode. */
    void putPlayMode(int mode);

    void flush();
}
