package com.badlogic.gdx.audio;

/** Stand-in for libGDX's Music (plain: it plays nothing, and keeps playing, looping and volume). */
public class Music {
    private boolean playing;
    private boolean looping;
    private float volume = 1f;
    private boolean disposed;

    /** Play. */
    public void d() {
        playing = true;
    }

    public void play() {
        d();
    }

    public void stop() {
        playing = false;
    }

    /** setLooping(true). */
    public void g() {
        setLooping(true);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** setVolume. */
    public void M(float volume) {
        this.volume = volume;
    }

    public void setVolume(float volume) {
        M(volume);
    }

    public void dispose() {
        stop();
        disposed = true;
    }
}
