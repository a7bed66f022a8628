/*
 * Draws one scaled credits image at the actor's position. While MenuScreen.creditsOpen is set, it
 * moves the image up a fixed step every frame and drops it back to y 0 once it passes 80% of its
 * own height. A touch listener is attached when the actor is built.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.MenuScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Sprite-backed actor that scrolls upward while credits are open. Only variant 1 builds the
 * sprite, scaled by scale.
 */
public final class BannerActor extends Actor {

    public Sprite sprite;

    public BannerActor(int variant, float scale) {

        switch (variant) {
            case 1:
                sprite = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.creditImage)));
                sprite.setSize(sprite.texture.getWidth() * scale, sprite.texture.getHeight() * scale);
                break;
        }
        setSize(sprite.width, sprite.height);
        // setBounds also puts the actor at the origin, which is where the scroll in act starts.
        setBounds(0, 0, getWidth(), getHeight());

        addListener(new ActorTouchListener(this, 1));
    }

    @Override
    public final void act(float delta) {
        // The step is screen height over design height per call and is not scaled by delta, so the
        // scroll speed follows the frame rate.
        if(MenuScreen.creditsOpen) {
            // scroll up until 80% of the height is reached, then start again from the bottom
            if (getY() < getHeight() * 0.8F)
                setPosition(getX(), getY() + (float) Gdx.graphics.height / GameApp.designHeight);
            else
                setPosition(getX(), 0);
        }
    }

    @Override
    public final void draw(final Batch batch, float parentAlpha) {
        final float red = color.r;
        final float green = color.g;
        final float blue = color.b;
        final float alpha = color.a;
        batch.setColor(red, green, blue, alpha * parentAlpha);

        if (sprite != null)
            batch.draw(sprite, getX(), getY(), sprite.width, sprite.height);
    }

}
