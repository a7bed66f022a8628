package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for libGDX's AndroidGraphics: the game's View, its size, and the loop on the main
 * looper. The first frame creates the listener and sizes it (to the view, or to the display while
 * the view has no size yet); each frame then hands the input events on and renders, about every
 * 16 ms, with the delta time taken from SystemClock. GL is plain: its calls do nothing.
 */
public class AndroidGraphics {
    private static final long FRAME_MILLIS = 16;

    public int width;
    public int height;
    /** frames per second, counted over each second (0 during the first second) */
    public int fps;

    final View view;
    final GL20 gl = new GL20() {
    };

    private final AndroidApplication app;
    private final ApplicationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private boolean created;
    private boolean running;
    private float deltaTime;
    private long lastFrameTime;
    private long frameStart;
    private int frames;

    AndroidGraphics(AndroidApplication app, ApplicationListener listener) {
        this.app = app;
        this.listener = listener;
        view = new View(app);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Seconds since the last frame. */
    public float getDeltaTime() {
        return deltaTime;
    }

    void resume() {
        if (running) {
            return;
        }
        running = true;
        if (created) {
            listener.resume();
        }
        lastFrameTime = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    void pause() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(frame);
        if (created) {
            listener.pause();
        }
    }

    void destroy() {
        pause();
        if (created) {
            created = false;
            listener.dispose();
        }
    }

    /** Takes the view's size, or the display's while the view has none; true when it changed. */
    private boolean updateSize() {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            DisplayMetrics metrics = app.getResources().getDisplayMetrics();
            w = metrics.widthPixels;
            h = metrics.heightPixels;
        }
        if (w == width && h == height) {
            return false;
        }
        width = w;
        height = h;
        return true;
    }

    private void frame() {
        long now = SystemClock.uptimeMillis();
        if (!created) {
            updateSize();
            created = true;
            listener.create();
            listener.resize(width, height);
            lastFrameTime = now;
            frameStart = now;
        } else if (updateSize()) {
            listener.resize(width, height);
        }
        deltaTime = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        if (now - frameStart >= 1000) {
            fps = frames;
            frames = 0;
            frameStart = now;
        }
        frames++;
        app.input.processEvents();
        listener.render();
        if (running) {
            handler.postAtTime(frame, now + FRAME_MILLIS);
        }
    }
}
