package app.asset;

import app.flags.SplashScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

import java.util.Calendar;

public final class GameApp extends Game {

    public static String tag;

    public static Host host = null;

    /**
     * The design size starts at 2048 by 1536 and is replaced in create() with 960 by 720 before the
     * splash screen is set. Both sizes are 4:3.
     */
    public static int designWidth = 2048;
    public static int designHeight = 1536;

    /** The image folder, named after the design height. */
    public static String imageFolder;

    /** The play mode: 1 is one player, 2 is several players taking turns. */
    public static int mode;
    public static int selectedIndex;
    public static boolean isDaytime;

    /** The equipped stage's folder name and its one-based position among the available stages. */
    public static String stageName;
    public static int stagePosition;

    public static Music music;
    public static Preferences preferences;
    public static AssetManager assets;

    public GameApp(Host host) {
        GameApp.host = host;
    }

    @Override
    public final void dispose() {
        super.dispose();
    }

    @Override
    public final void pause() {
        super.pause();
    }

    @Override
    public final void resume() {
        super.resume();
    }

    @Override
    public final void resize(int i, int i2) {
        super.resize(i, i2);
    }

    @Override
    public final void create() {

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Daytime covers hours 7 through 18 inclusive.
        if (hour <= 18 && hour > 6) {
            isDaytime = true;
        } else {
            isDaytime = false;
        }

        mode = 1;

        Gdx.input.catchBackKey = true;

        assets = new AssetManager();
        preferences = Gdx.app.getPreferences();

        designWidth = 960;
        designHeight = 720;
        imageFolder = String.valueOf(designHeight);
        setScreen(new SplashScreen());
    }

    @Override
    public final void render() {
        super.render();
    }
}
