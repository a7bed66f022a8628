package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for libGDX's Gdx: the static access points to the running application, filled by
 * AndroidApplication.initialize.
 */
public class Gdx {
    public static Application app;
    public static AndroidGraphics graphics;
    public static AndroidInput input;
    public static AndroidFiles files;
    public static Net net;
    public static GL20 gl;
}
