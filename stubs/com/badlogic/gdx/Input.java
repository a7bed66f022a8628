package com.badlogic.gdx;

/** Stand-in for libGDX's Input: the touch state, and the listener of a text input dialog. */
public interface Input {
    /** Receives the text of a text input dialog. */
    interface TextInputListener {
        /** OK was pressed with this text. */
        void input(String text);

        void canceled();
    }

    boolean isTouched(int pointer);

}
