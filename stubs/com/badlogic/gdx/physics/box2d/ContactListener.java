package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Box2D ContactListener: told by the World about contacts between fixtures. */
public interface ContactListener {
    void beginContact(Contact contact);

    void endContact(Contact contact);

    void preSolve(Contact contact, Manifold oldManifold);

    void postSolve(Contact contact, ContactImpulse impulse);
}
