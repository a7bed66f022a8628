package com.badlogic.gdx.audio;

/** Stand-in for libGDX's Music (plain: it plays nothing, and keeps playing, looping and volume). */
public class Music {
    private boolean playing;
    private boolean looping;
    private float volume = 1f;
    private boolean disposed;

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void dispose() {
        stop();
        disposed = true;
    }
}
