package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Full-screen black overlay whose opacity rises by a fixed step each time
 * advanceFade is called.
 */
public final class FadeOverlay extends Actor {
	public final float defaultStep;
	public final float initialAlpha;
	public final ShapeRenderer shapeRenderer;

	public float alpha;
	public float step;

	public FadeOverlay() {
		this.initialAlpha = 0f;
		this.defaultStep = 0.05f;
		this.alpha = initialAlpha;
		this.step = defaultStep;
		this.shapeRenderer = new ShapeRenderer();
	}

	/** Calculates the next fade frame; returns true once the fade is complete */
	public final boolean advanceFade() {
		// Alpha keeps rising past 1 until it reaches 1 + step. From 0 at 0.05 that takes about 21
		// increments; the exact count depends on float rounding.
		if (alpha >= 1f + step) {
			return true;
		} else {
			alpha += step;
			return false;
		}
	}

	@Override
	public final void act(float delta) {
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.end();
		// Blending lets an alpha below 1 darken the scene rather than replace it. The batch is
		// restarted before returning.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(0f, 0f, 0f, alpha);
		AndroidGraphics graphics = Gdx.graphics;
		shapeRenderer
				.rect(0f, 0f, graphics.width,
						graphics.height);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
	}

}
