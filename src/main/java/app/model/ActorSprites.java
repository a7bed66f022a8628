package app.model;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

import app.asset.AssetPaths;
import app.asset.GameApp;

/**
 * A body sprite plus 14 main and 8 front sprites, all made in the constructor from textures
 * already held by GameApp.assets; position is never set here, so it must be assigned before bob or
 * either place method runs.
 */
public final class ActorSprites {
    /**
     * Static, so it counts bob calls across all instances.
     */
    public static int updates = 0;
    public final Sprite body = new Sprite((Texture) GameApp.assets.get(Texture.class, AssetPaths.bodyImage));
    public final Sprite[] mainSprites;
    public final Sprite[] frontSprites;
    public final float unit;
    public final float width;
    public final float height;
    public final int mainCount;
    public final int frontCount;
    public Vector2 position;

    /**
     * Each call moves position left by half of width and down by half of height, and the shifts
     * add up: with width 4 and height 2, two calls move it by (-4, -2).
     */
    public final void bob() {
        this.position.x-=width/2.0f;
        this.position.y-=height/2.0f;
        this.body.setPosition(this.position.x, this.position.y);

        for(int i = 0; i < this.frontCount; ++i) {
            Sprite sprite = this.frontSprites[i];
            float x = sprite.getX();
            sprite.setPosition(android.support.v4.media.d_2.b(this.frontSprites[i], 2.0F, x), this.frontSprites[i].getY() - this.frontSprites[i].getHeight() / 2.0F);
        }

        for(int i = 0; i < this.mainCount; ++i) {
            Sprite sprite = this.mainSprites[i];
            float x = sprite.getX();
            sprite.setPosition(android.support.v4.media.d_2.b(this.mainSprites[i], 2.0F, x), this.mainSprites[i].getY() - this.mainSprites[i].getHeight() / 2.0F);
        }

        ++updates;
    }

    /**
     * Offsets are multiples of unit (baseWidth / 32), so the layout scales with baseWidth; with
     * baseWidth 640, unit is 20 and sprite 0 goes to (x + 13, y + 4). The indices must cover all
     * 14 main sprites.
     */
    public final void placeMainSprites() {
        this.mainSprites[0].setPosition(this.position.x + 0.65F*unit, this.position.y + 0.2F*unit);
        this.mainSprites[1].setPosition(this.position.x + 0.75F*unit, this.position.y + 0.06F*unit);
        this.mainSprites[2].setPosition(this.position.x + 0.65F*unit, this.position.y - 0.3F*unit);
        this.mainSprites[3].setPosition(this.position.x - 0.75F*unit, this.position.y + 0.4F*unit);
        this.mainSprites[4].setPosition(this.position.x - 0.65F*unit, this.position.y - 0.1F*unit);
        this.mainSprites[5].setPosition(this.position.x + 0.75F*unit, this.position.y + 0.4F*unit);
        this.mainSprites[6].setPosition(this.position.x + 0.65F*unit, this.position.y - 0.1F*unit);
        this.mainSprites[7].setPosition(this.position.x + 0.75F*unit, this.position.y - 0.4F*unit);
        this.mainSprites[8].setPosition(this.position.x - 0.65F*unit, this.position.y - 0.4F*unit);
        this.mainSprites[9].setPosition(this.position.x + 0.78F*unit, this.position.y - 0.2F*unit);
        this.mainSprites[10].setPosition(this.position.x - 0.6F*unit, this.position.y + 0.18F*unit);
        this.mainSprites[11].setPosition(this.position.x - 0.78F*unit, this.position.y + 0.06F*unit);
        this.mainSprites[12].setPosition(this.position.x - 0.65F*unit, this.position.y + 0.28F*unit);
        this.mainSprites[13].setPosition(this.position.x - 0.73F*unit, this.position.y - 0.3F*unit);
    }

    /**
     * Front sprites sit within 0.35 to 0.45 unit of centre sideways, nearer than the main sprites
     * at 0.6 to 0.78; all 8 indices must be set.
     */
    public final void placeFrontSprites() {
        this.frontSprites[0].setPosition(this.position.x - 0.38F*unit, this.position.y + 0.4F*unit);
        this.frontSprites[1].setPosition(this.position.x + 0.35F*unit, this.position.y + 0.3F*unit);
        this.frontSprites[2].setPosition(this.position.x + 0.45F*unit, this.position.y + 0.25F*unit);
        this.frontSprites[3].setPosition(this.position.x - 0.35F*unit, this.position.y + 0.1F*unit);
        this.frontSprites[4].setPosition(this.position.x + 0.38F*unit, this.position.y + 0.0F*unit);
        this.frontSprites[5].setPosition(this.position.x - 0.45F*unit, this.position.y - 0.15F*unit);
        this.frontSprites[6].setPosition(this.position.x + 0.42F*unit, this.position.y - 0.25F*unit);
        this.frontSprites[7].setPosition(this.position.x - 0.4F*unit, this.position.y - 0.4F*unit);
    }

    public ActorSprites() {
        // Every sprite here, like unit, uses the same divisor of 32, which keeps their sizes in
        // step.
        this.body.setSize((float)this.body.texture.getWidth() / 32.0F, (float)this.body.texture.getHeight() / 32.0F);
        // 14 and 8 must match the entry counts in placeMainSprites and placeFrontSprites, which
        // index the arrays directly.
        this.mainCount = 14;
        this.mainSprites = new Sprite[this.mainCount];
        this.mainSprites[0] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[1]));
        this.mainSprites[1] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[1]));
        this.mainSprites[2] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[1]));
        this.mainSprites[3] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[3]));
        this.mainSprites[4] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[3]));
        this.mainSprites[5] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4]));
        this.mainSprites[6] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4]));
        this.mainSprites[7] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4]));
        this.mainSprites[8] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4]));
        this.mainSprites[9] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[5]));
        this.mainSprites[10] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[6]));
        this.mainSprites[11] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[6]));
        this.mainSprites[12] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[7]));
        this.mainSprites[13] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.cloudImages[7]));
        int n = 0;

        // The only exit is the return below, which assigns the last final fields; Java requires
        // unit, width and height to be set exactly once before the constructor finishes.
        while(true) {
            if (n >= this.mainCount) {
                this.frontCount = 8;
                this.frontSprites = new Sprite[this.frontCount];
                n = 0;

                while(true) {
                    if (n >= this.frontCount) {
                        this.unit = (float)GameApp.designWidth / 32.0F;
                        // Read after the call on body at the top of the constructor, so they
                        // include whatever that call changed.
                        this.width = this.body.width;
                        this.height = this.body.height;
                        return;
                    }
                    this.frontSprites[n] = new Sprite((Texture)GameApp.assets.get(Texture.class, AssetPaths.starImage));
                    Sprite sprite = this.frontSprites[n];
                    Sprite source = this.frontSprites[n];
                    sprite.setSize((float)source.texture.getWidth() / 32.0F, (float)this.frontSprites[n].texture.getHeight() / 32.0F);
                    ++n;
                }
            }

            Sprite sprite = this.mainSprites[n];
            this.mainSprites[n].setSize((float)this.mainSprites[n].texture.getWidth() / 32.0F, (float)sprite.texture.getHeight() / 32.0F);
            ++n;
        }
    }
}
