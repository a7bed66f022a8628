package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/** Stand-in for libGDX's scene2d Value: a size used in table layout (the game uses Fixed, for padding). */
public abstract class Value {
    /** The size for the given actor. */
    public abstract float get(Actor context);

    /** A value that is always the same. */
    public static class Fixed extends Value {
        private final float value;

        public Fixed(float value) {
            this.value = value;
        }

        @Override
        public float get(Actor context) {
            return value;
        }
    }
}
