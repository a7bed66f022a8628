package com.vorsz.jump4love;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in Robolectric and runs it for -Dseconds=N seconds of frames (10 by default),
 * printing each screen it reaches and the app's log. Not a test: run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h720dp-land-mdpi")
public class StartApp {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        int frames = Integer.getInteger("seconds", 10) * 60;
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        Game game = (Game) launcher.getApplicationListener();
        Screen shown = null;
        for (int frame = 0; frame < frames; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (game.getScreen() != shown) {
                shown = game.getScreen();
                System.out.println("screen: " + shown.getClass().getSimpleName() + " at " + frame * 16 + " ms");
            }
        }
    }
}
