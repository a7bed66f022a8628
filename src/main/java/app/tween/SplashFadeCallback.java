package app.tween;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import app.flags.MenuScreen;
import app.flags.SplashScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

/**
 * The splash fade's callback: once the fade has played, the game leaves the splash for the menu.
 * Setting the screen hides the splash, which releases it.
 */
public final class SplashFadeCallback implements TweenCallback {
    public SplashFadeCallback(SplashScreen splash) {
    }

    @Override
    public void onEvent(int type, Tween source) {
        if (type == COMPLETE) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
        }
    }
}
