package com.badlogic.gdx.graphics.g2d;

/**
 * Stand-in for libGDX's GlyphLayout: the measured size of a text in a font (fields b and c, read
 * also as width and height).
 */
public class GlyphLayout {
    /** Width. */
    public float b;
    public float width;
    /** Height. */
    public float c;
    public float height;

    /** setText(font, str). */
    public void c(BitmapFont font, CharSequence str) {
        float[] size = font.measure(str);
        b = size[0];
        width = size[0];
        c = size[1];
        height = size[1];
    }

    public void setText(BitmapFont font, CharSequence str) {
        c(font, str);
    }
}
