package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D FixtureDef: shape, density and friction of a fixture to create.
 * The game sets density as {@code c} or {@code density} and friction as {@code b} or
 * {@code friction}; the one set counts.
 */
public class FixtureDef {
    static final float DEFAULT_FRICTION = 0.2f;

    public Shape shape;
    /** density. */
    public float density;
    /** friction. */
    public float friction = DEFAULT_FRICTION;
}
