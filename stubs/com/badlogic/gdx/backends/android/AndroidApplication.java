package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;

/**
 * Stand-in for libGDX's AndroidApplication: the Activity that hosts the game. initialize() fills
 * Gdx's fields and shows the game's View; AndroidGraphics runs the loop on the main looper and
 * the activity's pause, resume and destroy are handed on to the listener.
 */
public class AndroidApplication extends Activity implements Application {
    /** The name of the game's preferences file. */
    static final String PREFERENCES_NAME = "preferences";

    protected AndroidGraphics graphics;
    protected AndroidInput input;
    protected AndroidFiles files;
    protected AndroidNet net;
    protected ApplicationListener listener;

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        graphics = new AndroidGraphics(this, listener);
        input = new AndroidInput(this, graphics.view);
        files = new AndroidFiles(getAssets(), getFilesDir().getAbsolutePath());
        net = new AndroidNet(this);
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = files;
        Gdx.net = net;
        Gdx.gl = graphics.gl;
        setContentView(graphics.view);
        graphics.view.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (graphics != null) {
            graphics.resume();
        }
    }

    @Override
    protected void onPause() {
        if (graphics != null) {
            graphics.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (graphics != null) {
            graphics.destroy();
        }
        super.onDestroy();
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public Preferences getPreferences() {
        return new AndroidPreferences(getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
    }

    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        Log.e(tag, message, exception);
    }

    /** The menus call it when Back is pressed. */
    @Override
    public void exit() {
        finish();
    }
}
