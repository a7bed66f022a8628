package app.flags;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.model.LevelGenerator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.audio.Music;

/**
 * Input listener that moves the hero left or right on the A/D keys or on a tap
 * in the left or right half of the screen. A tap while the side panel is shown
 * dismisses it and, if the music setting is on, sets up the music track.
 */
public final class GameInputListener extends InputAdapter {

    /** Reference to GameScreen backing state. */
    public final GameScreen game;

    /** Initializes listener with GameScreen context. */
    public GameInputListener(final GameScreen game) {
        this.game = game;
    }

    // key handler: 29 is the A key (left), 32 the D key (right)
    @Override
    public final boolean keyDown(final int keycode) {
        // While the side panel is shown every key is swallowed and reported handled. Only a touch
        // dismisses the panel.
        if (game.hud.showSidePanel) {
            return true;
        }
        // A move only starts when the hero is at rest. State 2, a nonzero body x, falling or
        // dropping turn the key into a no-op that still returns true.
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
            // Indices 0 through 4 are all cleared, so stepHits must hold at least five entries.
            hits[2] = false;
            hits[3] = false;
            hits[4] = false;
            hits[0] = false;
            hits[1] = false;
            // runStarted only ever goes from false to true here.
            if (!GameScreen.runStarted) {
                GameScreen.runStarted = true;
            }
            // hero.state is read after move, so this branch follows the state the move produced.
            // State 5 starts a drop and plays the landing sound. Any other state copies column
            // into lastColumn and raises floors.
            if (game.hero.state != 5) {
                game.lastColumn = game.hero.column;
                GameScreen.floors++;
                if (sound) {
                    jumpSound.play();
                }
            } else {
                // Once dropping is true, the guard above refuses every further key until it is
                // cleared.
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
    public final boolean touchDown(final int x, final int y, final int pointer, final int button) {
        // touchCount is reset on every touch and ends at 0, 1 or 2. It is refreshed even when the
        // touch only dismisses the panel or the guard refuses the move.
        game.touchCount = 0;
        for (int i = 0; i < 20; i++) {
            if (Gdx.app.getInput().isTouched(i)) {
                game.touchCount++;
                if (game.touchCount >= 2) {
                    break;
                }
            }
        }
        // if side panel active dismiss on touch
        if (game.hud.showSidePanel) {
            game.hud.showSidePanel = false;
            // The music track is set up only when the "music" preference is true. Otherwise
            // dismissing changes nothing else.
            if (GameApp.preferences.getBoolean("music")) {
                GameApp.music = GameApp.assets.get(Music.class, AssetPaths.musicPath);
                GameApp.music.setLooping(true);
                GameApp.music.setVolume(0.5f);
                GameApp.music.play();
            }
            // The dismissing tap never moves the hero.
            game.rescued = false;
            return true;
        }
        if (game.hero.state == 2
            || game.hero.body.getLinearVelocity().x != 0f
            || GameScreen.falling
            || GameScreen.dropping) {
            game.rescued = false;
            return true;
        }
        // This is an integer half: with Gdx.graphics.width = 801 it is 400. A tap at x = 400 matches neither
        // branch, so nothing moves and only rescued is cleared.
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
        // Every path through this handler ends with rescued false.
        game.rescued = false;
        return true;
    }
}
