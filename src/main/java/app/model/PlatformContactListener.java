package app.model;

import app.flags.GameScreen;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * The round's contact listener. Only platforms hold the boy: pickups are found by testPoint, a
 * platform lets him pass while he rises, and while he drops (state 5) he falls through everything.
 * A platform he stands on (also while he dies, state 6, so a revive finds him there) is the one
 * the screen moves him onto and keeps for a rescue; coming down on it after a jump (state 2) is a
 * landing, which the screen counts and answers with the next rows.
 */
public final class PlatformContactListener implements ContactListener {
    public final Player hero;
    public final GameScreen screen;

    public PlatformContactListener(Player hero, LevelGenerator level, GameScreen screen) {
        this.hero = hero;
        this.screen = screen;
    }

    @Override
    public void beginContact(Contact contact) {
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
        Fixture other;
        if (contact.getFixtureA() == hero.fixture) {
            other = contact.getFixtureB();
        } else if (contact.getFixtureB() == hero.fixture) {
            other = contact.getFixtureA();
        } else {
            return;
        }
        int state = hero.getState();
        if (!"Platform".equals(other.userData) || state == 5 || hero.body.getLinearVelocity().y > 0) {
            contact.setEnabled(false);
            return;
        }
        screen.platformFixture = other;
        screen.platformSyncPending = true;
        if (state == 2) {
            screen.stepPending = true;
        }
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
