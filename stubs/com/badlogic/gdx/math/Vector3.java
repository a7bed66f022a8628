package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector3: a 3D vector with the members the game calls. */
public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The vector's x and y, with z = 0. */
    public Vector3(Vector2 v) {
        this(v.x, v.y, 0);
    }

    /** Copies the other vector's components into this one. */
    public Vector3 set(Vector3 v) {
        x = v.x;
        y = v.y;
        z = v.z;
        return this;
    }
}
