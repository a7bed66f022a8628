package com.badlogic.gdx;

import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for libGDX's Gdx: the static access points to the running application, filled by
 * AndroidApplication.initialize. Each pair (obfuscated name, plain name) holds the same object.
 */
public class Gdx {
    /** app */
    public static Application a;
    public static Application app;
    /** graphics */
    public static AndroidGraphics b;
    public static AndroidGraphics graphics;
    /** input */
    public static AndroidInput d;
    public static AndroidInput input;
    /** files */
    public static AndroidFiles e;
    public static AndroidFiles files;
    /** net */
    public static Net f;
    /** gl */
    public static GL20 g;
    public static GL20 gl;
}
