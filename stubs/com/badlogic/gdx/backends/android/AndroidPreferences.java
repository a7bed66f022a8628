package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

/** Stand-in for libGDX's AndroidPreferences: Preferences kept in SharedPreferences; flush() applies the puts. */
public class AndroidPreferences implements Preferences {
    /** The key of the play mode (the game's code does not name it). */
    static final String PLAY_MODE_KEY = "playMode";

    private final SharedPreferences sharedPrefs;
    private SharedPreferences.Editor editor;

    public AndroidPreferences(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = sharedPrefs.edit();
        }
        return editor;
    }

    @Override
    public boolean getBoolean(String key) {
        return sharedPrefs.getBoolean(key, false);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    @Override
    public int getPlayMode() {
        return sharedPrefs.getInt(PLAY_MODE_KEY, 1);
    }

    @Override
    public void putPlayMode(int mode) {
        edit().putInt(PLAY_MODE_KEY, mode);
    }

    @Override
    public void flush() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }
}
