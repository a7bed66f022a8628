package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

/**
 * Stand-in for libGDX's Box2D World: hands the simulation on to jbox2d and forwards its contacts,
 * wrapped in {@link Contact}, to the game's listener.
 */
public class World {
    /** The contact listener; {@link #setContactListener} sets it too. */
    public ContactListener contactListener;

    private final org.jbox2d.dynamics.World world;
    private final Contact contact = new Contact();
    private final Manifold manifold = new Manifold();
    private final ContactImpulse impulse = new ContactImpulse();

    public World(Vector2 gravity) {
        world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
                if (contactListener != null) {
                    contactListener.beginContact(contact.wrap(c));
                }
            }

            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
                if (contactListener != null) {
                    contactListener.endContact(contact.wrap(c));
                }
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold old) {
                if (contactListener != null) {
                    contactListener.preSolve(contact.wrap(c), manifold);
                }
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
                if (contactListener != null) {
                    contactListener.postSolve(contact.wrap(c), impulse);
                }
            }
        });
    }

    public Body createBody(BodyDef def) {
        org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
        d.type = def.type.type;
        d.position.set(def.position.x, def.position.y);
        d.fixedRotation = def.fixedRotation;
        return new Body(world.createBody(d));
    }

    public void setContactListener(ContactListener listener) {
        contactListener = listener;
    }

    /** One fixed step of 1/60 s (6 velocity and 2 position iterations). */
    public void step() {
        world.step(1 / 60f, 6, 2);
    }

    /** Nothing to free: jbox2d holds no native memory. */
    public void dispose() {
    }
}
