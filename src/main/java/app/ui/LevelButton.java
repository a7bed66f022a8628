/*
 * Draws one achievement row as a scene2d group: the row image with a progress bar behind it, a
 * thumbnail, a title, a wrapped description, a "value/goal" count and the reward. The reward is
 * either a coin with a dot-grouped amount or a key image. All data comes from achievement table
 * entry level - 1 and the saved profile value with the same index. Each draw also moves
 * RoomScreen.achievementMarkers[markerIndex] onto the row while the achievement is complete and
 * isReady is false, and to (-1000, -1000) otherwise. The fonts and the shape renderer must be set
 * through the setters before the first draw.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.RoomScreen;
import app.util.LayoutMath;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

public final class LevelButton extends Group {

    public final Sprite background;
    public final Sprite coinSprite;
    public Sprite thumbnail;
    public Sprite keySprite;
    public Sprite completeSprite;
    public Sprite redeemedSprite;

    /**
     * One-based: level 1 reads table entry 0 and profile value 0.
     */
    public final int level;
    /**
     * Index into RoomScreen.achievementMarkers, and the gate for building the thumbnail, the
     * reward sprites and rewardText.
     */
    public final int markerIndex;
    /**
     * Shared by every text measurement in draw, so each setText must come right before the draw
     * that uses its width and height.
     */
    public final GlyphLayout layout = new GlyphLayout();

    public BitmapFont titleFont;

    public BitmapFont descriptionFont;
    public String rewardText;

    public BitmapFont countFont;
    public ShapeRenderer shapeRenderer;

    public LevelButton(int markerIndex, int level, float scaleFactor) {

        this.markerIndex = markerIndex;
        this.level = level;

        background = new Sprite(GameApp.assets.get(Texture.class,
            AssetPaths.achievementRowImage));
        background.setSize(background.texture.getWidth() * scaleFactor, background.texture.getHeight() * scaleFactor);

        coinSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.coinImage));
        coinSprite.setSize(coinSprite.texture.getWidth() * scaleFactor, coinSprite.texture.getHeight() * scaleFactor);

        setSize(background.width, background.height);
        setBounds(0, 0, width, height);
        // childrenOnly makes the row ignore touches itself, while its children, such as the
        // marker, still receive them.
        touchable = Touchable.childrenOnly;

        // Only rows with markerIndex > 0 get these sprites and rewardText. draw reads them without
        // null checks, so it needs markerIndex > 0.
        if (markerIndex > 0) {

            final int i = level - 1;

            thumbnail = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.achievementImages[i]));
            thumbnail.setSize(thumbnail.texture.getWidth() * scaleFactor, thumbnail.texture.getHeight() * scaleFactor);

            // keySprite exists only for rewardType 2, and draw reads it only on that branch.
            if (AssetPaths.achievementTable.entries.get(i).rewardType == 2) {
                keySprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.achievementKeyImages[i]));
                keySprite.setSize(keySprite.texture.getWidth() * scaleFactor, keySprite.texture.getHeight() * scaleFactor);
            }

            completeSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.achievementStarImage));
            completeSprite.setSize(completeSprite.texture.getWidth() * scaleFactor, completeSprite.texture.getHeight() * scaleFactor);

            redeemedSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.redeemedImage));
            redeemedSprite.setSize(redeemedSprite.texture.getWidth() * scaleFactor, redeemedSprite.texture.getHeight() * scaleFactor);

            final String value = "" + AssetPaths.achievementTable.entries.get(i).rewardValue;
            String rewardStr = "";
            int digitsInGroup = 0;
            // Group the digits in threes, separated by '.'
            for (int pos = value.length() - 1; pos >= 0; pos--) {
                // A dot goes in only before a fourth digit of a group, so no leading dot appears:
                // 1234567 becomes "1.234.567", 1000 becomes "1.000" and 100 stays "100".
                if (digitsInGroup == 3) {
                    rewardStr = '.' + rewardStr;
                    digitsInGroup = 0;
                }
                rewardStr = value.charAt(pos) + rewardStr;
                digitsInGroup++;
            }
            if (rewardStr == "") rewardStr = "0";

            this.rewardText = rewardStr;
        }
    }

    /**
     * draw reads titleFont, countFont, descriptionFont and shapeRenderer without null checks, so
     * each must be set before the row is first drawn.
     */
    public final void setTitleFont(BitmapFont font) {
        this.titleFont = font;
    }

    public final void setCountFont(BitmapFont font) {
        this.countFont = font;
    }

    public final void setDescriptionFont(BitmapFont font) {
        this.descriptionFont = font;
    }

    public final void setShapeRenderer(ShapeRenderer shapeRenderer) {
        this.shapeRenderer = shapeRenderer;
    }

    // The marker is a child, so the row draws it last and it takes touches in the row's
    // coordinates.
    public final void setMarker(LevelMarker marker) { addActor(marker); }

    /**
     * Overriding act without calling super means that neither actions on this row nor the act of
     * its children are run.
     */
    @Override
    public final void act(float delta) {
        // Unused
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {

        Color color = this.color;
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Progress as a float fraction of the goal: a value of 3 with a goal of 10 gives 0.3, and
        // any value at or above the goal gives 1 or more, which draw treats as complete.
        final float ratio = (float) AssetPaths.saveManager.profile.getValue(level - 1) /
            AssetPaths.achievementTable.entries.get(level - 1).goal;

        // The sprite batch is ended around the ShapeRenderer pass and begun again afterwards,
        // since the two cannot draw at the same time.
        batch.end();

        Gdx.gl.glEnable(GL20.GL_BLEND);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0.97f, 0.30f, 0.37f, 1f);
        // The bar starts 59.5% of the way up the row, and its height is 0.66 of the row height
        // times ratio, so at ratio 0.5 it is 0.33 of a row tall. It is drawn before the
        // background, which is layered over it.
        shapeRenderer.rect(x, y + 0.595f * background.height,
            background.width, 0.66f * background.height * ratio);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);

        batch.begin();

        final Sprite bg = background;

        batch.draw(bg, x,
            y, bg.width, bg.height);

        Sprite sprite = thumbnail;

        // The x passed here is the left edge that puts the thumbnail's centre 17% of the way
        // across the row.
        LayoutMath.drawOffset(sprite.height, 0.5f, y + bg.height * 0.5f, batch, sprite,
            x + bg.width * 0.17f - sprite.width * 0.5f, sprite.width, sprite.height);

        titleFont.setColor(Color.BLACK);

        final int i = level - 1;
        layout.setText(titleFont, AssetPaths.achievementTable.entries.get(i).title);
        // Title, description and count share a left edge at 26% of the row width; the title is
        // centred vertically on 92% of the row height.
        titleFont.draw(batch, layout, x + bg.width * 0.26f,
            y + bg.height * 0.92f - layout.height * 0.5f);

        descriptionFont.setColor(Color.BLACK);

        // Wrapped to 55% of the row width.
        descriptionFont.draw(batch, AssetPaths.achievementTable.entries.get(i).description, x +
            bg.width * 0.26f, y + bg.height * 0.6f, bg.width * 0.55f, Align.left);

        countFont.setColor(Color.DARK_GRAY);

        // Shows the raw value and goal, for example "3/10", without the grouping used for
        // rewardText.
        layout.setText(countFont, AssetPaths.saveManager.profile.getValue(i) + "/" +
            AssetPaths.achievementTable.entries.get(i).goal);
        countFont.draw(batch, layout, x + bg.width * 0.26f,
            y + bg.height * 0.34f - layout.height * 0.5f);

        String text = rewardText;

        // While isReady is false, a completed row keeps showing its reward and places the marker
        // on it. Once isReady is true, the redeemed sprite replaces both.
        if (ratio >= 1) {

            sprite = completeSprite;

            // The completion star is drawn at the row origin at its own size.
            batch.draw(sprite, x, y, sprite.width, sprite.height);

            if (!AssetPaths.saveManager.profile.isReady(i)) {
                if (AssetPaths.achievementTable.entries.get(i).rewardType == 2) {

                    LayoutMath.drawOffset(keySprite.height, 0.5f, y + bg.height * 0.7f, batch, keySprite,
                        x + bg.width * 0.9f - keySprite.width * 0.5f, keySprite.width, keySprite.height);
                }
                else {

                    LayoutMath.drawOffset(coinSprite.height, 0.5f, y + bg.height * 0.76f, batch, coinSprite,
                        x + bg.width * 0.83f - coinSprite.width * 0.5f, coinSprite.width, coinSprite.height);

                    countFont.setColor(Color.BLACK);
                    layout.setText(countFont, text);

                    countFont.draw(batch, layout, x + bg.width * 0.86f,
                        y + bg.height * 0.88f - layout.height * 0.5f);
                }

                // Passing the row's own x and y lets the marker offset itself from the row corner.
                RoomScreen.achievementMarkers[markerIndex].placeAt(new Vector2(x, y));
            }
            else {

                // Once isReady is true, the redeemed image, centred 90% of the way across the row,
                // takes the reward's place.
                sprite = redeemedSprite;

                LayoutMath.drawOffset(sprite.height, 0.5f, y + bg.height * 0.5f, batch, sprite,
                    x + bg.width * 0.9f - sprite.width * 0.5f, sprite.width, sprite.height);

                // (-1000, -1000) parks the marker off-screen.
                RoomScreen.achievementMarkers[markerIndex].placeAt(new Vector2(-1000, -1000));
            }
        }
        else {

            // An incomplete row shows the same reward as a complete row whose isReady is false,
            // but it never gets the marker.
            if (AssetPaths.achievementTable.entries.get(i).rewardType == 2) {

                LayoutMath.drawOffset(keySprite.height, 0.5f, y + bg.height * 0.7f, batch, keySprite,
                    x + bg.width * 0.9f - keySprite.width * 0.5f, keySprite.width, keySprite.height);
            }
            else {

                LayoutMath.drawOffset(coinSprite.height, 0.5f, y + bg.height * 0.76f, batch, coinSprite,
                    x + bg.width * 0.83f - coinSprite.width * 0.5f, coinSprite.width, coinSprite.height);

                countFont.setColor(Color.BLACK);
                layout.setText(countFont, text);

                countFont.draw(batch, layout, x + bg.width * 0.86f,
                    y + bg.height * 0.88f - layout.height * 0.5f);
            }

            RoomScreen.achievementMarkers[markerIndex].placeAt(new Vector2(-1000, -1000));
        }

        // Children, including the marker, are drawn last so they sit above the row.
        drawChildren(batch, parentAlpha); // draws children
    }
}
