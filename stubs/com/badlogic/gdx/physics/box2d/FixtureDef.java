package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D FixtureDef: shape, density and friction of a fixture to create. */
public class FixtureDef {
    static final float DEFAULT_FRICTION = 0.2f;

    public Shape shape;
    public float density;
    public float friction = DEFAULT_FRICTION;
}
