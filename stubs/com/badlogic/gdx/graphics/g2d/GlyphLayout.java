package com.badlogic.gdx.graphics.g2d;

/** Stand-in for libGDX's GlyphLayout: the measured size of a text in a font. */
public class GlyphLayout {
    public float width;
    public float height;

    public void setText(BitmapFont font, CharSequence str) {
        float[] size = font.measure(str);
        width = size[0];
        height = size[1];
    }
}
