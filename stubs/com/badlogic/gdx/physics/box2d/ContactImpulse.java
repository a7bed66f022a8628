package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D ContactImpulse: handed to postSolve (the game reads nothing from it). */
public class ContactImpulse {
}
