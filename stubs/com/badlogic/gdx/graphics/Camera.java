package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * Stand-in for libGDX's Camera: a position, a viewport size and the combined projection-view
 * matrix that update builds; project and unproject map between world and screen through that
 * matrix. The camera looks down -z with +y up and is never rotated.
 */
public abstract class Camera {
    /** Position in the world. */
    public final Vector3 position = new Vector3();
    /** Combined projection and view matrix, as of the last update. */
    public final Matrix4 combined = new Matrix4();
    public float viewportWidth;
    public float viewportHeight;

    /** Rebuilds the combined matrix from position and viewport. */
    public abstract void update();

    /** World to screen coordinates (origin bottom left) over the whole screen, in place. */
    public Vector3 project(Vector3 worldCoords) {
        return project(worldCoords, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    public Vector3 project(Vector3 worldCoords, float viewportX, float viewportY, float viewportWidth,
            float viewportHeight) {
        float[] m = combined.val;
        float x = m[Matrix4.M00] * worldCoords.x + m[Matrix4.M03];
        float y = m[Matrix4.M11] * worldCoords.y + m[Matrix4.M13];
        float z = m[Matrix4.M22] * worldCoords.z + m[Matrix4.M23];
        worldCoords.x = viewportWidth * (x + 1) / 2 + viewportX;
        worldCoords.y = viewportHeight * (y + 1) / 2 + viewportY;
        worldCoords.z = (z + 1) / 2;
        return worldCoords;
    }

    /** Screen coordinates (origin top left) to world coordinates, in place. */
    public Vector3 unproject(Vector3 screenCoords, float viewportX, float viewportY, float viewportWidth,
            float viewportHeight) {
        float[] m = combined.val;
        float x = 2 * (screenCoords.x - viewportX) / viewportWidth - 1;
        float y = 2 * (Gdx.graphics.getHeight() - screenCoords.y - viewportY) / viewportHeight - 1;
        float z = 2 * screenCoords.z - 1;
        screenCoords.x = (x - m[Matrix4.M03]) / m[Matrix4.M00];
        screenCoords.y = (y - m[Matrix4.M13]) / m[Matrix4.M11];
        screenCoords.z = (z - m[Matrix4.M23]) / m[Matrix4.M22];
        return screenCoords;
    }
}
