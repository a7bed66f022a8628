package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/** Stand-in for libGDX's Batch: the drawing interface (plain: it draws nothing). */
public interface Batch {
    void begin();

    void end();

    /** The tint of what is drawn next. */
    void setColor(float r, float g, float b, float a);

    void draw(TextureRegion region, float x, float y, float width, float height);

    /** A part of the texture starting at srcX, 0, scaled about the corner. */
    void draw(Texture texture, float x, float y, float width, float height, float scaleX, float scaleY,
            int srcX, int srcWidth, int srcHeight);

    void setProjectionMatrix(Matrix4 projection);
}
