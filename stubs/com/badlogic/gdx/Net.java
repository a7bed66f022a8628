package com.badlogic.gdx;

/** Stand-in for libGDX's Net: opens links. */
public interface Net {
    /** True when an application was started for the link. */
    boolean openURI(String uri);
}
