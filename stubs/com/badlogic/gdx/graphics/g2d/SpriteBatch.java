/*
 * Keeps state only; begin and end skip the IllegalStateException libGDX throws when either comes
 * out of order.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's SpriteBatch (plain: it draws nothing, and keeps whether it is drawing,
 * its colour and its projection).
 */
public class SpriteBatch implements Batch {
    private boolean drawing;
    private final Color color = new Color(1f, 1f, 1f, 1f);
    private final Matrix4 projection = new Matrix4();
    private boolean disposed;

    @Override
    public void begin() {
        drawing = true;
    }

    @Override
    public void end() {
        drawing = false;
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    @Override
    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    @Override
    public void draw(Texture texture, float x, float y, float width, float height, float scaleX, float scaleY,
            int srcX, int srcWidth, int srcHeight) {
    }

    @Override
    public void setProjectionMatrix(Matrix4 projection) {
        System.arraycopy(projection.val, 0, this.projection.val, 0, 16);
    }

    public void dispose() {
        disposed = true;
    }
}
