package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D PolygonShape: a jbox2d polygon. */
public class PolygonShape extends Shape {
    public PolygonShape() {
        super(new org.jbox2d.collision.shapes.PolygonShape());
    }

    /** A box centred on the body, with the given half width and half height. */
    public void setAsBox(float hx, float hy) {
        ((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(hx, hy);
    }
}
