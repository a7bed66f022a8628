package app.flags;

import app.model.LevelGenerator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;

/**
 * Input listener that moves the hero left or right on the A/D keys or on a tap
 * in the left or right half of the screen, without side-panel handling.
 */
public final class SimpleInputListener extends InputAdapter {

    /** Reference to backing GameScreen. */
    public final GameScreen game;

    /** Initializes listener with GameScreen context. */
    public SimpleInputListener(final GameScreen game) {
        this.game = game;
    }

    // key handler: 29 is the A key (left), 32 the D key (right)
    @Override
    public final boolean keyDown(final int keycode) {
        // Unlike GameInputListener there is no side-panel check. Keys act as soon as the hero is
        // at rest: state not 2, body x zero, not falling and not dropping.
        if (game.hero.state == 2
            || game.hero.body.getLinearVelocity().x != 0f
            || GameScreen.falling
            || GameScreen.dropping) {
            return true;
        }
        final com.badlogic.gdx.audio.Sound jumpSound = game.jumpSound;
        final com.badlogic.gdx.audio.Sound fallSound = game.fallSound;
        final boolean[] hits = game.stepHits;
        final LevelGenerator level = game.worldLayout;
        final boolean sound = game.soundOn;

        if (keycode == 29) {
            game.hero.move(1, level);
            // Indices 0 through 4 are cleared, so stepHits needs at least five entries.
            hits[2] = false;
            hits[3] = false;
            hits[4] = false;
            hits[0] = false;
            hits[1] = false;
            // runStarted only ever goes from false to true here.
            if (!GameScreen.runStarted) {
                GameScreen.runStarted = true;
            }
            // This branches on the state move left behind. State 5 starts a drop, which blocks
            // further input until dropping is cleared. Any other state copies column into lastColumn
            // and raises floors.
            if (game.hero.state != 5) {
                game.lastColumn = game.hero.column;
                GameScreen.floors++;
                if (sound) {
                    jumpSound.play();
                }
            } else {
                GameScreen.dropping = true;
                if (sound) {
                    fallSound.play();
                }
            }
            game.rescued = false;
        } else if (keycode == 32) {
            game.hero.move(2, level);
            hits[2] = false;
            hits[3] = false;
            hits[4] = false;
            hits[0] = false;
            hits[1] = false;
            if (!GameScreen.runStarted) {
                GameScreen.runStarted = true;
            }
            if (game.hero.state != 5) {
                game.lastColumn = game.hero.column;
                GameScreen.floors++;
                if (sound) {
                    jumpSound.play();
                }
            } else {
                GameScreen.dropping = true;
                if (sound) {
                    fallSound.play();
                }
            }
            game.rescued = false;
        }
        return true;
    }

    // touch handler: counts touched pointers (stopping at 2), then moves by screen half
    @Override
    public final boolean touchDown(final int x, final int y,
                                     final int pointer, final int button) {
        // touchCount ends at 0, 1 or 2. It is refreshed even when the guard below then refuses the
        // move.
        game.touchCount = 0;
        for (int i = 0; i < 20; i++) {
            if (Gdx.app.getInput().isTouched(i)) {
                game.touchCount++;
                if (game.touchCount >= 2) {
                    break;
                }
            }
        }
        if (game.hero.state == 2
            || game.hero.body.getLinearVelocity().x != 0f
            || GameScreen.falling
            || GameScreen.dropping) {
            return true;
        }
        // This is an integer half: with Gdx.graphics.width = 801 it is 400. A tap at x = 400 falls in neither
        // branch and nothing moves.
        final int halfScreen = Gdx.graphics.width / 2;
        final com.badlogic.gdx.audio.Sound jumpSound = game.jumpSound;
        final com.badlogic.gdx.audio.Sound fallSound = game.fallSound;
        final boolean[] hits = game.stepHits;
        final LevelGenerator level = game.worldLayout;
        final boolean sound = game.soundOn;
        if (x < halfScreen) {
            game.hero.move(1, level);
            hits[2] = false;
            hits[3] = false;
            hits[4] = false;
            hits[0] = false;
            hits[1] = false;
            if (!GameScreen.runStarted) {
                GameScreen.runStarted = true;
            }
            if (game.hero.state != 5) {
                game.lastColumn = game.hero.column;
                GameScreen.floors++;
                if (sound) {
                    jumpSound.play();
                }
            } else {
                GameScreen.dropping = true;
                if (sound) {
                    fallSound.play();
                }
            }
        } else if (x > Gdx.graphics.width / 2) {
            game.hero.move(2, level);
            hits[2] = false;
            hits[3] = false;
            hits[4] = false;
            hits[0] = false;
            hits[1] = false;
            if (!GameScreen.runStarted) {
                GameScreen.runStarted = true;
            }
            if (game.hero.state != 5) {
                game.lastColumn = game.hero.column;
                GameScreen.floors++;
                if (sound) {
                    jumpSound.play();
                }
            } else {
                GameScreen.dropping = true;
                if (sound) {
                    fallSound.play();
                }
            }
        }
        // This touch handler leaves rescued unchanged on every path, unlike the key handler.
        return true;
    }
}
