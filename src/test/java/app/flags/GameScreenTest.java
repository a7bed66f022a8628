/*
 * Drives whole rounds of the jumping game through the real app under Robolectric on a 960 by 720
 * landscape screen, and checks what each round does to the hero, the camera, the energy meter, the
 * saved profile and the result panel. Each test starts the app through Driver, reaches a
 * GameScreen with play(), then moves the hero with jump() and waits on game state with until(),
 * which advances the app one frame at a time. Round counters are static fields of GameScreen and
 * totals live in AssetPaths.saveManager.profile, so assertions compare values taken before and
 * after single jumps.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import app.Driver;
import app.asset.AssetPaths;
import app.asset.GameApp;
import app.asset.GameState;
import app.hud.AchievementPopup;
import app.ui.MovingSpriteActor;

import com.badlogic.gdx.Gdx;
import com.vorsz.jump4love.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h720dp-land-mdpi")
public class GameScreenTest {

    /** Starts the app with one each of the given power-ups (storage items 1 to 6 as 0 to 5) equipped. */
    private static Driver start(int... powerUps) {
        Driver d = Driver.start();
        // Each power-up i adds 10^(5 - i) to levels[4], one decimal digit per slot: start(0, 1, 2,
        // 3, 4, 5) gives 111111 and start(5) gives 1, the values later tests see drop to 0 or
        // stay.
        for (int i : powerUps) {
            AssetPaths.saveManager.profile.getItem(4, i).count = 1;
            AssetPaths.saveManager.profile.levels[4] += (int) Math.pow(10, 5 - i);
        }
        return d;
    }

    /** Menu -> Play -> the loading screen, tapped once everything is loaded -> the round. */
    private static GameScreen play(Driver d) {
        d.tap(((MenuScreen) d.screen()).tiles[11]).waitFor(LoadingScreen.class);
        // Tile 11 is the menu's Play tile; the centre tap (480, 360 on the 960 by 720 screen) is
        // sent only once the asset manager reports full progress, because the loading screen waits
        // for a tap after loading.
        until(d, () -> GameApp.assets.getProgress() == 1);
        d.tap(480, 360);
        return (GameScreen) d.waitFor(GameScreen.class).idle(5).screen();
    }

    /**
     * Advances one frame at a time for at most 25000 frames until the condition holds, then
     * asserts it, so a state that never comes fails the test instead of hanging it.
     */
    private static void until(Driver d, BooleanSupplier done) {
        for (int i = 0; i < 25000 && !done.getAsBoolean(); i++) {
            d.idle(1);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * True when the column lies within the seven columns 0 to 6 and row 1 of the grid has a
     * platform there; columns -1 and 7 are off the edge.
     */
    private static boolean platform(GameScreen g, int column) {
        return column >= 0 && column < 7 && g.worldLayout.grid[1][column] == 1;
    }

    /** Presses A or D toward a platform of the next row (or where none is) and plays until he stands or drops. */
    private static void jump(Driver d, GameScreen g, boolean onto) {
        boolean right = platform(g, g.hero.column + 1);
        // Jumping off needs a side without a platform; when both neighbours have one, he first
        // jumps onto the next row and then tries again from there.
        if (!onto && right && platform(g, g.hero.column - 1)) {
            jump(d, g, true);
            jump(d, g, false);
            return;
        }
        // Reads as (right == onto) == (state != 4): normally D when the wanted side is the right
        // one and A otherwise, and the other key in state 4, where the keys are reversed. Example:
        // onto true, no platform to the right, state 1 gives false == true, which is false, so A.
        d.key(right == onto == (g.hero.state != 4) ? KeyEvent.KEYCODE_D : KeyEvent.KEYCODE_A);
        // He counts as done when the drop starts, or when he has left state 2 and has no sideways
        // speed, which is how a landing shows.
        until(d, () -> GameScreen.dropping || g.hero.state != 2 && g.hero.body.getLinearVelocity().x == 0);
    }

    /** Waits for the second-chance offer, taps its Use button and plays until the boy is back. */
    private static void use(Driver d, GameScreen g) {
        until(d, () -> g.resultActor.isDialogVisible);
        // The last entry of buttons is tapped as the offer's Use button; after the rescue, 30
        // frames pass before the caller goes on.
        d.idle(2).tap(g.buttons[g.buttons.length - 1]);
        until(d, () -> g.rescued);
        d.idle(30);
    }

    private static String saved() throws Exception {
        // The profile is stored in data.json in the app's files directory as Base64 of UTF-8 JSON
        // text, so the tests decode it and search the text.
        byte[] file = Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath("data.json").toPath());
        return new String(Base64.getDecoder().decode(file), StandardCharsets.UTF_8);
    }

    @Test
    public void aTapOrKeyJumpsOneColumnOntoTheNextRowAndTheCameraFollows() {
        Driver d = Driver.start();
        GameScreen g = play(d);
        // His animation clock runs at the frame's pace, however many layers he is drawn in.
        float clock = g.hero.stateTime;
        d.idle(1);
        assertEquals(Gdx.graphics.getDeltaTime(), g.hero.stateTime - clock, 1e-5f);
        // The target is the right neighbour if it has a platform, else the left one, and the tap
        // goes to the matching half of the screen, x 720 or x 240.
        int target = platform(g, g.hero.column + 1) ? g.hero.column + 1 : g.hero.column - 1;
        // Keys pressed in the air are not taken.
        d.tap(target > g.hero.column ? 720 : 240, 360).key(KeyEvent.KEYCODE_A).key(KeyEvent.KEYCODE_D);
        until(d, () -> g.hero.state != 2 && g.hero.body.getLinearVelocity().x == 0);

        assertEquals(1, GameScreen.floors);
        assertEquals(1, AssetPaths.saveManager.profile.distance);
        assertEquals(target, g.hero.column);
        // Landing puts him at the column's x, column times cell width minus the grid origin,
        // within 0.2, and the camera follows him to a fixed height above his body.
        assertEquals(target * g.worldLayout.cellWidth - g.worldLayout.originX, g.hero.body.getPosition().x, 0.2f);
        assertEquals(1, g.worldLayout.grid[0][target]);
        assertEquals(g.hero.body.getPosition().y + 720 / 99.1f, g.camera.position.y, 0.01f);
        jump(d, g, true);
        assertEquals(2, GameScreen.floors);
    }

    @Test
    public void aJumpOffTheEdgeDropsHimAndTheRoundEndsBelowTheView() {
        Driver d = Driver.start();
        GameScreen g = play(d);
        // Up to 300 landed jumps until he stands in column 0 or 6, the only columns of 0 to 6
        // divisible by 6, so one of his sides is off the grid.
        for (int i = 0; i < 300 && g.hero.column % 6 != 0; i++) {
            jump(d, g, true);
        }
        int floors = GameScreen.floors;
        float cameraY = g.camera.position.y;
        // At column 0 or 6 the next platform is inward; away from it is off the edge.
        jump(d, g, false);
        // Off the edge he is in column -1 or 7 and in state 5; the camera stays put while he
        // falls, and by the time the result reveals he is at least 720/15.36 below the camera's
        // height, with no floor counted.
        assertTrue(g.hero.column == -1 || g.hero.column == 7);
        assertEquals(5, g.hero.state);
        until(d, () -> g.resultActor.isRevealing);
        assertEquals(cameraY, g.camera.position.y, 0);
        assertTrue(cameraY - g.hero.body.getPosition().y >= 720 / 15.36f);
        assertEquals(floors, GameScreen.floors);
    }

    @Test
    public void pickupsMetOnJumpsCountForTheRoundAndTheProfile() {
        Driver d = Driver.start();
        GameState p = AssetPaths.saveManager.profile;
        // The gem upgrade: about half of the coins become gems.
        p.getItem(5, 1).count = 9;
        GameScreen g = play(d);
        jump(d, g, true);
        d.idle(1000);
        boolean coin = false, gem = false, girl = false, grandma = false;
        // Up to 400 jumps, stopping once a coin, a gem, a girl and a grandma have each been met;
        // each jump is checked on its own.
        for (int i = 0; i < 400 && !(coin && gem && girl && grandma); i++) {
            int score = GameScreen.coins, coins = p.level, girls = p.speed, grandmas = p.combo;
            float energy = g.hud.meter.energy;
            jump(d, g, true);
            // After a grandma the keys are reversed: jump() presses the other key, and he lands.
            assertFalse(GameScreen.dropping);
            // The profile's level field grows by the round's coin gain, where a coin adds 1 and a
            // gem adds 5.
            assertEquals(GameScreen.coins - score, p.level - coins);
            coin |= GameScreen.coins - score == 1;
            gem |= GameScreen.coins - score == 5;
            // Girl and grandma hits are mirrored into the profile's speed and combo fields.
            assertEquals(GameScreen.girlHits, p.speed);
            assertEquals(GameScreen.grandmaHits, p.combo);
            if (p.speed > girls) {
                girl = true;
                // Each girl adds 10 energy, capped at 300: from 295, one girl gives 300, not 305.
                assertEquals(Math.min(energy + 10 * (p.speed - girls), 300), g.hud.meter.energy, 1);
            }
            // A grandma is only counted here if he is left in state 4, the reversed-keys state.
            grandma |= p.combo > grandmas && g.hero.state == 4;
        }
        assertTrue(coin && gem && girl && grandma);
    }

    @Test
    public void energyDrainsWhilePlayingAndAtZeroHeFallsAndTheRoundEnds() {
        Driver d = Driver.start();
        GameScreen g = play(d);
        d.idle(60);
        // Energy is still full at 300 after 60 frames with no jump made.
        assertEquals(300, g.hud.meter.energy, 0);
        jump(d, g, true);
        float energy = g.hud.meter.energy;
        d.idle(62);
        // After the first jump it drains by about 1 over 62 frames, within 0.05.
        assertEquals(energy - 1, g.hud.meter.energy, 0.05f);

        until(d, () -> GameScreen.falling);
        // Out of energy he falls where he stands: when the result reveals he is in state 6 at the
        // same height.
        float y = g.hero.body.getPosition().y;
        until(d, () -> g.resultActor.isRevealing);
        assertEquals(6, g.hero.state);
        assertEquals(y, g.hero.body.getPosition().y, 0.01f);
    }

    @Test
    public void equippedPowerUpsActAndAreUsedUp() throws Exception {
        // All six power-up slots are filled, so levels[4] starts at 111111.
        Driver d = start(0, 1, 2, 3, 4, 5);
        GameState p = AssetPaths.saveManager.profile;
        GameScreen g = play(d);
        // Grandson visit: its panel takes the first tap, and keys do nothing while it shows.
        assertTrue(g.hud.showSidePanel);
        d.key(KeyEvent.KEYCODE_D).tap(480, 360);
        assertFalse(g.hud.showSidePanel);
        assertFalse(GameScreen.runStarted);

        // Jetpack: after a drop (most often the first jump) Use brings him back where he jumped from.
        jump(d, g, false);
        // Landing on the next jump after the rescue adds exactly one floor to the count taken
        // before it.
        int floors = GameScreen.floors;
        use(d, g);
        // Using the jetpack empties slot 5.
        assertEquals(0, p.getItem(4, 5).count);
        jump(d, g, true);
        assertFalse(GameScreen.dropping);
        assertEquals(floors + 1, GameScreen.floors);
        d.idle(3000);
        boolean coin = false, girl = false, frozen = false;
        for (int i = 0; i < 300 && !(coin && girl && frozen); i++) {
            int score = GameScreen.coins, girls = GameScreen.girlHits;
            float energy = g.hud.meter.energy;
            jump(d, g, true);
            // Ten frames give the delayed second count of a doubled pickup time to arrive before
            // the deltas are read.
            d.idle(10);
            // Double coins and double love: each pickup counts twice, the second 0.1 s later.
            coin |= GameScreen.coins - score == 2;
            if (GameScreen.girlHits > girls) {
                assertEquals(Math.min(energy + 20 * (GameScreen.girlHits - girls), 300), g.hud.meter.energy, 1);
                // A girl is only counted as seen when energy was below 280, so the full +20 fits
                // under the 300 cap and is really measured.
                girl |= energy < 280;
            }
            // While the screen shakes the meter is frozen: 60 frames pass without any drain, then
            // the loop waits for the shake to end.
            if (GameScreen.shaking) {
                frozen = true;
                energy = g.hud.meter.energy;
                d.idle(60);
                assertEquals(energy, g.hud.meter.energy, 0);
                until(d, () -> !GameScreen.shaking);
            }
        }
        assertTrue(coin && girl && frozen);
        // No grandma was hit in the whole run with these power-ups equipped.
        assertEquals(0, GameScreen.grandmaHits);

        // Heart Starter: out of energy he dies where he stands, and Use revives him there.
        until(d, () -> GameScreen.falling);
        float y = g.hero.body.getPosition().y;
        use(d, g);
        assertFalse(GameScreen.falling);
        assertEquals(1, g.hero.state);
        assertEquals(y, g.hero.body.getPosition().y, 0.01f);
        // The revive refills the meter to its maximum, within 1.
        assertEquals(g.hud.meter.maxEnergy, g.hud.meter.energy, 1);

        // Both rescues are spent, so the next drop ends the round, and the rest are used up.
        jump(d, g, false);
        until(d, () -> g.resultActor.isRevealing);
        // All six slots are empty and levels[4] is back to 0, which also shows in the saved JSON's
        // levels array.
        for (int i = 0; i < 6; i++) {
            assertEquals(0, p.getItem(4, i).count);
        }
        assertEquals(0, p.levels[4]);
        assertTrue(saved().contains("\"levels\":[1,1,1,1,0,"));
    }

    @Test
    public void theResultCountsUpShowsNewBestSavesTheRoundAndSubmitsTheScore() throws Exception {
        Driver d = Driver.start();
        d.launcher.signIn();
        // Answering the account chooser the sign-in started with RESULT_OK and an account name
        // completes sign-in, so the score can be submitted.
        shadowOf(d.launcher).receiveResult(shadowOf(d.launcher).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "romeo@example.com"));
        GameState p = AssetPaths.saveManager.profile;
        // Starting coins of 40 let the result's coin total be told apart from the round's.
        p.coins = 40;
        // One floor short of "Jump a total of 1000 floors" (achievement 7).
        p.distance = 999;
        GameScreen g = play(d);
        jump(d, g, true);
        d.idle(30);
        // The first floor takes the distance total to 1000, which shows achievement popup 7 and
        // sets profile flag 6.
        assertTrue(AchievementPopup.visible);
        assertEquals(7, AchievementPopup.index);
        assertTrue(p.getFlag(6));
        // With the first jump, 12 landed jumps are made before the drop.
        for (int i = 1; i < 12; i++) {
            jump(d, g, true);
        }

        jump(d, g, false);
        until(d, () -> g.resultActor.bannerVisible);
        // The floor total counts up from 0 Floors, passing 6 Floors, before settling on the
        // round's count.
        assertEquals("0 Floors", g.resultActor.floorsText);
        until(d, () -> "6 Floors".equals(g.resultActor.floorsText));
        until(d, () -> g.resultActor.totalsShown);
        int floors = GameScreen.floors;
        assertEquals(floors + " Floors", g.resultActor.floorsText);
        assertEquals(GameScreen.coins + " Coins", g.resultActor.coinsText);
        // The two bonus texts show girl hits and grandma hits.
        assertEquals(GameScreen.girlHits + "/" + GameScreen.grandmaHits,
                g.resultActor.bonusCoinsText + "/" + g.resultActor.bonusGemsText);
        assertEquals(floors + " Floors", g.resultActor.endFloor);
        // A new best: the pulse shows and the end label shows this round, the profile's score and
        // coins (40 plus the round's) match the saved JSON, and the leaderboard received the floor
        // count.
        assertTrue(g.resultActor.pulseVisible);
        assertEquals(floors, p.score);
        assertEquals(40 + GameScreen.coins, p.coins);
        assertTrue(saved().contains("\"score\":" + floors + ",\"level\":" + p.level + ",\"coins\":" + p.coins + ","));
        assertEquals(Long.valueOf(floors),
                d.launcher.leaderboardsClient.getSubmittedScore(d.launcher.getString(R.string.leaderboard_id)));
    }

    @Test
    public void resultButtonsTakeNameAndMessageAndLeadWhereTheySay() throws Exception {
        Driver d = Driver.start();
        GameScreen g = play(d);
        jump(d, g, false);
        until(d, () -> g.resultActor.totalsShown);
        MovingSpriteActor[] buttons = g.buttons;

        // The name is cut to 9 characters: Juliet Capulet becomes Juliet Ca.
        d.tap(buttons[5]).answer("Juliet Capulet");
        assertEquals("Juliet Ca", AssetPaths.saveManager.profile.name);
        assertTrue(saved().contains("\"name\":\"Juliet Ca\""));
        // The name is asked for once only.
        d.tap(buttons[5]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Button 6 then button 5 asks for a message instead, kept as inputKind 1 and cut to 18
        // characters.
        d.tap(buttons[6]).tap(buttons[5]).answer("Meet me on the balcony at nine");
        assertEquals(1, GameScreen.inputKind);
        assertEquals("Meet me on the bal", g.resultActor.message);
        assertTrue(g.resultActor.messageVisible);

        // Profile: the room, whose exit comes back to this result.
        d.tap(buttons[1]).waitFor(RoomScreen.class);
        // Button 0 of the room is its exit; the same GameScreen instance comes back with its
        // totals still shown.
        d.tap(((RoomScreen) d.screen()).buttons[0]).waitFor(GameScreen.class);
        assertSame(g, d.screen());
        assertTrue(g.resultActor.totalsShown);
        d.idle(5);

        // Retry: a new round through the loading screen; then Home: the menu.
        d.tap(buttons[2]).waitFor(LoadingScreen.class).waitFor(GameScreen.class).idle(5);
        GameScreen retry = (GameScreen) d.screen();
        assertNotSame(g, retry);
        jump(d, retry, false);
        until(d, () -> retry.resultActor.totalsShown);
        d.tap(retry.buttons[0]).waitFor(MenuScreen.class);
    }

    @Test
    public void unusedRescueRunsOutNoNewBestBelowTheBestAndBackGoesHome() {
        // Only the jetpack is equipped, so levels[4] is 1, and the best of 5 is above the one
        // floor this round reaches.
        Driver d = start(5);
        AssetPaths.saveManager.profile.score = 5;
        GameScreen g = play(d);
        jump(d, g, true);
        jump(d, g, false);
        until(d, () -> g.resultActor.isDialogVisible);
        // The rescue offer times out by itself: 290 frames in, the result has not begun revealing,
        // and when it shows the jetpack is still unspent.
        d.idle(290);
        assertFalse(g.resultActor.isRevealing);
        until(d, () -> g.resultActor.totalsShown);
        assertEquals(1, AssetPaths.saveManager.profile.getItem(4, 5).count);
        assertEquals(1, AssetPaths.saveManager.profile.levels[4]);
        // Below the best there is no pulse, the end label shows the best of 5, and the stored
        // score is left as it was.
        assertFalse(g.resultActor.pulseVisible);
        assertEquals("5 Floors", g.resultActor.endFloor);
        assertEquals(5, AssetPaths.saveManager.profile.score);

        d.key(KeyEvent.KEYCODE_BACK).waitFor(MenuScreen.class);
    }
}
