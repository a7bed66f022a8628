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
     * The design size starts at 2048 by 1536 and is replaced in e() with 960 by 720 before the
     * splash screen is set. Both sizes are 4:3.
     */
    public static int designWidth = 2048;
    public static int designHeight = 1536;

    public static int state;
    public static int selectedIndex;
    public static boolean isDaytime;

    public static Music music;
    public static Preferences prefs;
    public static AssetManager assets;

    public GameApp(Host host) {
        GameApp.host = host;
    }

    @Override
    public final void a() {
        super.a();
    }

    @Override
    public final void b() {
        super.b();
    }

    @Override
    public final void c() {
        super.c();
    }

    @Override
    public final void d(int i, int i2) {
        super.d(i, i2);
    }

    @Override
    public final void e() {

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Daytime covers hours 7 through 18 inclusive.
        if (hour <= 18 && hour > 6) {
            isDaytime = true;
        } else {
            isDaytime = false;
        }

        state = 1;

        Gdx.d.A = true;

        assets = new AssetManager();
        prefs = Gdx.a.l();

        designWidth = 960;
        designHeight = 720;
        setScreen(new SplashScreen());
    }

    @Override
    public final void f() {
        super.f();
    }
}
