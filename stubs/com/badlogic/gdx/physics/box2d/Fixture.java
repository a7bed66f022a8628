package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's Box2D Fixture: a jbox2d fixture with its body and the game's user data. */
public class Fixture {
    /** The body this fixture belongs to. */
    public final Body body;
    public Object userData;
    private final org.jbox2d.dynamics.Fixture fixture;

    Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
        this.body = body;
        this.fixture = fixture;
        fixture.setUserData(this);
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    /** Whether the world point (x, y) lies inside the fixture's shape. */
    public boolean testPoint(float x, float y) {
        return fixture.testPoint(new Vec2(x, y));
    }
}
