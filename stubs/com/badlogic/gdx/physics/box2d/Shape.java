package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D Shape: holds the jbox2d shape a fixture copies. */
public abstract class Shape {
    final org.jbox2d.collision.shapes.Shape shape;

    Shape(org.jbox2d.collision.shapes.Shape shape) {
        this.shape = shape;
    }

    /** Nothing to free: jbox2d shapes live on the Java heap. */
    public void dispose() {
    }
}
