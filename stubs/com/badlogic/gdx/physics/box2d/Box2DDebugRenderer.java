package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2DDebugRenderer (plain: it draws nothing). */
public class Box2DDebugRenderer {
    public void dispose() {
    }
}
