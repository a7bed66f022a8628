package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's Box2D Body: a jbox2d body. */
public class Body {
    private final org.jbox2d.dynamics.Body body;
    private final Vector2 position = new Vector2();
    private final Vector2 velocity = new Vector2();
    private final Transform transform = new Transform();

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
    }

    public Fixture createFixture(FixtureDef def) {
        org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
        d.shape = def.shape.shape;
        d.density = def.density;
        d.friction = def.friction;
        return new Fixture(this, body.createFixture(d));
    }

    public Vector2 getPosition() {
        Vec2 p = body.getPosition();
        position.x = p.x;
        position.y = p.y;
        return position;
    }

    /** Its vals hold x, y, cos and sin of the angle. */
    public Transform getTransform() {
        org.jbox2d.common.Transform xf = body.getTransform();
        transform.vals[0] = xf.p.x;
        transform.vals[1] = xf.p.y;
        transform.vals[2] = xf.q.c;
        transform.vals[3] = xf.q.s;
        return transform;
    }

    /** Moves the body to (x, y), keeping the angle. */
    public void setTransform(float x, float y) {
        body.setTransform(new Vec2(x, y), body.getAngle());
    }

    /** Moves the body to the given position, keeping the angle. */
    public void setTransform(Vector2 position) {
        setTransform(position.x, position.y);
    }

    /** Applies the impulse at a world point; wakes the body. */
    public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
        body.applyLinearImpulse(new Vec2(impulse.x, impulse.y), new Vec2(point.x, point.y));
    }

    public Vector2 getLinearVelocity() {
        Vec2 v = body.getLinearVelocity();
        velocity.x = v.x;
        velocity.y = v.y;
        return velocity;
    }
}
