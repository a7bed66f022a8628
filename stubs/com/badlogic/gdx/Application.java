package com.badlogic.gdx;

/** Stand-in for libGDX's Application: the running application as the game sees it through Gdx.app. */
public interface Application {
    enum ApplicationType {
        Android
    }

    ApplicationType getType();

    /** getInput */
    Input getInput();

    /** getApplicationListener */
    ApplicationListener getApplicationListener();

    /** getPreferences: the game's one preferences file (its name is not in the game's code). */
    Preferences getPreferences();

    /** log(tag, message) */
    void log(String tag, String message);

    /** error(tag, message, exception) */
    void error(String tag, String message, Throwable exception);

    /** exit: ends the application; the menus call it when Back is pressed. */
    void exit();
}
