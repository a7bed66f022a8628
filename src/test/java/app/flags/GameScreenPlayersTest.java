package app.flags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.Driver;
import app.model.MultiplayerMatch;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game for several players (mode 2), played through the menu's Play swipe. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h720dp-land-mdpi")
public class GameScreenPlayersTest {
    // Indices in GameScreen.enemyActors: Play (9), players/rounds/energy (10-12), first name (13), Back (18).
    static final int PLAY = 4, PLAYERS = 5, ROUNDS = 6, ENERGY = 7, NAME = 8, BACK = 13;

    private Driver d;

    /** Menu: swipe Play right (several players), tap it, tap the loaded screen: the setup panel. */
    private GameScreen startMatch() {
        d = Driver.start().idle(30);
        Actor play = ((MenuScreen) d.screen()).tiles[11];
        float x = play.getX() + play.getWidth() / 2, y = play.getY() + play.getHeight() / 2;
        d.drag(x, y, x + 200, y).tap(x + 40, y).waitFor(LoadingScreen.class).idle(120).tap(480, 360);
        return (GameScreen) d.waitFor(GameScreen.class).idle(30).screen();
    }

    private GameScreen button(GameScreen g, int index) {
        d.tap(g.buttons[index]).idle(30);
        return g;
    }

    /** Starts the turn from the setup panel: Play opens the names panel, Play there starts. */
    private GameScreen play(GameScreen g) {
        return button(button(g, PLAY), PLAY);
    }

    /** Jumps onto the platforms above until `floors` are climbed, then into a gap; waits for the score panel. */
    private GameScreen playTurn(GameScreen g, int floors) {
        for (int i = 0; i < 40 && !GameScreen.dropping; i++) {
            int left = g.hero.column - 1, right = g.hero.column + 1;
            boolean leftGap = left < 0 || g.worldLayout.grid[1][left] == 0;
            boolean rightGap = right > 6 || g.worldLayout.grid[1][right] == 0;
            boolean land = GameScreen.floors < floors || (!leftGap && !rightGap);
            // After touching a grandma (state 4) the next jump goes the other way.
            d.tap((land != leftGap) != (g.hero.state == 4) ? 100 : 860, 300);
            for (int j = 0; j < 120 && g.hero.state == 2; j++) {
                d.idle(1);
            }
            d.idle(5);
        }
        for (int i = 0; i < 600 && !(g.hud.resultShown && g.hud.winnerShown); i++) {
            d.idle(1);
        }
        // The panel's buttons grow in over ten frames.
        d.idle(15);
        return g;
    }

    /** A tap on the left half makes the hero jump only while a turn is on. */
    private boolean tapMovesTheHero() {
        d.tap(100, 300).idle(5);
        return GameScreen.runStarted;
    }

    @Test
    public void setupAsksForPlayersRoundsAndEnergy() {
        GameScreen g = startMatch();
        assertTrue(g.hud.pauseShown);
        d.tap(g.buttons[PLAYERS]).answer("7");
        d.tap(g.buttons[ROUNDS]).answer("three");
        d.tap(g.buttons[ENERGY]).answer("250");
        assertEquals(5, MultiplayerMatch.playerCount);
        assertEquals(1, MultiplayerMatch.roundCount);
        assertEquals(300, MultiplayerMatch.turnEnergy);
        d.tap(g.buttons[PLAYERS]).answer("0");
        d.tap(g.buttons[ENERGY]).answer("999");
        assertEquals(2, MultiplayerMatch.playerCount);
        assertEquals(340, MultiplayerMatch.turnEnergy);
    }

    @Test
    public void namesPanelTakesNamesGoesBackAndStartsTheFirstTurn() {
        GameScreen g = button(startMatch(), PLAY);
        assertTrue(g.hud.resultShown);
        d.tap(g.buttons[NAME + 1]).answer("Bernadette-Josephine");
        assertEquals("Bernadette-Jose", MultiplayerMatch.names[1]);
        button(g, BACK);
        assertTrue(g.hud.pauseShown);
        assertFalse(g.hud.resultShown);
        assertFalse(tapMovesTheHero());
        button(button(g, PLAY), PLAY);
        assertTrue(MultiplayerMatch.started);
        assertFalse(g.hud.resultShown);
        assertTrue(tapMovesTheHero());
    }

    @Test
    public void eachTurnRollsUpItsTotalAndPlayStartsTheNextThroughLoading() {
        GameScreen g = startMatch();
        d.tap(g.buttons[ENERGY]).answer("330");
        playTurn(play(g), 1);
        assertEquals(GameScreen.floors, MultiplayerMatch.roundScores[0]);
        assertEquals(MultiplayerMatch.roundScores[0], MultiplayerMatch.totals[0]);
        assertEquals(MultiplayerMatch.totals[0], g.hud.rollScore, 0f);
        assertEquals(1, MultiplayerMatch.currentPlayer);
        d.tap(g.buttons[PLAY]).waitFor(LoadingScreen.class).waitFor(GameScreen.class).idle(10);
        GameScreen next = (GameScreen) d.screen();
        assertEquals(330f, next.hud.meter().getMaxEnergy(), 0f);
        assertEquals(330f, next.hud.meter().getEnergy(), 0f);
        assertTrue(tapMovesTheHero());
    }

    @Test
    public void lastRoundMarksTheWinnerAndTheMenuStartsANewMatch() {
        GameScreen g = playTurn(play(startMatch()), 2);
        d.tap(g.buttons[PLAY]).waitFor(LoadingScreen.class).waitFor(GameScreen.class).idle(10);
        g = playTurn((GameScreen) d.screen(), 0);
        assertTrue(MultiplayerMatch.finished);
        // The first player climbed more: the highest total, which marks the winner's row.
        assertTrue(MultiplayerMatch.totals[0] > MultiplayerMatch.totals[1]);
        assertEquals(MultiplayerMatch.totals[0], MultiplayerMatch.bestTotal);
        assertTrue(g.hud.winnerShown);
        d.tap(g.buttons[0]).waitFor(MenuScreen.class).idle(30);
        Actor play = ((MenuScreen) d.screen()).tiles[11];
        d.tap(play).waitFor(LoadingScreen.class).idle(120).tap(480, 360);
        g = (GameScreen) d.waitFor(GameScreen.class).idle(30).screen();
        assertFalse(MultiplayerMatch.finished);
        assertFalse(MultiplayerMatch.started);
        assertArrayEquals(new int[5], MultiplayerMatch.totals);
        assertTrue(g.hud.pauseShown);
    }
}
