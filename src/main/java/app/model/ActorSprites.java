/*
 * Builds a wall sprite plus 14 cloud and 8 star sprites, each sized to its texture's pixel size
 * divided by 32, and lays them out around a position the caller supplies. placeClouds and
 * placeStars put each sprite at a fixed offset from position, measured in units of designWidth /
 * 32. centerSprites then moves position back by half the wall size, places the wall there, and
 * nudges each cloud and star from wherever it currently sits. Because centerSprites reads the
 * sprites' current coordinates and rewrites position, its result depends on the place methods
 * having run, and each further call shifts everything again.
 */
package app.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import app.asset.AssetPaths;
import app.asset.GameApp;

/**
 * A body sprite plus 14 main and 8 front sprites, all made in the constructor from textures
 * already held by GameApp.assets; position is never set here, so it must be assigned before centerSprites or
 * either place method runs.
 */
public final class ActorSprites {
    /**
     * Static, so it counts centerSprites calls across all instances.
     */
    public static int placedCount = 0;
    public final Sprite wall = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.wallBackgroundImage));
    public final Sprite[] clouds;
    public final Sprite[] stars;
    /**
     * The world-space step for all layout offsets, read only by placeClouds and placeStars.
     */
    public final float unit;
    /**
     * Wall size in the same units given to setSize, that is texture pixels / 32; centerSprites
     * subtracts half of each from position.
     */
    public final float width;
    public final float height;
    public final int cloudCount;
    public final int starCount;
    /**
     * Public and not final; centerSprites writes into this Vector2 itself, so any other code
     * holding the same object sees the shift.
     */
    public Vector2 position;

    public final void centerSprites() {
        // Moves the anchor from the wall's center to its lower-left corner; for example, a 20 by
        // 15 wall at (100, 50) is drawn from (90, 42.5).
        this.position.x-=width/2.0f;
        this.position.y-=height/2.0f;
        this.wall.setPosition(this.position.x, this.position.y);

        // Stars and clouds are not moved by the position shift above. Each is adjusted only from
        // its own coordinates: x goes through LayoutMath.alignXDiv with divisor 2, and y drops by
        // half the sprite's height, so a star 1 unit tall at y 10 moves to 9.5.
        for(int i = 0; i < this.starCount; ++i) {
            this.stars[i].setPosition(app.util.LayoutMath.alignXDiv(this.stars[i], 2.0F, this.stars[i].getX()), this.stars[i].getY() - this.stars[i].getHeight() / 2.0F);
        }

        for(int i = 0; i < this.cloudCount; ++i) {
            this.clouds[i].setPosition(app.util.LayoutMath.alignXDiv(this.clouds[i], 2.0F, this.clouds[i].getX()), this.clouds[i].getY() - this.clouds[i].getHeight() / 2.0F);
        }

        // Counts every centerSprites call on any instance, and nothing here resets it.
        ++placedCount;
    }

    /**
     * Offsets are multiples of unit (designWidth / 32), so the layout scales with designWidth; with
     * designWidth 640, unit is 20 and sprite 0 goes to (x + 13, y + 4). The indices must cover all
     * 14 main sprites.
     */
    public final void placeClouds() {
        this.clouds[0].setPosition(this.position.x + 0.65F*unit, this.position.y + 0.2F*unit);
        this.clouds[1].setPosition(this.position.x + 0.75F*unit, this.position.y + 0.06F*unit);
        this.clouds[2].setPosition(this.position.x + 0.65F*unit, this.position.y - 0.3F*unit);
        this.clouds[3].setPosition(this.position.x - 0.75F*unit, this.position.y + 0.4F*unit);
        this.clouds[4].setPosition(this.position.x - 0.65F*unit, this.position.y - 0.1F*unit);
        this.clouds[5].setPosition(this.position.x + 0.75F*unit, this.position.y + 0.4F*unit);
        this.clouds[6].setPosition(this.position.x + 0.65F*unit, this.position.y - 0.1F*unit);
        this.clouds[7].setPosition(this.position.x + 0.75F*unit, this.position.y - 0.4F*unit);
        this.clouds[8].setPosition(this.position.x - 0.65F*unit, this.position.y - 0.4F*unit);
        this.clouds[9].setPosition(this.position.x + 0.78F*unit, this.position.y - 0.2F*unit);
        this.clouds[10].setPosition(this.position.x - 0.6F*unit, this.position.y + 0.18F*unit);
        this.clouds[11].setPosition(this.position.x - 0.78F*unit, this.position.y + 0.06F*unit);
        this.clouds[12].setPosition(this.position.x - 0.65F*unit, this.position.y + 0.28F*unit);
        this.clouds[13].setPosition(this.position.x - 0.73F*unit, this.position.y - 0.3F*unit);
    }

    /**
     * Uses the same scheme as placeClouds for the 8 stars. With unit 20, star 0 lands at (x - 7.6,
     * y + 8), and star 4 sits at the anchor's height at x + 7.6.
     */
    public final void placeStars() {
        this.stars[0].setPosition(this.position.x - 0.38F*unit, this.position.y + 0.4F*unit);
        this.stars[1].setPosition(this.position.x + 0.35F*unit, this.position.y + 0.3F*unit);
        this.stars[2].setPosition(this.position.x + 0.45F*unit, this.position.y + 0.25F*unit);
        this.stars[3].setPosition(this.position.x - 0.35F*unit, this.position.y + 0.1F*unit);
        this.stars[4].setPosition(this.position.x + 0.38F*unit, this.position.y + 0.0F*unit);
        this.stars[5].setPosition(this.position.x - 0.45F*unit, this.position.y - 0.15F*unit);
        this.stars[6].setPosition(this.position.x + 0.42F*unit, this.position.y - 0.25F*unit);
        this.stars[7].setPosition(this.position.x - 0.4F*unit, this.position.y - 0.4F*unit);
    }

    public ActorSprites() {
        // The same /32 scaling is used for every sprite here; a 640 by 480 texture becomes 20 by
        // 15.
        this.wall.setSize((float)this.wall.texture.getWidth() / 32.0F, (float)this.wall.texture.getHeight() / 32.0F);
        // 14 and 8 must match the entry counts in placeClouds and placeStars, which
        // index the arrays directly.
        this.cloudCount = 14;
        this.clouds = new Sprite[this.cloudCount];
        // Clouds use a few textures from cloudImages, with several sprites sharing one texture.
        // Changing an index here only swaps the image, since placement stays in placeClouds.
        this.clouds[0] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[1]));
        this.clouds[1] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[1]));
        this.clouds[2] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[1]));
        this.clouds[3] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[3]));
        this.clouds[4] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[3]));
        this.clouds[5] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4]));
        this.clouds[6] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4]));
        this.clouds[7] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4]));
        this.clouds[8] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4]));
        this.clouds[9] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[5]));
        this.clouds[10] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[6]));
        this.clouds[11] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[6]));
        this.clouds[12] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[7]));
        this.clouds[13] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.cloudImages[7]));
        // Two nested loops with a single exit. The outer loop sizes clouds until n reaches
        // cloudCount, then the inner loop creates and sizes stars. Only when that finishes are
        // unit, width and height assigned and the constructor returns, so every final field is set
        // exactly once on that path.
        int n = 0;

        while(true) {
            if (n >= this.cloudCount) {
                this.starCount = 8;
                this.stars = new Sprite[this.starCount];
                n = 0;

                while(true) {
                    if (n >= this.starCount) {
                        this.unit = (float)GameApp.designWidth / 32.0F;
                        // Read after the call on wall at the top of the constructor, so they
                        // include whatever that call changed.
                        this.width = this.wall.width;
                        this.height = this.wall.height;
                        return;
                    }
                    this.stars[n] = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.starImage));
                    this.stars[n].setSize((float)this.stars[n].texture.getWidth() / 32.0F, (float)this.stars[n].texture.getHeight() / 32.0F);
                    ++n;
                }
            }

            this.clouds[n].setSize((float)this.clouds[n].texture.getWidth() / 32.0F, (float)this.clouds[n].texture.getHeight() / 32.0F);
            ++n;
        }
    }
}
