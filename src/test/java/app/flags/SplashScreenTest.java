/*
 * Launches the real Android launcher activity under Robolectric and checks the splash-to-menu flow
 * and the save round trip. Both start and idle advance the main looper 16 ms per frame, so 60
 * frames is about one second of app time. The save tests write the profile or a broken data.json,
 * start again, and read the profile that the new start builds from the file.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.asset.AssetPaths;
import app.asset.GameState;

import com.badlogic.gdx.Game;
import com.vorsz.jump4love.AndroidLauncher;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h720dp-land-mdpi")
public class SplashScreenTest {

    static AndroidLauncher start(int frames) {
        // setup takes the activity through its create, start and resume steps before frames are
        // run.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        idle(frames);
        return launcher;
    }

    static void idle(int frames) {
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static File saveFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "data.json");
    }

    @Test
    public void splashFadesIntoTheMenu() {
        // After 60 frames the splash is still shown; 200 more must bring the menu.
        AndroidLauncher launcher = start(60);
        Game game = (Game) launcher.getApplicationListener();
        assertTrue(game.getScreen() instanceof SplashScreen);
        idle(200);
        assertTrue(game.getScreen() instanceof MenuScreen);
    }

    @Test
    public void nextStartReadsBackTheSave() {
        // One frame is enough to create the save manager and its profile.
        start(1);
        GameState profile = AssetPaths.saveManager.profile;
        profile.coins = 1234;
        profile.addItem(0, 3);
        profile.setEquipped(0, 3);
        profile.setValue(2, 40);
        AssetPaths.saveManager.save();

        // A second start builds a new profile object from data.json, so every value below must
        // have come through the file.
        start(1);
        GameState loaded = AssetPaths.saveManager.profile;
        assertNotEquals(profile, loaded);
        assertEquals(1234, loaded.coins);
        // Hair 3 joins the starting hair, so category 0 holds two items, and the new item is item
        // 1 with its new flag kept.
        assertEquals(2, loaded.getCount(0));
        assertEquals(3, loaded.getItem(0, 1).id);
        assertTrue(loaded.getItem(0, 1).isNew);
        assertEquals(3, loaded.getEquipped(0));
        assertEquals(40, loaded.getValue(2));
    }

    @Test
    public void corruptSaveIsReplacedByAFreshOne() throws Exception {
        File file = saveFile();
        file.getParentFile().mkdirs();
        // Plain text in data.json cannot be read as a save, so the start is expected to fall back
        // to a fresh profile with 0 coins.
        Files.write(file.toPath(), "not a save".getBytes(StandardCharsets.UTF_8));

        start(1);
        assertEquals(0, AssetPaths.saveManager.profile.coins);
        // The file has been rewritten: it now Base64-decodes into JSON holding that fresh profile.
        String json = new String(Base64.getDecoder().decode(Files.readAllBytes(file.toPath())), StandardCharsets.UTF_8);
        assertTrue(json.contains("\"coins\":0"));
    }
}
