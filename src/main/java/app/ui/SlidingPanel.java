/*
 * Slides the achievement panel between a start point above the screen's top edge and an end point
 * near its middle. Each act call steps progress by speed and places the panel by linear
 * interpolation, and setShown sets the direction. act sets RoomScreen.inAchievement to true while
 * opening and back to false only once progress has returned to 0, so the panel keeps drawing
 * through the whole closing slide. draw paints the box, the title and, while RoomScreen.loadStep
 * is below 3, a centred "Loading..." text in loadingFont.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.RoomScreen;
import app.util.LayoutMath;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class SlidingPanel extends Actor {

    public final Sprite background;
    public final Sprite titleSprite;
    public final GlyphLayout layout = new GlyphLayout();
    public boolean open;
    public Vector2 position;
    public BitmapFont loadingFont;
    public final Vector2 startPos;
    public final Vector2 endPos;
    /**
     * 0 at startPos, 1 at endPos.
     */
    public float progress;
    /**
     * Added on each act call rather than scaled by delta, so a full slide takes about 20 calls
     * whatever the frame time.
     */
    public final float speed;

    public SlidingPanel(float scaleFactor) {

        Texture texture = GameApp.assets.get(Texture.class, AssetPaths.boxImage);
        this.background = new Sprite(texture);
        background.setSize(background.texture.getWidth() * scaleFactor, background.texture.getHeight() * scaleFactor);

        texture = GameApp.assets.get(Texture.class, AssetPaths.achievementTitleImage);
        this.titleSprite = new Sprite(texture);
        titleSprite.setSize(titleSprite.texture.getWidth() * scaleFactor, titleSprite.texture.getHeight() * scaleFactor);

        int width = Gdx.graphics.width;
        int height = Gdx.graphics.height;

        // The panel starts with its bottom half a box height above the top edge and ends centred
        // at 47% of the screen height: a 1080 by 1920 screen and an 800 by 1000 box give a start
        // of (140, 2420) and an end of (140, 402.4).
        startPos = new Vector2(width / 2 - background.width / 2, height + background.height / 2);
        endPos = new Vector2(width / 2 - background.width / 2, height * 0.47f - background.height / 2);

        position = new Vector2(startPos);

        progress = 0f;
        speed = 0.05f;

        setSize(background.width, background.height);
        setBounds(0, 0, this.width, this.height);
        setPosition(position.x, position.y);
        addListener(new ActorTouchListener(this, 2));
    }

    public final Vector2 getPosition() {
        return position;
    }

    public final void setShown(boolean open) {
        this.open = open;
    }

    @Override
    public final void act(float delta) {
        if (open) {
            if (progress < 1f) {
                progress += speed;
                RoomScreen.inAchievement = true;
            }
            else progress = 1f;
        }
        else {
            if (progress > 0f) {
                progress -= speed;
            }
            else {
                progress = 0f;
                RoomScreen.inAchievement = false;
            }
        }
        // Rebuilt from startPos on each call so that lerp works on the fixed endpoints: progress
        // 0.5 lands halfway between them.
        position = new Vector2(startPos);
        position.lerp(endPos, progress);

        setPosition(position.x, position.y);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        Color color = this.color;
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        if (RoomScreen.inAchievement) {
            final Sprite sprite = background;

            batch.draw(sprite, position.x, position.y, sprite.width, sprite.height);

            // The title is centred horizontally on the box, near its top edge.
            LayoutMath.drawCentered(titleSprite.height, 2.0f, position.y + sprite.height * 0.98f, batch, titleSprite,
                position.x + sprite.width / 2 - titleSprite.width / 2, titleSprite.width, titleSprite.height);

            if (RoomScreen.loadStep < 3) {

                loadingFont.setColor(Color.WHITE);
                layout.setText(loadingFont, "Loading...");

                // Centred on the box by subtracting half the measured text size from the box
                // midpoint.
                loadingFont.draw(batch, layout, position.x + sprite.width * 0.5f -
                    layout.width * 0.5f, position.y + sprite.height * 0.5f -
                    layout.height * 0.5f);
            }
        }
    }
}
