/*
 * A touchable icon tied to a position and two offsets. Level 1 shows the close image beside the
 * given position. Any higher level shows the redeem image only while profile flag index - 1 is set
 * and isReady(index - 1) is false. placeAt stores a new position and moves the actor's bounds,
 * which decide where touches land, while draw paints the sprite only while
 * RoomScreen.inAchievement is true. Touches go to an ItemTouchListener built with the same scale,
 * position, level and index.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.RoomScreen;
import app.util.LayoutMath;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class LevelMarker extends Actor {

    public final int level;
    public final int index;
    /**
     * These copies of the sprite size hide Actor's own width and height, which the constructor
     * reaches through super.
     */
    public final float width;
    public final float height;
    public Vector2 position;
    public final float offsetY;
    public final float offsetX;

    public Sprite sprite;

    public LevelMarker(int level, int index, float scaleFactor, Vector2 position, float offsetX, float offsetY) {
        this.level = level;
        this.index = index;
        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        // level must be 1 or more: any other value leaves sprite null, and the setSize below reads
        // it.
        if (level == 1) {
            this.sprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.closeImage));
            this.sprite.setSize(sprite.texture.getWidth() * 0.9f * scaleFactor,
                sprite.texture.getHeight() * 0.9f * scaleFactor);
        }
        else if (level > 1) {
            this.sprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.redeemImage));
            this.sprite.setSize(sprite.texture.getWidth() * 0.9f * scaleFactor,
                sprite.texture.getHeight() * 0.9f * scaleFactor);
        }

        setSize(sprite.width, sprite.height);
        setBounds(0, 0, super.width, super.height);
        this.width = sprite.width;
        this.height = sprite.height;

        addListener(new ItemTouchListener(this, scaleFactor, position, level, index));
    }

    public final void placeAt(Vector2 position) {

        this.position = position;

        Sprite s = sprite;

        float y = offsetY;
        float x = offsetX;

        if (level == 1) {
            setPosition(
                position.x + x - s.width * 0.7f,
                position.y + y - s.height * 0.7f
            );
        }
        else {
            // A redeem marker gets on-screen bounds only when the flag is set and isReady is
            // false; in both other cases it is moved to (-10000, -10000).
            if (AssetPaths.saveManager.profile.getFlag(index - 1)) {

                if (!AssetPaths.saveManager.profile.isReady(index - 1)) {

                    // These bounds use the scaled offsets minus half the sprite size, without the
                    // stored position: offsetX 400 and a sprite 60 wide give x 330.
                    setPosition(
                        x * 0.9f - s.width / 2,
                        y * 0.26f - s.height / 2
                    );
                } else {
                    // Offscreen
                    setPosition(-10000, -10000);
                }
            }
            else {
                // Offscreen
                setPosition(-10000, -10000);
            }
        }
    }

    @Override
    public final void act(float delta) {
        // Unused
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        Color color = this.color;
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        float y = offsetY;
        float x = offsetX;

        if (RoomScreen.inAchievement) {

            Sprite s = sprite;

            if (level == 1) {

                // The close image is drawn with its left edge 0.7 of its width left of position.x
                // + offsetX, the same x that placeAt gives the bounds.
                LayoutMath.drawOffset(s.height, 0.7f, position.y + y, batch, s,
                    position.x + x - s.width * 0.7f, s.width, s.height);
            }
            else {
                if (AssetPaths.saveManager.profile.getFlag(index - 1)) {

                    if (!AssetPaths.saveManager.profile.isReady(index - 1)) {

                        // Unlike placeAt, drawing adds position to the scaled offsets.
                        LayoutMath.drawCentered(s.height, 2.0f, position.y + y * 0.26f, batch, s,
                            x * 0.9f + position.x - s.width / 2, s.width, s.height);
                    }
                }
            }
        }
    }
}
