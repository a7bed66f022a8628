package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.Camera;

/**
 * Stand-in for libGDX's ExtendViewport: shows at least the minimum world size and fills the whole
 * screen by extending the world in the screen's longer direction (without bars).
 */
public class ExtendViewport extends Viewport {
    private final float minWorldWidth;
    private final float minWorldHeight;

    public ExtendViewport(float minWorldWidth, float minWorldHeight, Camera camera) {
        super(camera);
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
    }

    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        if (screenWidth * minWorldHeight >= screenHeight * minWorldWidth) {
            setWorldSize(minWorldHeight * screenWidth / screenHeight, minWorldHeight);
        } else {
            setWorldSize(minWorldWidth, minWorldWidth * screenHeight / screenWidth);
        }
        setScreenBounds(0, 0, screenWidth, screenHeight);
        apply(centerCamera);
    }
}
