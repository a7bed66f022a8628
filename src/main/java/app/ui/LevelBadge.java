/*
 * A scene2d actor that draws one of five badge images at a spot computed from the screen size. It
 * optionally draws a second overlay sprite on top while a static RoomScreen flag is set. The
 * constructor picks the texture and position by level, sizes the sprite, sizes the actor to match
 * with its origin at the centre, and attaches a ButtonListener. draw renders the badge at the
 * stored position and checks the flag on every frame.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.RoomScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class LevelBadge extends Actor {

    /**
     * Chooses the texture and position in the constructor and the RoomScreen flag checked in draw;
     * it is also passed to the listener.
     */
    public final int level;
    /**
     * Sized to its texture times scale, without the 0.9 factor applied to the badge.
     */
    public final Sprite newBadgeSprite;        // shared glow sprite

    /**
     * Actor width and height captured once at construction, equal to the badge sprite size.
     */
    public final float originalWidth;
    public final float originalHeight;

    public Sprite badgeSprite;

    /**
     * draw reads this vector rather than getX/getY, so the image stays here even if the actor is
     * later moved.
     */
    public Vector2 position;

    // Constructor
    public LevelBadge(int level, float scale) {
        this.level = level;                        // store level

        // Only levels 1 to 5 assign badgeSprite and position, and the code after this chain reads
        // both, so level must be in that range.
        if (level == 1) {
            Texture badgeTexture = GameApp.assets.get(Texture.class, AssetPaths.backImage);
            badgeSprite = new Sprite(badgeTexture);
            badgeSprite.setSize(
                badgeSprite.getTexture().getWidth() * 0.9f * scale,
                badgeSprite.getTexture().getHeight() * 0.9f * scale
            );

            // Horizontal offsets are fractions of screen height, not width. The halving is int
            // division, so an odd width of 1281 gives 640. At 1280x720, x = 640 - 400 - w/2 = 240
            // - w/2.
            float x = (Gdx.graphics.getWidth() / 2) - (Gdx.graphics.getHeight() / 1.8F) - (badgeSprite.getWidth() / 2f);
            // At 1280x720, y = 360 + 240 - h/2 = 600 - h/2, which places this badge in the upper
            // row; every other level sits below centre.
            float y = (Gdx.graphics.getHeight() / 2) + (Gdx.graphics.getHeight() / 3f) - (badgeSprite.getHeight() / 2f);

            position = new Vector2(x, y);
        }
        else if (level == 2) {
            Texture badgeTexture = GameApp.assets.get(Texture.class, AssetPaths.shopImage);
            badgeSprite = new Sprite(badgeTexture);
            badgeSprite.setSize(
                badgeSprite.getTexture().getWidth() * 0.9f * scale,
                badgeSprite.getTexture().getHeight() * 0.9f * scale
            );

            // At 1280x720, x = 640 + 266.67 - w/2, roughly 906.67 - w/2.
            float x = (Gdx.graphics.getWidth() / 2) + (Gdx.graphics.getHeight() / 2.7F) - (badgeSprite.getWidth() / 2f);
            // At 720 high, y = 360 - 276.92 - h/2, roughly 83.08 - h/2; levels 2 to 5 share this
            // row.
            float y = (Gdx.graphics.getHeight() / 2) - (Gdx.graphics.getHeight() / 2.6F) - (badgeSprite.getHeight() / 2f);

            position = new Vector2(x, y);
        }
        else if (level == 3) {
            Texture badgeTexture = GameApp.assets.get(Texture.class, AssetPaths.storageImage);
            badgeSprite = new Sprite(badgeTexture);
            badgeSprite.setSize(
                badgeSprite.getTexture().getWidth() * 0.9f * scale,
                badgeSprite.getTexture().getHeight() * 0.9f * scale
            );

            float x = (Gdx.graphics.getWidth() / 2) + (Gdx.graphics.getHeight() / 1.8F) - (badgeSprite.getWidth() / 2f);
            float y = (Gdx.graphics.getHeight() / 2) - (Gdx.graphics.getHeight() / 2.6F) - (badgeSprite.getHeight() / 2f);

            position = new Vector2(x, y);
        }
        else if (level == 4) {
            Texture badgeTexture = GameApp.assets.get(Texture.class, AssetPaths.leaderboardImage);
            badgeSprite = new Sprite(badgeTexture);
            badgeSprite.setSize(
                badgeSprite.getTexture().getWidth() * 0.9f * scale,
                badgeSprite.getTexture().getHeight() * 0.9f * scale
            );

            float x = (Gdx.graphics.getWidth() / 2) - (Gdx.graphics.getHeight() / 2.7F) - (badgeSprite.getWidth() / 2f);
            float y = (Gdx.graphics.getHeight() / 2) - (Gdx.graphics.getHeight() / 2.6F) - (badgeSprite.getHeight() / 2f);

            position = new Vector2(x, y);
        }
        else if (level == 5) {
            Texture badgeTexture = GameApp.assets.get(Texture.class, AssetPaths.achievementImage);
            badgeSprite = new Sprite(badgeTexture);
            badgeSprite.setSize(
                badgeSprite.getTexture().getWidth() * 0.9f * scale,
                badgeSprite.getTexture().getHeight() * 0.9f * scale
            );

            float x = (Gdx.graphics.getWidth() / 2) - (Gdx.graphics.getHeight() / 1.8F) - (badgeSprite.getWidth() / 2f);
            float y = (Gdx.graphics.getHeight() / 2) - (Gdx.graphics.getHeight() / 2.6F) - (badgeSprite.getHeight() / 2f);

            position = new Vector2(x, y);
        }

        // Load glow texture
        Texture newBadgeTexture = GameApp.assets.get(Texture.class, AssetPaths.newLogoImage);
        newBadgeSprite = new Sprite(newBadgeTexture);
        newBadgeSprite.setSize(
            newBadgeSprite.getTexture().getWidth() * scale,
            newBadgeSprite.getTexture().getHeight() * scale
        );

        // The actor's size, and so its hit area, comes from the scaled badge sprite.
        setSize(badgeSprite.getWidth(), badgeSprite.getHeight());

        originalWidth = getWidth();
        originalHeight = getHeight();

        // The zero position set here is overwritten by the next line.
        setBounds(0, 0, originalWidth, originalHeight);
        setPosition(position.x, position.y);

        // Ensure scaling happens from the center
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Centring the origin makes any scale or rotation applied to the actor pivot around the
        // badge's middle.
        setOriginX(centerX);
        setOriginY(centerY);

        addListener(new ButtonListener(this, scale, level));    // pass level to listener
    }

    // Empty act
    @Override
    public final void act(float delta) { }

    // Draw badge & glow
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        // Multiplying alpha by parentAlpha lets a fading parent fade the badge too. The batch
        // keeps this colour after draw returns.
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);

        // Draw main badge
        batch.draw(
            badgeSprite,
            position.x,
            position.y,
            badgeSprite.getWidth(),
            badgeSprite.getHeight()
        );

        // Check glow conditions before drawing
        if (level == 2 && RoomScreen.shopNotice) {
            // The overlay is centred horizontally on the badge with its centre at 90% of badge
            // height. For a 100x100 badge at (0,0) and a 20x20 overlay, it lands at (40,80).
            batch.draw(
                newBadgeSprite,
                position.x + badgeSprite.getWidth() * 0.5f - newBadgeSprite.getWidth() * 0.5f,
                position.y + badgeSprite.getHeight() * 0.9f - newBadgeSprite.getHeight() * 0.5f,
                newBadgeSprite.getWidth(),
                newBadgeSprite.getHeight()
            );
        }
        else if (level == 3 && RoomScreen.storageNotice) {
            batch.draw(
                newBadgeSprite,
                position.x + badgeSprite.getWidth() * 0.5f - newBadgeSprite.getWidth() * 0.5f,
                position.y + badgeSprite.getHeight() * 0.9f - newBadgeSprite.getHeight() * 0.5f,
                newBadgeSprite.getWidth(),
                newBadgeSprite.getHeight()
            );
        }
        else if (level == 5 && RoomScreen.achievementNotice) {
            batch.draw(
                newBadgeSprite,
                position.x + badgeSprite.getWidth() * 0.5f - newBadgeSprite.getWidth() * 0.5f,
                position.y + badgeSprite.getHeight() * 0.9f - newBadgeSprite.getHeight() * 0.5f,
                newBadgeSprite.getWidth(),
                newBadgeSprite.getHeight()
            );
        }
    }

}
