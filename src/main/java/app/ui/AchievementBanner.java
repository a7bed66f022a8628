/*
 * Draws an achievement notice as a scene2d actor: a badge sprite at the actor's position, a ribbon
 * placed on it, a fixed heading and the unlocked achievement's title. Every offset is a fraction
 * of the badge's size, and act is empty, so nothing moves by itself.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

import app.asset.AssetPaths;
import app.asset.GameApp;

public final class AchievementBanner extends Actor {
    /**
     * Float division of screen height by the design height; for example, a 1440-pixel screen with
     * a design height of 720 gives 2.
     */
    public final float layoutScale = (float) Gdx.graphics.height / GameApp.designHeight;
    public Sound unlockSound;
    public Sprite ribbonSprite;
    public BitmapFont titleFont;
    public Sprite badgeSprite;
    public BitmapFont subtitleFont;
    /**
     * One-based: draw reads entry achievementIndex - 1 from the achievement table, so it must be
     * at least 1.
     */
    public int achievementIndex;
    public final GlyphLayout glyphLayout = new GlyphLayout();

    @Override
    public final void act(float delta) {
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.draw(badgeSprite, x, y, badgeSprite.width, badgeSprite.height);
        // The ribbon is centred on a point 10.5% across the badge: a 400-wide badge and a 60-wide
        // ribbon give ribbonX = x + 42 - 30 = x + 12.
        float ribbonCenterX = x + badgeSprite.width * (0.105f);
        float ribbonX = ribbonCenterX - (ribbonSprite.width * (0.5f));
        float ribbonY = y + badgeSprite.height * (0.52f);
        app.util.LayoutMath.drawOffset(ribbonSprite.height, 0.5f, ribbonY, batch, ribbonSprite, ribbonX, ribbonSprite.width, ribbonSprite.height);
        (titleFont).setColor(0f, 0.54f, 0.62f, 1f);
        (glyphLayout).setText(titleFont, "Achievement Unlocked!");
        (titleFont).draw(batch, glyphLayout, x + ((badgeSprite.width * (0.21f))), ((y + ((badgeSprite.height * (0.91f)))) - ((glyphLayout).height * (0.5f))));
        (subtitleFont).setColor(0f, 0.54f, 0.62f, 1f);
        (glyphLayout).setText(subtitleFont, AssetPaths.achievementTable.entries.get(achievementIndex - 1).title);
        (subtitleFont).draw(batch, glyphLayout, x + ((badgeSprite.width * (0.21f))), ((y + ((badgeSprite.height * (0.54f)))) - ((glyphLayout).height * (0.5f))));
    }
}
