package com.badlogic.gdx.backends.android;

/** Stand-in for libGDX's AndroidApplicationConfiguration: the settings handed to initialize (none are read yet). */
public class AndroidApplicationConfiguration {
}
