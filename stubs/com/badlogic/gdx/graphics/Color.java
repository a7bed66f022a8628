package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Color: an RGBA colour (each component clamped to 0..1 by the constructor
 * and by lerp), the presets the game names, set and lerp.
 */
public class Color {
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
    public static final Color BLACK = new Color(0f, 0f, 0f, 1f);
    /** The empty cells of an upgrade bar. */
    public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1f);
    /** The start of the pulsing upgrade cell. */
    public static final Color LIGHT_GRAY = new Color(0.75f, 0.75f, 0.75f, 1f);
    /** The end of the pulsing upgrade cell. */
    public static final Color ORANGE = new Color(1f, 0.647f, 0f, 1f);
    /** An achievement's progress count. */
    public static final Color DARK_GRAY = new Color(0.25f, 0.25f, 0.25f, 1f);

    /** Red. */
    public float r;
    /** Green. */
    public float g;
    /** Blue. */
    public float b;
    /** Alpha. */
    public float a;

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
        clamp();
    }

    public Color(Color color) {
        set(color);
    }

    /** Copies the components of color. */
    public Color set(Color color) {
        r = color.r;
        g = color.g;
        b = color.b;
        a = color.a;
        return this;
    }

    /** Takes the components as given. */
    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    /** Moves this colour the fraction t of the way to target. */
    public Color lerp(Color target, float t) {
        r += t * (target.r - r);
        g += t * (target.g - g);
        b += t * (target.b - b);
        a += t * (target.a - a);
        return clamp();
    }

    private Color clamp() {
        r = Math.min(1f, Math.max(0f, r));
        g = Math.min(1f, Math.max(0f, g));
        b = Math.min(1f, Math.max(0f, b));
        a = Math.min(1f, Math.max(0f, a));
        return this;
    }
}
