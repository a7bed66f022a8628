package com.badlogic.gdx;

/** Stand-in for libGDX's Application: the running application as the game sees it through Gdx.app. */
public interface Application {
    enum ApplicationType {
        Android
    }

    ApplicationType getType();

    Input getInput();

    ApplicationListener getApplicationListener();

    /** The game's one preferences file (its name is not in the game's code). */
    Preferences getPreferences();

    void log(String tag, String message);

    void error(String tag, String message, Throwable exception);

    /** Ends the application; the menus call it when Back is pressed. */
    void exit();
}
