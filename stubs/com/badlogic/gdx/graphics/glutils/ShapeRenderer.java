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
    public final Color f = new Color(1f, 1f, 1f, 1f);
    private ShapeType shapeType;
    private boolean disposed;

    /** begin(shapeType). */
    public void f(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public void begin(ShapeType shapeType) {
        f(shapeType);
    }

    /** End. */
    public void L() {
        shapeType = null;
    }

    public void end() {
        L();
    }

    /** setColor(r, g, b, a). */
    public void C(float r, float g, float b, float a) {
        f.set(r, g, b, a);
    }

    public void setColor(float r, float g, float b, float a) {
        C(r, g, b, a);
    }

    /** rect(x, y, width, height). */
    public void r(float x, float y, float width, float height) {
    }

    public void rect(float x, float y, float width, float height) {
        r(x, y, width, height);
    }

    /** ellipse(x, y, width, height). */
    public void l(float x, float y, float width, float height) {
    }

    /** rect(x, y, width, height, col1, col2, col3, col4): corners coloured from bottom left, anticlockwise. */
    public void x(float x, float y, float width, float height, Color col1, Color col2, Color col3, Color col4) {
    }

    /** Dispose. */
    public void a() {
        disposed = true;
    }

    public void dispose() {
        a();
    }
}
