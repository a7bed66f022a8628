package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libGDX's Sprite: a texture region with a position, a size (fields l and m, read
 * also as width and height), an origin and a scale (fields q and r, with dirty flag s); drawing
 * hands it to the batch, which draws nothing.
 */
public class Sprite extends TextureRegion {
    private float x;
    private float y;
    /** Width. */
    public float l;
    public float width;
    /** Height. */
    public float m;
    public float height;
    private float originX;
    private float originY;
    /** Scale x. */
    public float q = 1f;
    /** Scale y. */
    public float r = 1f;
    /** Dirty: the vertices must be rebuilt before the next draw. */
    public boolean s = true;
    private final Color color = new Color(1f, 1f, 1f, 1f);

    /** A sprite the size of the whole texture, its origin at the centre. */
    public Sprite(Texture texture) {
        this(new TextureRegion(texture));
    }

    /** A sprite the size of the region, its origin at the centre. */
    public Sprite(TextureRegion region) {
        super(region);
        x(Math.abs(region.regionWidth), Math.abs(region.regionHeight));
        v(l / 2, m / 2);
    }

    /** setPosition. */
    public void w(float x, float y) {
        this.x = x;
        this.y = y;
        s = true;
    }

    /** setSize. */
    public void x(float width, float height) {
        this.l = width;
        this.width = width;
        this.m = height;
        this.height = height;
        s = true;
    }

    public void setSize(float width, float height) {
        x(width, height);
    }

    /** setOrigin. */
    public void v(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
        s = true;
    }

    public void setOrigin(float originX, float originY) {
        v(originX, originY);
    }

    /** getX. */
    public float o() {
        return x;
    }

    /** getY. */
    public float p() {
        return y;
    }

    /** getWidth. */
    public float n() {
        return l;
    }

    public float getWidth() {
        return n();
    }

    /** getHeight. */
    public float i() {
        return m;
    }

    public float getHeight() {
        return i();
    }

    /** getScaleX. */
    public float l() {
        return q;
    }

    /** getScaleY. */
    public float m() {
        return r;
    }

    /** The tint; its alpha fades the sprite. */
    public Color getColor() {
        return color;
    }

    public void setAlpha(float alpha) {
        color.d = Math.max(0f, Math.min(1f, alpha));
    }

    /** draw(batch): at its position and size. */
    public void g(Batch batch) {
        batch.E(this, x, y, l, m);
    }
}
