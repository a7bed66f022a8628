package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** Stand-in for libGDX's Box2D Transform: a body's position and rotation. */
public class Transform {
    /** Holds x, y, cos and sin of the angle. */
    public final float[] vals = new float[4];
    /** A vector for the caller to fill from vals. */
    public Vector2 position = new Vector2();
}
