package com.badlogic.gdx.math;

/**
 * Stand-in for libGDX's Matrix4: a 4 by 4 matrix stored column by column in val (the M row
 * column constants give the index of each entry), starting as the identity.
 */
public class Matrix4 {
    public static final int M00 = 0;
    public static final int M11 = 5;
    public static final int M22 = 10;
    public static final int M03 = 12;
    public static final int M13 = 13;
    public static final int M23 = 14;
    public static final int M33 = 15;

    public final float[] val = new float[16];

    public Matrix4() {
        val[M00] = 1f;
        val[M11] = 1f;
        val[M22] = 1f;
        val[M33] = 1f;
    }
}
