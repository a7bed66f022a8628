package com.badlogic.gdx.utils;

/** Stand-in for libGDX's Align: alignment bits (1 center, 8 left). */
public class Align {
    public static final int left = 1 << 3;
}
