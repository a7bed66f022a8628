package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's OrthographicCamera: an orthographic projection of viewport size times
 * zoom, centred on the position.
 */
public class OrthographicCamera extends Camera {
    private static final float NEAR = 0f;
    private static final float FAR = 100f;

    public float zoom = 1f;

    public OrthographicCamera() {
    }

    /** A camera showing viewportWidth by viewportHeight world units, centred on 0, 0. */
    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        update();
    }

    @Override
    public void update() {
        float[] m = combined.val;
        java.util.Arrays.fill(m, 0f);
        m[Matrix4.M00] = 2 / (zoom * viewportWidth);
        m[Matrix4.M11] = 2 / (zoom * viewportHeight);
        m[Matrix4.M22] = -2 / (FAR - NEAR);
        m[Matrix4.M03] = -m[Matrix4.M00] * position.x;
        m[Matrix4.M13] = -m[Matrix4.M11] * position.y;
        m[Matrix4.M23] = -m[Matrix4.M22] * position.z - (FAR + NEAR) / (FAR - NEAR);
        m[Matrix4.M33] = 1f;
    }
}
