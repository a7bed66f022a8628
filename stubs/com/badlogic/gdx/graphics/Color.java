package com.badlogic.gdx.graphics;

/**
 * Stand-in for libGDX's Color: an RGBA colour with components a, b, c, d (red, green, blue,
 * alpha, each clamped to 0..1), the presets the game names, set (f, set) and lerp (b).
 */
public class Color {
    /** White. */
    public static final Color f = new Color(1f, 1f, 1f, 1f);
    public static final Color WHITE = f;
    /** Black. */
    public static final Color g = new Color(0f, 0f, 0f, 1f);
    public static final Color BLACK = g;
    /** Gray: the empty cells of an upgrade bar. */
    public static final Color i = new Color(0.5f, 0.5f, 0.5f, 1f);
    /** Light gray: the start of the pulsing upgrade cell. */
    public static final Color L = new Color(0.75f, 0.75f, 0.75f, 1f);
    /** Orange: the end of the pulsing upgrade cell. */
    public static final Color D = new Color(1f, 0.647f, 0f, 1f);
    /** Dark gray: an achievement's progress count. */
    public static final Color w = new Color(0.25f, 0.25f, 0.25f, 1f);

    /** Red. */
    public float a;
    /** Green. */
    public float b;
    /** Blue. */
    public float c;
    /** Alpha. */
    public float d;

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
        clamp();
    }

    public Color(Color color) {
        f(color);
    }

    /** Set: copies the components of color. */
    public Color f(Color color) {
        a = color.a;
        b = color.b;
        c = color.c;
        d = color.d;
        return this;
    }

    /** Set: takes the components as given. */
    public Color set(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
        return this;
    }

    /** Lerp: moves this colour the fraction t of the way to target. */
    public Color b(Color target, float t) {
        a += t * (target.a - a);
        b += t * (target.b - b);
        c += t * (target.c - c);
        d += t * (target.d - d);
        return clamp();
    }

    private Color clamp() {
        a = Math.min(1f, Math.max(0f, a));
        b = Math.min(1f, Math.max(0f, b));
        c = Math.min(1f, Math.max(0f, c));
        d = Math.min(1f, Math.max(0f, d));
        return this;
    }
}
