package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

/**
 * Stand-in for libGDX's ShapeRenderer (plain: it draws nothing, and keeps the shape type it is
 * drawing and its colour).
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

    public void begin(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public void end() {
        shapeType = null;
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public void rect(float x, float y, float width, float height) {
    }

    public void ellipse(float x, float y, float width, float height) {
    }

    /** Corners coloured from bottom left, anticlockwise. */
    public void rect(float x, float y, float width, float height, Color col1, Color col2, Color col3, Color col4) {
    }

    public void dispose() {
        disposed = true;
    }

}
