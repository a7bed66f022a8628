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

/**
 * Draws a badge at the actor position with a ribbon, title and subtitle. Each is placed at a
 * fraction of the badge size, so the layout follows the badge sprite's dimensions.
 */
public final class AchievementBanner extends Actor {
    public final float layoutScale = (float) Gdx.graphics.height / GameApp.screenHeight;
    public Sound unlockSound;
    public Sprite ribbonSprite;
    public BitmapFont titleFont;
    public Sprite badgeSprite;
    public BitmapFont subtitleFont;
    /**
     * 1-based: draw reads entry achievementIndex − 1, so 1 selects the first entry.
     */
    public int achievementIndex;
    public final GlyphLayout glyphLayout = new GlyphLayout();

    @Override
    public final void j(float delta) {
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.draw(badgeSprite, k, l, badgeSprite.l, badgeSprite.m);
        // The ribbon is centered horizontally on a point 10.5% across the badge and starts 52% of
        // the way up it.
        float ribbonCenterX = k + badgeSprite.l * (0.105f);
        float ribbonX = ribbonCenterX - (ribbonSprite.l * (0.5f));
        float ribbonY = l + badgeSprite.m * (0.52f);
        android.support.v4.media.d_2.l(ribbonSprite.m, 0.5f, ribbonY, batch, ribbonSprite, ribbonX, ribbonSprite.l, ribbonSprite.m);
        (titleFont).setColor(0f, 0.54f, 0.62f, 1f);
        (glyphLayout).setText(titleFont, "Achievement Unlocked!");
        (titleFont).draw(batch, glyphLayout, k + ((badgeSprite.l * (0.21f))), ((l + ((badgeSprite.m * (0.91f)))) - ((glyphLayout).c * (0.5f))));
        (subtitleFont).setColor(0f, 0.54f, 0.62f, 1f);
        (glyphLayout).setText(subtitleFont, AssetPaths.achievementTable.entries.get(achievementIndex - 1).title);
        (subtitleFont).draw(batch, glyphLayout, k + ((badgeSprite.l * (0.21f))), ((l + ((badgeSprite.m * (0.54f)))) - ((glyphLayout).c * (0.5f))));
    }
}
