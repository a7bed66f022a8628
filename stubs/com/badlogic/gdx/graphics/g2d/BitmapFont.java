package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libGDX's BitmapFont: the font file is a TrueType font, read with java.awt.Font at
 * BASE_SIZE pixels and measured (by GlyphLayout) times the data's scale; drawing is plain (it
 * draws nothing, and keeps the colour).
 */
public class BitmapFont {
    /**
     * Pixel size the unscaled font is measured at: callers scale it by a line height over 64
     * (such as screen height / 24 / 64), so 64 pixels is the font's natural size.
     */
    static final float BASE_SIZE = 64f;

    /** Stand-in for libGDX's BitmapFont.BitmapFontData: the font's scale and its glyph metrics. */
    public static class BitmapFontData {
        final Font font;
        float scaleX = 1f;
        float scaleY = 1f;

        BitmapFontData(Font font) {
            this.font = font;
        }

        /** A zero scale throws. */
        public void setScale(float scaleX, float scaleY) {
            if (scaleX == 0 || scaleY == 0) {
                throw new IllegalArgumentException("Scale must not be zero.");
            }
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }

    private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, true, true);

    /** The font data (its scale). */
    public final BitmapFontData data;
    private final TextureRegion region;
    private final Color color = new Color(1f, 1f, 1f, 1f);

    public BitmapFont(FileHandle fontFile, boolean flip) {
        try (InputStream in = fontFile.read()) {
            data = new BitmapFontData(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(BASE_SIZE));
        } catch (IOException | FontFormatException | RuntimeException e) {
            throw new GdxRuntimeException("Error loading font file: " + fontFile.path(), e);
        }
        // The glyph page texture (nothing is drawn on it).
        region = new TextureRegion(new Texture(256, 256));
    }

    /** Width and height of str at the current scale: the widest line, and the cap height plus one line height per further line. */
    float[] measure(CharSequence str) {
        String[] lines = str.toString().split("\n", -1);
        float width = 0f;
        for (String line : lines) {
            if (!line.isEmpty()) {
                width = Math.max(width, (float) data.font.getStringBounds(line, RENDER_CONTEXT).getWidth());
            }
        }
        float capHeight = (float) data.font.createGlyphVector(RENDER_CONTEXT, "H").getVisualBounds().getHeight();
        float lineHeight = data.font.getLineMetrics("H", RENDER_CONTEXT).getHeight();
        float height = capHeight + (lines.length - 1) * lineHeight;
        return new float[] {width * data.scaleX, height * data.scaleY};
    }

    /** The glyph page. */
    public TextureRegion getRegion() {
        return region;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(r, g, b, a);
    }

    public void draw(Batch batch, GlyphLayout layout, float x, float y) {
    }

    public void draw(Batch batch, CharSequence str, float x, float y) {
    }

    /** As libGDX's draw with wrap = true. */
    public void draw(Batch batch, CharSequence str, float x, float y, float targetWidth, int halign) {
    }
}
