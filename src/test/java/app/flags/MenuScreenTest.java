/*
 * Exercises the main menu on a 960 by 720 landscape screen: the rows that slide open under
 * Settings and Web, the music and sound toggles, the credits panel, the outgoing links, stage
 * selection, the play-mode swipe and the hand-over to the loading, game and room screens. Each
 * test taps or drags through Driver, lets frames run with idle(), then reads fields of the menu,
 * GameApp's preferences and assets, and the intents the launcher activity started. Tile indices
 * are fixed: 0 Settings, 1 Profile, 2 Web, 3 to 5 and 6 to 8 their rows, 9 and 10 the stage
 * arrows, 11 Play.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import app.Driver;
import app.asset.AssetPaths;
import app.asset.GameApp;
import app.ui.MenuButton;
import app.ui.SlidingSpriteActor;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h720dp-land-mdpi")
public class MenuScreenTest {

    private Driver driver;
    private MenuScreen menu;

    /**
     * Each test builds its own app and keeps its first screen, the menu.
     */
    private void start() {
        driver = Driver.start();
        menu = (MenuScreen) driver.screen();
    }

    @Test
    public void settingsAndWebOpenOneRowAtATime() {
        start();
        // Forty idle frames let a row finish sliding; opening the Web row closes the Settings row.
        driver.tap(menu.tiles[0]).idle(40);
        assertRow(0, true);
        assertRow(2, false);
        driver.tap(menu.tiles[2]).idle(40);
        assertRow(0, false);
        assertRow(2, true);
    }

    /** Head tile 0 (Settings) opens tiles 3 to 5, head tile 2 (Web) tiles 6 to 8. */
    private void assertRow(int head, boolean open) {
        MenuButton tile = menu.tiles[head];
        // An open head tile shows its off sprite and a closed one its on sprite; each sub-tile is
        // drawn only when open and sits within 1 pixel of its shown or hidden x. Example: head 2
        // gives 2 * 3 / 2 + 3 = 6, so tiles 6 to 8.
        assertSame(open ? tile.offSprite : tile.onSprite, tile.sprite);
        for (int i = head * 3 / 2 + 3; i < head * 3 / 2 + 6; i++) {
            MenuButton sub = menu.tiles[i];
            assertEquals(open, sub.drawn);
            assertEquals((open ? sub.shownPosition : sub.hiddenPosition).x, sub.getX(), 1f);
        }
    }

    @Test
    public void musicAndSoundTogglesSetTheirPreferenceAndTheMusic() throws Exception {
        start();
        MenuButton music = menu.tiles[4];
        MenuButton sound = menu.tiles[5];
        // From a fresh start the first tap on each toggle turns it on and swaps in its on texture;
        // a second tap turns both off and stops the music.
        driver.tap(menu.tiles[0]).idle(40).tap(music).tap(sound);
        // The preferences read back what was flushed.
        assertTrue(GameApp.preferences.getBoolean("music"));
        assertTrue(GameApp.preferences.getBoolean("sound"));
        assertTrue(playing(GameApp.music));
        assertSame(texture(AssetPaths.musicOnImage), music.sprite.texture);
        assertSame(texture(AssetPaths.soundOnImage), sound.sprite.texture);

        driver.tap(music).tap(sound);
        assertFalse(GameApp.preferences.getBoolean("music"));
        assertFalse(GameApp.preferences.getBoolean("sound"));
        assertFalse(playing(GameApp.music));
        assertSame(texture(AssetPaths.musicOffImage), music.sprite.texture);
        assertSame(texture(AssetPaths.soundOffImage), sound.sprite.texture);
    }

    private static Texture texture(String path) {
        return GameApp.assets.get(path, Texture.class);
    }

    private static boolean playing(Music music) throws Exception {
        // Whether music plays is read from the private playing field by reflection.
        Field field = Music.class.getDeclaredField("playing");
        field.setAccessible(true);
        return field.getBoolean(music);
    }

    @Test
    public void aboutSlidesTheCreditsInAndCloseSlidesThemOut() {
        start();
        // Tile 3 (About) opens the credits, and 30 frames bring the panel to its end position.
        driver.tap(menu.tiles[0]).idle(40).tap(menu.tiles[3]).idle(30);
        SlidingSpriteActor box = menu.creditPanels[0];
        assertTrue(MenuScreen.creditsOpen);
        assertEquals(box.endPos.y, box.getY(), 0f);
        float creditsY = menu.creditCards[0].getY();
        driver.idle(10);
        // The credit text keeps moving up while the panel is open.
        assertTrue(menu.creditCards[0].getY() > creditsY);

        driver.tap(menu.closeButtons[0]).idle(30);
        assertFalse(MenuScreen.creditsOpen);
        assertEquals(box.startPos.y, box.getY(), 0f);
        // Closing unloads the four credit textures from the asset manager.
        for (String path : new String[] {AssetPaths.creditBoxImage, AssetPaths.creditTitleImage,
                AssetPaths.creditImage, AssetPaths.closeImage}) {
            assertFalse(path, GameApp.assets.isLoaded(path));
        }
    }

    @Test
    public void webRowOpensTheAppLinksAndTheStore() {
        start();
        // Each tile of the Web row starts a VIEW intent for its app link or store page.
        driver.tap(menu.tiles[2]).idle(40).tap(menu.tiles[6]);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/example-page/", nextViewed());
        driver.tap(menu.tiles[7]);
        assertEquals("twitter://user?screen_name=example_user", nextViewed());
        driver.tap(menu.tiles[8]);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game", nextViewed());
    }

    @Test
    public void appLinksFallBackToTheWebWhenNoAppTakesThem() throws Exception {
        // Only a browser is installed: starting an app link throws ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "Browser");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The https browser is the sole registered VIEW activity, so each app-scheme link fails
        // and the menu falls back to the matching https address.
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        start();
        driver.tap(menu.tiles[2]).idle(40).tap(menu.tiles[6]);
        assertEquals("https://www.facebook.com/example-page/", nextViewed());
        driver.tap(menu.tiles[7]);
        assertEquals("https://twitter.com/example_user", nextViewed());
    }

    private String nextViewed() {
        // Pops the next activity the launcher started, checks it is a VIEW intent and returns its
        // data URI as a string.
        Intent intent = shadowOf(driver.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void arrowsStepThroughTheUnlockedStagesOnly() {
        // launch() is used instead of start() so the profile's stage flags are set before the test
        // waits for the menu.
        driver = Driver.launch();
        // A save with Japan (1) and Texas (3) unlocked besides Default, and India (2) locked.
        Array<Boolean> stages = AssetPaths.saveManager.profile.labels.get(6);
        stages.set(1, true);
        stages.set(3, true);
        menu = (MenuScreen) driver.waitFor(MenuScreen.class).screen();
        MenuButton left = menu.tiles[9];
        MenuButton right = menu.tiles[10];
        // The default building path is kept to check that its texture is unloaded after the
        // switch.
        String defaultBuilding = AssetPaths.buildingImage;

        // Left is hidden at the first stage; a second press during the slide is ignored.
        driver.tap(left).tap(right).tap(right).idle(30);
        // Japan is stage position 2 with levels[6] at 2; Texas is position 3 with levels[6] at 4.
        assertStage("japan", 2, 2);
        assertFalse(menu.backdrop.sliding);
        assertSame(texture(AssetPaths.buildingImage), menu.backdrop.currentSprite.texture);
        assertFalse(GameApp.assets.isLoaded(defaultBuilding));

        driver.tap(right).idle(30);
        assertStage("texas", 3, 4);
        // Right is hidden at the last unlocked stage.
        driver.tap(right).idle(30);
        assertStage("texas", 3, 4);
        driver.tap(left).idle(30);
        assertStage("japan", 2, 2);
    }

    /** The stage the game loads (stageName) and the room shows as equipped (levels[6], one-based). */
    private void assertStage(String name, int index, int level) {
        assertEquals(name, GameApp.stageName);
        assertEquals(index, GameApp.stagePosition);
        assertEquals(level, AssetPaths.saveManager.profile.levels[6]);
        // AssetPaths.buildingImage is rebuilt from the stage name.
        assertEquals("image/720/background/" + name + "/Building.png", AssetPaths.buildingImage);
    }

    @Test
    public void swipingPlayFarEnoughSwitchesThePlayerMode() {
        start();
        MenuButton play = menu.tiles[11];
        float x = play.getX() + play.getWidth() / 2;
        float y = play.getY() + play.getHeight() / 2;
        // Dragging Play 100 pixels right already sets mode 1 and leaves the tile at its hidden x.
        driver.down(x, y).idle(1).move(x + 100, y).idle(1);
        assertMode(1, play.hiddenPosition.x);
        // Releasing after 150 pixels sets mode 2 with Play at its shown x; dragging back sets mode
        // 1 again.
        driver.move(x + 150, y).idle(1).up(x + 150, y).idle(2);
        assertMode(2, play.shownPosition.x);
        driver.drag(x + 150, y, x, y);
        assertMode(1, play.hiddenPosition.x);
        // None of these swipes started a game: after 30 frames the menu is still the screen.
        assertSame(menu, driver.idle(30).screen());
    }

    private void assertMode(int mode, float playX) {
        // The mode is held in GameApp and stored in the preferences as well.
        assertEquals(mode, GameApp.mode);
        assertEquals(mode, GameApp.preferences.getPlayMode());
        assertEquals(playX, menu.tiles[11].getX(), 0f);
    }

    @Test
    public void tappingPlayLoadsTheGameAndWaitsForATap() {
        start();
        driver.tap(menu.tiles[11]).waitFor(LoadingScreen.class);
        LoadingScreen loading = (LoadingScreen) driver.screen();
        driver.idle(20);
        // After 20 frames loading is partway; 120 frames later it is complete, the message asks
        // for a tap, and the screen waits for one.
        assertTrue(loading.splash.progress > 0 && loading.splash.progress < 1);
        driver.idle(120);
        assertEquals(1f, loading.splash.progress, 0f);
        assertEquals("Tap Anywhere to Continue...", loading.splash.message);
        assertSame(loading, driver.screen());
        // The tap lands where the menu's Play was: the menu left behind takes it no more.
        driver.tap(480, 360).waitFor(GameScreen.class);
        assertFalse(MenuScreen.playRequested);
        // The screens left behind are freed.
        assertEquals(0, menu.stage.getActors().size);
        assertEquals(0, loading.stage.getActors().size);
    }

    @Test
    public void profileOpensTheRoomAndItsBackReturnsToTheMenu() {
        start();
        driver.tap(menu.tiles[1]).waitFor(RoomScreen.class);
        RoomScreen room = (RoomScreen) driver.screen();
        driver.idle(30).tap(room.buttons[0]).waitFor(MenuScreen.class);
        // The room's back builds a new menu instead of returning the old instance, and the room's
        // stage is emptied.
        assertNotSame(menu, driver.screen());
        assertEquals(0, room.stage.getActors().size);
    }
}
