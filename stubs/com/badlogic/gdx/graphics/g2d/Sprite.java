package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libGDX's Sprite: a texture region with a position, a size, an origin and a scale;
 * drawing hands it to the batch, which draws nothing.
 */
public class Sprite extends TextureRegion {
    private float x;
    private float y;
    public float width;
    public float height;
    private float originX;
    private float originY;
    public float scaleX = 1f;
    public float scaleY = 1f;
    /** The vertices must be rebuilt before the next draw. */
    public boolean dirty = true;
    private final Color color = new Color(1f, 1f, 1f, 1f);

    /** A sprite the size of the whole texture, its origin at the centre. */
    public Sprite(Texture texture) {
        this(new TextureRegion(texture));
    }

    /** A sprite the size of the region, its origin at the centre. */
    public Sprite(TextureRegion region) {
        super(region);
        setSize(Math.abs(region.regionWidth), Math.abs(region.regionHeight));
        setOrigin(width / 2, height / 2);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        dirty = true;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        dirty = true;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
        dirty = true;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /** The tint; its alpha fades the sprite. */
    public Color getColor() {
        return color;
    }

    public void setAlpha(float alpha) {
        color.a = Math.max(0f, Math.min(1f, alpha));
    }

    /** At its position and size. */
    public void draw(Batch batch) {
        batch.draw(this, x, y, width, height);
    }
}
