package app.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Layout arithmetic as most of the UI calls it: positions from a sprite's size, a step between two
 * values, and the rest of SpriteMath's helpers under the same names.
 */
public final class LayoutMath {

    private LayoutMath() {
    }

    public static float spread(float size, float factor, float count, float base) {
        return SpriteMath.spread(size, factor, count, base);
    }

    /** base - the sprite's width / divisor. */
    public static float alignXDiv(Sprite sprite, float divisor, float base) {
        return base - sprite.getWidth() / divisor;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static void drawOffset(float amount, float factor, float y, Batch batch, Sprite sprite, float x, float width, float height) {
        SpriteMath.drawOffset(amount, factor, y, batch, sprite, x, width, height);
    }

    public static void fitSprite(float regionHeight, float factor, float scale, Sprite sprite, float width) {
        SpriteMath.fitSprite(regionHeight, factor, scale, sprite, width);
    }

    /** base - the sprite's height / divisor. */
    public static float alignYDiv(Sprite sprite, float divisor, float base) {
        return base - sprite.getHeight() / divisor;
    }

    public static void drawCentered(float amount, float divisor, float y, Batch batch, Sprite sprite, float x, float width, float height) {
        SpriteMath.drawCentered(amount, divisor, y, batch, sprite, x, width, height);
    }

    /** Moves from to by t of the way from start to end: from + (end - start) * t. */
    public static float lerp(float end, float from, float t, float start) {
        return from + (end - start) * t;
    }

    /** base + the sprite's height * factor. */
    public static float extendY(Sprite sprite, float factor, float base) {
        return base + sprite.getHeight() * factor;
    }

    public static float alignY(Sprite sprite, float factor, float base) {
        return SpriteMath.alignY(sprite, factor, base);
    }

    /** base + the sprite's width * factor. */
    public static float extendX(Sprite sprite, float factor, float base) {
        return base + sprite.getWidth() * factor;
    }

    public static float alignX(Sprite sprite, float factor, float base) {
        return SpriteMath.alignX(sprite, factor, base);
    }
}
