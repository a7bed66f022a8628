package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Stand-in for libGDX's TextureRegion: a rectangle of a texture in pixels; split cuts a texture
 * into an evenly divided grid of regions.
 */
public class TextureRegion {
    /** The texture this region lies on. */
    public Texture texture;
    int regionX;
    int regionY;
    int regionWidth;
    int regionHeight;

    public TextureRegion(Texture texture) {
        setRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        setRegion(texture, x, y, width, height);
    }

    public TextureRegion(TextureRegion region) {
        setRegion(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
    }

    void setRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        regionX = x;
        regionY = y;
        regionWidth = width;
        regionHeight = height;
    }

    public Texture getTexture() {
        return texture;
    }

    /**
     * Cuts the texture into rows of tileHeight and columns of tileWidth, starting top left;
     * pixels left over at the right and bottom edges belong to no tile.
     */
    public static TextureRegion[][] split(Texture texture, int tileWidth, int tileHeight) {
        int rows = texture.getHeight() / tileHeight;
        int cols = texture.getWidth() / tileWidth;
        TextureRegion[][] tiles = new TextureRegion[rows][cols];
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                tiles[row][col] = new TextureRegion(texture, col * tileWidth, row * tileHeight, tileWidth, tileHeight);
            }
        }
        return tiles;
    }

}
