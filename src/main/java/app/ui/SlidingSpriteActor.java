/*
 * Slides a credits sprite between a point above the screen and the screen centre. act steps
 * progress toward 1 while fadingIn is set and toward 0 otherwise, then places the actor by
 * interpolation. Until loadSprites runs, the actor is zero-sized and parked at 10000, 10000.
 * Variant 1 draws the box; variant 2 draws the title over the box's moving position.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.MenuScreen;
import app.util.LayoutMath;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class SlidingSpriteActor extends Actor {

    /**
     * 1 draws the box and 2 draws the title; any other value draws nothing.
     */
    public final int variant;

    public final float scale;
    public float progress;
    public final float speed;
    public boolean fadingIn;

    public Sprite sprite1;
    public Sprite sprite2;
    public Sprite sprite3;

    public Vector2 startPos = new Vector2(10000, 10000);
    public Vector2 endPos = new Vector2(10000, 10000);
    public Vector2 currentPos = new Vector2(10000, 10000);

    public SlidingSpriteActor(final int variant) {

        this.variant = variant;
        this.scale = (float) Gdx.graphics.height / GameApp.designHeight;
        this.progress = 0;
        this.speed = 0.05F;
        this.fadingIn = false;

        setSize(0, 0);
        setBounds(0, 0, 0, 0);
    }

    public final void loadSprites() {

        sprite1 = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.creditBoxImage)));
        sprite1.setSize(sprite1.texture.getWidth() * scale, sprite1.texture.getHeight() * scale);
        sprite2 = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.creditTitleImage)));
        sprite2.setSize(sprite2.texture.getWidth() * scale, sprite2.texture.getHeight() * scale);
        sprite3 = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.creditImage)));
        sprite3.setSize(sprite3.texture.getWidth() * scale, sprite3.texture.getHeight() * scale);

        // starts just above the top edge and slides to the screen centre
        startPos = new Vector2(Gdx.graphics.width / 2 - sprite1.width / 2,
                Gdx.graphics.height + sprite1.height);
        // At 1920 by 1080 with a 600 by 400 box, the end point is 660, 340. The start is 660,
        // 1480, a full box height above the top edge.
        endPos = new Vector2(Gdx.graphics.width / 2 - sprite1.width / 2,
                Gdx.graphics.height / 2 - sprite1.height / 2);

        currentPos = new Vector2(startPos);
        setSize(sprite1.width, sprite1.height);
        setBounds(0, 0, getWidth(), getHeight());
    }

    /** Brings the actor to the front of its stage; MenuScreen calls it right after adding it. */
    public final void activate() {
        toFront();
    }

    /**
     * Frees nothing of its own: the credit textures belong to GameApp.assets, which MenuScreen
     * unloads when the credits close.
     */
    public final void dispose() {
    }

    @Override
    public final void act(float delta) {

        // progress moves 0.05 per call, not scaled by delta, so a full slide takes about 20 calls;
        // the clamps hold progress between 0 and 1.
        if (fadingIn) {
            progress += speed;
            if (progress >= 1) {
                progress = 1;
            }
        } else {
            progress -= speed;
            if (progress <= 0) {
                progress = 0;
                // Set on every call while progress sits at 0, including the first call after
                // construction, since fadingIn starts false.
                MenuScreen.creditsHidden = true;
            }
        }

        // Rebuilt from startPos on each call because lerp changes its receiver, which makes the
        // position depend only on progress. Reversing fadingIn mid-slide retraces the same path.
        currentPos = new Vector2(startPos);
        currentPos.lerp(endPos, progress);
        setPosition(currentPos.x, currentPos.y);

        if (Gdx.input.isBackJustPressed()) Gdx.app.exit();
    }

    @Override
    public final void draw(final Batch batch, float parentAlpha) {
        final float red = color.r;
        final float green = color.g;
        final float blue = color.b;
        final float alpha = color.a;
        batch.setColor(red, green, blue, alpha * parentAlpha);

        switch (variant) {
            case 1:
                if (sprite1 != null)
                    batch.draw(sprite1, currentPos.x, currentPos.y, sprite1.width, sprite1.height);
                break;
            case 2:
                if (sprite2 != null) {
                    // Centres the title over the box and raises it to 97% of the box height above
                    // the box's bottom: a box 400 tall at y 340 gives drawY 728.
                    float drawX = currentPos.x + sprite1.width / 2 - sprite2.width / 2f;
                    float drawY = currentPos.y + sprite1.height * 0.9700f;
                    LayoutMath.drawCentered(sprite2.height, 2.0F, drawY, batch, sprite2, drawX, sprite2.width, sprite2.height);
                }
                break;
        }
    }

}
