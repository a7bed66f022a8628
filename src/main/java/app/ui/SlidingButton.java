package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Drawn at base plus offset. The offset is the same object its listener shifts, so presses move
 * the drawing. Nothing is drawn until icon is set.
 */
public final class SlidingButton extends Actor {
    public final float scale;
    public Vector2 offset;
    public float baseX, baseY;
    public float buttonWidth, buttonHeight;
    public Sprite icon;
    public final int mode = 1;

    public SlidingButton(float scale, float baseX, float baseY, Vector2 offset) {
        this.scale = scale;
        this.offset = offset;
        this.baseX = baseX;
        this.baseY = baseY;
        addListener(new SlidingButtonListener(this,scale,offset));
    }

    /** Brings the button to the front of its stage; MenuScreen calls it right after adding it. */
    public void activate() {
        toFront();
    }

    /** Frees nothing of its own: the Close texture belongs to GameApp.assets. */
    public void dispose() {
    }

    @Override
    public void act(float delta) {
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(this.color.r, this.color.g, this.color.b, this.color.a * parentAlpha);
        if (icon != null) {
            app.util.LayoutMath.drawOffset(icon.height, 0.7f, baseY + offset.y, batch, icon,
                    baseX + offset.x - icon.width*0.7f, icon.width, icon.height);
        }
    }
}
