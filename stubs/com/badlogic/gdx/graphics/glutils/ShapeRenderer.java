package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for libGDX's ShapeRenderer (plain: it draws nothing, and keeps the shape type it is
 * drawing and its colour, field f).
 */
public class ShapeRenderer {
    /** Stand-in for libGDX's ShapeRenderer.ShapeType. */
    public enum ShapeType {
        Filled, Line
    }

    /** The colour of the shapes drawn next. */
    public final Color color = new Color(1f, 1f, 1f, 1f);
    private ShapeType shapeType;
    private boolean disposed;

    /** begin(shapeType). */
    public void begin(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    /** End. */
    public void end() {
        shapeType = null;
    }

    /** setColor(r, g, b, a). */
    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    /** rect(x, y, width, height). */
    public void rect(float x, float y, float width, float height) {
    }

    /** ellipse(x, y, width, height). */
    public void ellipse(float x, float y, float width, float height) {
    }

    /** rect(x, y, width, height, col1, col2, col3, col4): corners coloured from bottom left, anticlockwise. */
    public void rect(float x, float y, float width, float height, Color col1, Color col2, Color col3, Color col4) {
    }

    /** Dispose. */
    public void dispose() {
        disposed = true;
    }

}
