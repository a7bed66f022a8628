package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * Stand-in for libGDX's Viewport: a world size shown on an area of the screen through its camera;
 * maps screen to world coordinates and back.
 */
public abstract class Viewport {
    private final Camera camera;
    private float worldWidth;
    private float worldHeight;
    private int screenX;
    private int screenY;
    private int screenWidth;
    private int screenHeight;

    protected Viewport(Camera camera) {
        this.camera = camera;
    }

    /** Fits the world to a screen of this size, then applies it. */
    public abstract void update(int screenWidth, int screenHeight, boolean centerCamera);

    public Camera getCamera() {
        return camera;
    }

    protected void setWorldSize(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    protected void setScreenBounds(int screenX, int screenY, int screenWidth, int screenHeight) {
        this.screenX = screenX;
        this.screenY = screenY;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /** Gives the camera the world size (and with centerCamera puts it at the world's middle) and updates it. */
    public void apply(boolean centerCamera) {
        camera.viewportWidth = worldWidth;
        camera.viewportHeight = worldHeight;
        if (centerCamera) {
            camera.position.x = worldWidth / 2;
            camera.position.y = worldHeight / 2;
            camera.position.z = 0;
        }
        camera.update();
    }

    /** Screen coordinates (origin top left) to world coordinates, in place. */
    public Vector2 unproject(Vector2 screenCoords) {
        Vector3 point = new Vector3(screenCoords.x, screenCoords.y, 1);
        camera.unproject(point, screenX, screenY, screenWidth, screenHeight);
        screenCoords.x = point.x;
        screenCoords.y = point.y;
        return screenCoords;
    }
}
