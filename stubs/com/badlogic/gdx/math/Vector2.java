package com.badlogic.gdx.math;

/** Stand-in for libGDX's Vector2: a 2D vector with the members the game calls. */
public class Vector2 {
    public float x;
    public float y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2(Vector2 v) {
        this(v.x, v.y);
    }

    public Vector2 set(Vector2 v) {
        x = v.x;
        y = v.y;
        return this;
    }

    /** Moves this vector the fraction alpha of the way to target (0 stays, 1 arrives), in place. */
    public Vector2 lerp(Vector2 target, float alpha) {
        float keep = 1 - alpha;
        x = x * keep + target.x * alpha;
        y = y * keep + target.y * alpha;
        return this;
    }

}
