package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.flags.MenuScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.vorsz.jump4love.AndroidLauncher;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the running app as a player would, for tests: starts AndroidLauncher, runs frames, and
 * sends touches and keys to the game's view. Points are in the game's coordinates: x from the
 * left, y from the bottom of the screen, as the stages use them.
 */
public final class Driver {
    public final AndroidLauncher launcher;
    private final View view;

    private Driver(AndroidLauncher launcher) {
        this.launcher = launcher;
        this.view = ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts the app and runs it through the splash into the menu. */
    public static Driver start() {
        return launch().waitFor(MenuScreen.class);
    }

    /** Starts the app and runs its first frame: the save is loaded, the splash shows. */
    public static Driver launch() {
        return new Driver(Robolectric.buildActivity(AndroidLauncher.class).setup().get()).idle(1);
    }

    /** Runs the given number of frames, about 16 ms each. */
    public Driver idle(int frames) {
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return this;
    }

    public Screen screen() {
        return ((Game) Gdx.app.getApplicationListener()).getScreen();
    }

    /** Runs frames until a screen of the given class shows, for at most 20 seconds. */
    public Driver waitFor(Class<? extends Screen> type) {
        for (int i = 0; i < 1250 && !type.isInstance(screen()); i++) {
            idle(1);
        }
        if (!type.isInstance(screen())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", showing " + screen());
        }
        return this;
    }

    public Driver down(float x, float y) {
        return send(MotionEvent.ACTION_DOWN, x, y);
    }

    public Driver move(float x, float y) {
        return send(MotionEvent.ACTION_MOVE, x, y);
    }

    public Driver up(float x, float y) {
        return send(MotionEvent.ACTION_UP, x, y);
    }

    public Driver tap(float x, float y) {
        return down(x, y).idle(2).up(x, y).idle(2);
    }

    /** Presses at a point, drags to another in steps, and lifts there. */
    public Driver drag(float x, float y, float toX, float toY) {
        down(x, y).idle(1);
        for (int i = 1; i <= 8; i++) {
            move(x + (toX - x) * i / 8, y + (toY - y) * i / 8).idle(1);
        }
        return up(toX, toY).idle(2);
    }

    /** Taps the middle of an actor. */
    public Driver tap(Actor actor) {
        float x = actor.getWidth() / 2;
        float y = actor.getHeight() / 2;
        for (Actor a = actor; a != null; a = a.getParent()) {
            x += a.getX();
            y += a.getY();
        }
        return tap(x, y);
    }

    public Driver key(int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        return idle(2);
    }

    /** Types text into the latest text-input dialog and presses OK. */
    public Driver answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = findEditText(dialog.getWindow().getDecorView());
        edit.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return idle(2);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Driver send(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, Gdx.graphics.getHeight() - y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        return this;
    }
}
