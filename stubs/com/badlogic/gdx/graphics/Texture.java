package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libGDX's Texture: an image whose width and height are read from the PNG header
 * of its file; filters and disposal are kept as state (nothing is uploaded or drawn).
 */
public class Texture {
    /** Stand-in for libGDX's Texture.TextureFilter. */
    public enum TextureFilter {
        Nearest, Linear
    }

    private final int width;
    private final int height;
    private TextureFilter minFilter = TextureFilter.Nearest;
    private TextureFilter magFilter = TextureFilter.Nearest;
    private boolean disposed;

    /** Reads the size from the IHDR chunk that opens every PNG file. */
    public Texture(FileHandle file) {
        byte[] header = new byte[24];
        try (InputStream in = file.read()) {
            new DataInputStream(in).readFully(header);
        } catch (IOException | RuntimeException e) {
            throw new GdxRuntimeException("Couldn't load file: " + file.path(), e);
        }
        if ((header[0] & 0xff) != 0x89 || header[1] != 'P' || header[2] != 'N' || header[3] != 'G'
                || header[12] != 'I' || header[13] != 'H' || header[14] != 'D' || header[15] != 'R') {
            throw new GdxRuntimeException("Couldn't load file: " + file.path() + " (not a PNG image)");
        }
        width = readInt(header, 16);
        height = readInt(header, 20);
    }

    /** A texture of the given size that no file backs, such as a font's glyph page. */
    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private static int readInt(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) << 24 | (bytes[offset + 1] & 0xff) << 16
                | (bytes[offset + 2] & 0xff) << 8 | (bytes[offset + 3] & 0xff);
    }

    /** Width in pixels. */
    public int getWidth() {
        return width;
    }

    /** Height in pixels. */
    public int getHeight() {
        return height;
    }

    public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    public void dispose() {
        disposed = true;
    }
}
