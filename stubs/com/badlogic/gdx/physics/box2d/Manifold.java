package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D Manifold: the old manifold handed to preSolve (the game reads nothing from it). */
public class Manifold {
}
