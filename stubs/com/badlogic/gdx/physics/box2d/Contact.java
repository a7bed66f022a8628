package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D Contact: the two fixtures of a jbox2d contact; disabling it in
 * preSolve lets them pass through each other for this step.
 */
public class Contact {
    private org.jbox2d.dynamics.contacts.Contact contact;

    Contact wrap(org.jbox2d.dynamics.contacts.Contact contact) {
        this.contact = contact;
        return this;
    }

    public Fixture getFixtureA() {
        return (Fixture) contact.getFixtureA().getUserData();
    }

    public Fixture getFixtureB() {
        return (Fixture) contact.getFixtureB().getUserData();
    }

    public void setEnabled(boolean enabled) {
        contact.setEnabled(enabled);
    }
}
