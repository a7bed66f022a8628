package com.badlogic.gdx;

/** Stand-in for libGDX's Game: an ApplicationListener that hands each life-cycle call on to its current Screen. */
public abstract class Game implements ApplicationListener {
    protected Screen screen;

    /** Hides the current screen. */
    @Override
    public void dispose() {
        if (screen != null) {
            screen.hide();
        }
    }

    @Override
    public void pause() {
        if (screen != null) {
            screen.pause();
        }
    }

    @Override
    public void resume() {
        if (screen != null) {
            screen.resume();
        }
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) {
            screen.resize(width, height);
        }
    }

    /** The current screen renders with the frame's delta time. */
    @Override
    public void render() {
        if (screen != null) {
            screen.render(Gdx.graphics.getDeltaTime());
        }
    }

    public Screen getScreen() {
        return screen;
    }

    /** Hides the old screen, then shows the new one and sizes it to the screen. */
    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.hide();
        }
        this.screen = screen;
        if (this.screen != null) {
            this.screen.show();
            this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }
}
