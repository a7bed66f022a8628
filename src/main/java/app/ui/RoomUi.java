package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.model.AnimatedSprite;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The room's scene: the room background and, in its middle, the boy standing in the equipped
 * outfit. The boy is built from the loaded standby textures (boyPartImages[0]) as the shop and
 * storage previews build theirs; refresh rebuilds him after an equip.
 */
public final class RoomUi extends Actor {
    /** Screen height over the design height; the room's panels and badges are sized by it. */
    public final float scale;
    public final Sprite background;
    public final AnimatedSprite[] parts = new AnimatedSprite[8];

    public RoomUi() {
        scale = (float) Gdx.graphics.getHeight() / GameApp.designHeight;
        background = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.roomScreenImage));
        background.setSize(background.getTexture().getWidth() * scale, background.getTexture().getHeight() * scale);
        refresh();
    }

    public float getScale() {
        return scale;
    }

    /** Rebuilds the boy's eight standby parts from the textures boyPartImages[0] names now. */
    public void refresh() {
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new AnimatedSprite(4, 6, 24, 1, true, i, false);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float centerX = Gdx.graphics.getWidth() / 2f;
        float centerY = Gdx.graphics.getHeight() / 2f;
        batch.draw(background, centerX - background.getWidth() / 2, centerY - background.getHeight() / 2,
                background.getWidth(), background.getHeight());
        for (AnimatedSprite part : parts) {
            Sprite frame = part.getSprite();
            batch.draw(frame, centerX - frame.getWidth() / 2, centerY - frame.getHeight() / 2, frame.getWidth(), frame.getHeight());
        }
    }
}
