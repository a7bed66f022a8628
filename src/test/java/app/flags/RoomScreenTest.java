/*
 * Drives the room screen through a test driver and checks what the profile, the save file and the
 * screen hold afterwards. Each test starts the app, taps the second menu tile to reach the room,
 * and opens panels with the open helper, which waits on the screen's static loading state. The
 * panel flags and loading fields are static, so closePanels resets the flags before and after
 * every test. Results are read from the live profile, from static button arrays, and from
 * data.json through saved, which Base64-decodes the file into JSON text.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import app.Driver;
import app.asset.AssetPaths;
import app.asset.GameApp;
import app.asset.GameState;
import app.hud.AchievementPopup;
import app.ui.LevelButton;
import app.ui.LevelMarker;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.games.LeaderboardsClient;
import com.vorsz.jump4love.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The qualifiers give a 960 by 720 landscape mdpi screen, so the tap at (480, 360) in the round
 * test lands at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h720dp-land-mdpi")
public class RoomScreenTest {

    /** A panel left open by one test would still count as open in the next: statics outlive a test. */
    @Before
    @After
    public void closePanels() {
        // A chained assignment: all three flags are set to false in one statement.
        RoomScreen.inShop = RoomScreen.inStorage = RoomScreen.inAchievement = false;
    }

    /**
     * Tile 1 of the menu opens the room; waitFor holds until the driver's screen is a RoomScreen,
     * so the cast on the next line is safe to make.
     */
    private static RoomScreen room(Driver d) {
        d.tap(((MenuScreen) d.screen()).tiles[1]).waitFor(RoomScreen.class);
        return (RoomScreen) d.screen();
    }

    /** Taps an actor and runs frames until the open panel has loaded its buttons. */
    private static void open(Driver d, Actor actor) {
        d.tap(actor);
        // Runs frames while data is still loading or loadStep has not reached 3, but stops after
        // 300 frames so a load that never finishes cannot hang the test; later asserts then fail
        // instead.
        for (int i = 0; i < 300 && (RoomScreen.isLoadingData || RoomScreen.loadStep != 3); i++) {
            d.idle(1);
        }
        // Extra frames let the panel's buttons settle after loading ends.
        d.idle(20);
    }

    /**
     * Stage coordinates of the actor's centre, found by adding the x and y of the actor and of
     * every parent. Example: a 100 by 40 actor at (10, 20) inside a group at (200, 300) gives (50
     * + 10 + 200, 20 + 20 + 300) = (260, 340). Only positions are added, not scale or rotation.
     */
    private static Vector2 middle(Actor actor) {
        Vector2 point = new Vector2(actor.getWidth() / 2, actor.getHeight() / 2);
        for (Actor a = actor; a != null; a = a.getParent()) {
            point.x += a.getX();
            point.y += a.getY();
        }
        return point;
    }

    private static String saved() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "data.json");
        return new String(Base64.getDecoder().decode(Files.readAllBytes(file.toPath())), "UTF-8");
    }

    @Test
    public void storageEquipsTheChosenHairAndSavesOnClose() throws Exception {
        Driver d = Driver.start();
        GameState profile = AssetPaths.saveManager.profile;
        // Adds hair 3 to the profile before the room opens, so storage lists it next to the
        // starting hair and marks it.
        profile.addItem(0, 3);
        RoomScreen room = room(d);
        open(d, room.buttons[2]);
        // Owned: hairs 1 and 3, eye 1 (buttons 5..6 equip/reset, 7..8 hairs, 9 eye).
        assertEquals(5, RoomScreen.dynamicButtonCount);
        assertTrue(RoomScreen.storageItemButtons[8].marked);
        assertFalse(RoomScreen.storageItemButtons[7].marked);
        // Choosing hair 3 and then the reset button leaves hair 1 equipped and boy part 5 at 1;
        // choosing hair 3 and then equip puts hair 3 on.
        d.tap(RoomScreen.storageItemButtons[8]).idle(5);
        d.tap(RoomScreen.storageItemButtons[6]).idle(5);
        assertEquals(1, profile.getEquipped(0));
        assertEquals(1, AssetPaths.boyPartCounts[5]);
        d.tap(RoomScreen.storageItemButtons[8]).idle(5);
        d.tap(RoomScreen.storageItemButtons[5]).idle(5);
        assertEquals(3, profile.getEquipped(0));
        // Button 0 closes the panel; the 30 frames give the save time to be written before the
        // file is read.
        d.tap(RoomScreen.storageItemButtons[0]).idle(30);
        assertTrue(saved().contains("\"levels\":[3,"));
        String hair = "image/" + GameApp.imageFolder + "/boy/standby/hair/3.png";
        // The room's hair part must use the very texture instance loaded for hair 3's standby
        // image.
        assertSame(GameApp.assets.get(Texture.class, hair), room.roomUi.parts[5].texture);
        open(d, room.buttons[2]);
        // The mark does not come back once the panel has been opened and closed.
        assertFalse(RoomScreen.storageItemButtons[8].marked);
    }

    @Test
    public void powerUpSlotsTakeStockUpToTheirNumber() {
        Driver d = Driver.start();
        GameState profile = AssetPaths.saveManager.profile;
        // Gives the first four items of category 4 one unit of stock each.
        for (int i = 0; i < 4; i++) {
            profile.getItem(4, i).count = 1;
        }
        RoomScreen room = room(d);
        open(d, room.buttons[2]);
        open(d, RoomScreen.storageItemButtons[3]);
        d.tap(RoomScreen.storageItemButtons[9]).idle(2);
        assertEquals("Not enough stock", room.storageUi.message);
        // Each tap fills one slot: after three taps the equipped value reads 111000, and a fourth
        // item finds no slot free. Tapping button 5 again brings the value to 11000.
        d.tap(RoomScreen.storageItemButtons[5]).tap(RoomScreen.storageItemButtons[6]).tap(RoomScreen.storageItemButtons[7]);
        assertEquals(111000, profile.getEquipped(4));
        d.tap(RoomScreen.storageItemButtons[8]).idle(2);
        assertEquals("No more slots to occupy", room.storageUi.message);
        d.tap(RoomScreen.storageItemButtons[5]);
        assertEquals(11000, profile.getEquipped(4));
    }

    @Test
    public void stagesEquipWhenOpenAndNameWhatUnlocksThem() {
        Driver d = Driver.start();
        GameState profile = AssetPaths.saveManager.profile;
        // Sets flag 1 in label list 6 before the room opens, so stage card 7 can be equipped while
        // card 8 stays locked.
        profile.labels.get(6).set(1, true);
        RoomScreen room = room(d);
        open(d, room.buttons[2]);
        open(d, RoomScreen.storageItemButtons[4]);
        d.tap(RoomScreen.storageItemButtons[7]).idle(2);
        assertEquals(2, profile.getEquipped(6));
        assertEquals("japan", GameApp.stageName);
        d.tap(RoomScreen.storageItemButtons[8]).idle(2);
        assertEquals("Stage locked. Complete achievement \"Welcome to India\" to unlock.", room.storageUi.message);
        // The last card lies past the pane's right edge: drag the cards left first.
        Vector2 from = middle(RoomScreen.storageItemButtons[10]);
        Vector2 to = middle(RoomScreen.storageItemButtons[8]);
        d.drag(from.x, from.y, to.x, to.y);
        d.tap(RoomScreen.storageItemButtons[11]).idle(2);
        assertEquals("Stage not available yet. Stay tuned for more updates!", room.storageUi.message);
        // The failed taps leave the stage chosen earlier equipped.
        assertEquals(2, profile.getEquipped(6));
    }

    @Test
    public void reachedAchievementPopsUpAndIsRedeemedOnce() throws Exception {
        Driver d = Driver.start();
        GameState profile = AssetPaths.saveManager.profile;
        // Speed 50 and combo 20 are set before the room opens, so the achievement panel finds them
        // already reached.
        profile.speed = 50;
        profile.combo = 20;
        RoomScreen room = room(d);
        open(d, room.buttons[4]);
        // Every achievement row must exist and be attached to a parent.
        for (LevelButton row : room.achievementButtons) {
            assertTrue(row != null && row.getParent() != null);
        }
        // Tapping marker 0 and running 30 frames brings up the popup for achievement 1 and records
        // the speed as value 0.
        d.tap(RoomScreen.achievementMarkers[0]).idle(30);
        assertTrue(AchievementPopup.visible);
        assertEquals(1, AchievementPopup.banner.achievementIndex);
        assertEquals(50, profile.getValue(0));
        open(d, room.buttons[4]);
        assertEquals(20, profile.getValue(3));
        LevelMarker redeem = RoomScreen.achievementMarkers[1];
        Vector2 at = middle(redeem);
        // Two taps at the marker's centre, two frames apart, redeem the achievement: 100 coins are
        // added and achievement 0 becomes ready.
        d.tap(at.x, at.y).idle(2).tap(at.x, at.y);
        assertEquals(100, profile.coins);
        assertTrue(profile.isReady(0));
        // Marker 0 with 30 frames gets the coins into the save file.
        d.tap(RoomScreen.achievementMarkers[0]).idle(30);
        assertTrue(saved().contains("\"coins\":100"));
    }

    @Test
    public void leaderboardBadgeSignsInThenOpensTheLeaderboard() {
        Driver d = Driver.start();
        RoomScreen room = room(d);
        // The shadow records the activities that the launcher starts, so each intent can be read
        // back and answered.
        ShadowActivity launcher = shadowOf(d.launcher);
        d.tap(room.buttons[3]);
        Intent signIn = launcher.getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // Sign-in given up: still signed out, so the badge asks again.
        launcher.receiveResult(signIn, Activity.RESULT_CANCELED, null);
        d.tap(room.buttons[3]);
        signIn = launcher.getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        // An OK result carrying an account name counts as signed in, so the next tap opens the
        // leaderboard named by the app's leaderboard_id string.
        launcher.receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
        d.tap(room.buttons[3]);
        Intent board = launcher.getNextStartedActivity();
        assertEquals(d.launcher.getString(R.string.leaderboard_id),
                board.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
    }

    @Test
    public void backFadesOutToTheMenu() {
        Driver d = Driver.start();
        // Button 0 goes back; waitFor fails the test if MenuScreen never appears.
        d.tap(room(d).buttons[0]).waitFor(MenuScreen.class);
    }

    @Test
    public void backFromARoundsProfileReturnsToTheRound() {
        Driver d = Driver.start();
        // Tile 11 starts a round; after 100 frames on the loading screen, a tap at the centre
        // enters the game.
        d.tap(((MenuScreen) d.screen()).tiles[11]).waitFor(LoadingScreen.class).idle(100);
        GameScreen round = (GameScreen) d.tap(480, 360).waitFor(GameScreen.class).idle(5).screen();
        // Jump to the side with no platform (or on, where a row has both; after a grandma, state
        // 4, keys turn round): the round ends and its result shows. Keys in the air are not taken.
        for (int i = 0; i < 1500 && !round.resultActor.totalsShown; i++) {
            int column = round.hero.column;
            boolean right = column < 6 && round.worldLayout.grid[1][column + 1] == 1;
            d.key(right != (round.hero.state == 4) ? 29 : 32).idle(1);
        }
        // Thirty frames let the result screen settle, then the round's button 1 opens the profile
        // room, which is expected to have room number 2.
        RoomScreen room = (RoomScreen) d.idle(30).tap(round.buttons[1]).waitFor(RoomScreen.class).screen();
        assertEquals(2, room.roomNumber);
        d.tap(room.buttons[0]).waitFor(GameScreen.class);
        // Going back must show the same GameScreen instance rather than a new round.
        assertSame(round, d.idle(10).screen());
    }

    @Test
    public void equipWithNoClothChosenWearsNone() throws Exception {
        Driver d = Driver.start();
        RoomScreen room = room(d);
        open(d, room.buttons[2]);
        open(d, RoomScreen.storageItemButtons[2]);
        // Button 7 and then equip (button 5) on the third tab leaves slot 2 at 0 and slot 3 at 1,
        // and the saved levels array is expected to start 1, 1, 0, 1.
        d.tap(RoomScreen.storageItemButtons[7]).idle(5);
        d.tap(RoomScreen.storageItemButtons[5]).idle(5);
        assertEquals(0, AssetPaths.saveManager.profile.getEquipped(2));
        assertEquals(1, AssetPaths.saveManager.profile.getEquipped(3));
        d.tap(RoomScreen.storageItemButtons[0]).idle(30);
        assertTrue(saved().contains("\"levels\":[1,1,0,1,"));
    }

    @Test
    public void redeemingAStageAchievementOpensItsStageClothAndShoe() {
        // launch is used here in place of start, so the test waits for MenuScreen itself before
        // entering the room.
        Driver d = Driver.launch();
        GameState profile = AssetPaths.saveManager.profile;
        profile.multiplier = 20;
        RoomScreen room = room(d.waitFor(MenuScreen.class));
        open(d, room.buttons[4]);
        LevelMarker redeem = RoomScreen.achievementMarkers[18];
        Vector2 pane = middle(room.achievementScrollPanel);
        // Drags the pane up by the distance between the pane's centre and the marker. Example:
        // pane centre y 360 and marker y 100 give a drag to y 620, which lifts the marker by 260
        // to the centre so the tap reaches it.
        d.drag(pane.x, pane.y, pane.x, pane.y + pane.y - middle(redeem).y);
        Vector2 at = middle(redeem);
        d.tap(at.x, at.y);
        // Redeeming marker 18 opens stage 1 in category 6 and makes cloth 14 and shoe 8 available
        // but not yet seen, while coins stay at 0.
        assertTrue(profile.isAvailable(6, 1));
        assertTrue(profile.isAvailable(2, 14) && !profile.isSeen(2, 14));
        assertTrue(profile.isAvailable(3, 8) && !profile.isSeen(3, 8));
        assertEquals(0, profile.coins);
    }
}
