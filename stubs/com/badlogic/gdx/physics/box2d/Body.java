package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's Box2D Body: a jbox2d body under the names the game calls. */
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
        // c/density and b/friction are one value under two names each: whichever was set counts.
        d.density = def.c != 0 ? def.c : def.density;
        d.friction = def.b != FixtureDef.DEFAULT_FRICTION ? def.b : def.friction;
        return new Fixture(this, body.createFixture(d));
    }

    /** getPosition. */
    public Vector2 d() {
        Vec2 p = body.getPosition();
        position.x = p.x;
        position.y = p.y;
        return position;
    }

    /** getTransform: {@code a} holds x, y, cos and sin of the angle. */
    public Transform e() {
        org.jbox2d.common.Transform xf = body.getTransform();
        transform.a[0] = xf.p.x;
        transform.a[1] = xf.p.y;
        transform.a[2] = xf.q.c;
        transform.a[3] = xf.q.s;
        return transform;
    }

    /** setTransform to (x, y), keeping the angle. */
    public void f(float x, float y) {
        body.setTransform(new Vec2(x, y), body.getAngle());
    }

    /** setTransform to the given position, keeping the angle. */
    public void g(Vector2 position) {
        f(position.x, position.y);
    }

    /** applyLinearImpulse at a world point; wakes the body. */
    public void a(Vector2 impulse, Vector2 point) {
        body.applyLinearImpulse(new Vec2(impulse.x, impulse.y), new Vec2(point.x, point.y));
    }

    /** getLinearVelocity. */
    public Vector2 getBody() {
        Vec2 v = body.getLinearVelocity();
        velocity.x = v.x;
        velocity.y = v.y;
        return velocity;
    }
}
