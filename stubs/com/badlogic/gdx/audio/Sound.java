package com.badlogic.gdx.audio;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for libGDX's Sound (plain: it plays nothing). Each play or loop starts an instance
 * with its own id, which keeps whether it loops and its volume until it is stopped.
 */
public class Sound {
    private static final class Instance {
        final boolean looping;
        float volume = 1f;

        Instance(boolean looping) {
            this.looping = looping;
        }
    }

    private final Map<Long, Instance> playing = new HashMap<>();
    private long nextId;
    private boolean disposed;

    private long start(boolean looping) {
        long id = nextId++;
        playing.put(id, new Instance(looping));
        return id;
    }

    /** Starts an instance once and returns its id. */
    public long play() {
        return start(false);
    }

    /** Starts a looping instance and returns its id. */
    public long loop() {
        return start(true);
    }

    /** Stops the one instance. */
    public void stop(long soundId) {
        playing.remove(soundId);
    }

    /** Stops every instance. */
    public void stop() {
        playing.clear();
    }

    public void setVolume(long soundId, float volume) {
        Instance instance = playing.get(soundId);
        if (instance != null) {
            instance.volume = volume;
        }
    }

    public void dispose() {
        stop();
        disposed = true;
    }
}
