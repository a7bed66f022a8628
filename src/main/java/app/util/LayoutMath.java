package app.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Layout arithmetic shared by the UI: positions from a sprite's size, sizes from a texture's, and a
 * step between two values.
 */
public final class LayoutMath {

    private LayoutMath() {
    }

    /** base + size * factor * count: the place of the count-th cell of a row. */
    public static float spread(float size, float factor, float count, float base) {
        return size * factor * count + base;
    }

    /** base - the sprite's width / divisor. */
    public static float alignXDiv(Sprite sprite, float divisor, float base) {
        return base - sprite.getWidth() / divisor;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Draws the sprite at x and y - amount * factor with the given size. */
    public static void drawOffset(float amount, float factor, float y, Batch batch, Sprite sprite, float x, float width, float height) {
        batch.draw(sprite, x, y - amount * factor, width, height);
    }

    /** Sets the sprite's size to width by regionHeight * factor * scale. */
    public static void fitSprite(float regionHeight, float factor, float scale, Sprite sprite, float width) {
        sprite.setSize(width, regionHeight * factor * scale);
    }

    /** base - the sprite's height / divisor. */
    public static float alignYDiv(Sprite sprite, float divisor, float base) {
        return base - sprite.getHeight() / divisor;
    }

    /** Draws the sprite at x and y - amount / divisor with the given size. */
    public static void drawCentered(float amount, float divisor, float y, Batch batch, Sprite sprite, float x, float width, float height) {
        batch.draw(sprite, x, y - amount / divisor, width, height);
    }

    /** Moves from to by t of the way from start to end: from + (end - start) * t. */
    public static float lerp(float end, float from, float t, float start) {
        return from + (end - start) * t;
    }

    /** base + the sprite's height * factor. */
    public static float extendY(Sprite sprite, float factor, float base) {
        return base + sprite.getHeight() * factor;
    }

    /** base - the sprite's height * factor. */
    public static float alignY(Sprite sprite, float factor, float base) {
        return base - sprite.getHeight() * factor;
    }

    /** base - row * height * factor: the place of a row below base. */
    public static float stack(float row, float height, float factor, float base) {
        return base - row * height * factor;
    }

    /** base + the sprite's width * factor. */
    public static float extendX(Sprite sprite, float factor, float base) {
        return base + sprite.getWidth() * factor;
    }

    /** base - the sprite's width * factor. */
    public static float alignX(Sprite sprite, float factor, float base) {
        return base - sprite.getWidth() * factor;
    }
}
