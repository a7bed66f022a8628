package app.model;

import app.asset.AssetPaths;
import app.asset.GameApp;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Represents a UI banner element with scaling and sprite functionality.
 *<p>
 *     <li>{@code width} - Defines width of the image.</li>
 *     <li>{@code height} - Defines height of the image.</li>
 *     <li>{@code sprite} - Defines image used for the banner.</li>
 * </p>
 */
public final class Banner {

	/** Defines the image dimensions. */
	public float width, height;

	/** Defines the image used for display. */
	public Sprite sprite;

	/**
	 * Constructs a banner from predefined assets and scaling factor.
	 *
	 * @param scale       factor applied to the texture size.
	 */
	public Banner(float scale) {

		// These fields start at 300 whatever the texture or scale is. They are separate from the
		// sprite's size.
		this.width = 300;
		this.height = 300;

		sprite = new Sprite((Texture) GameApp.assets.get(Texture.class, AssetPaths.bannerImagePath));
		// The sprite size scales with the texture. For example, a 200-pixel texture at scale 0.5
		// is 100 wide.
		sprite.setSize(
				sprite.texture.getWidth()*scale,
				sprite.texture.getHeight()*scale
		);
		sprite.setOrigin(
				0, sprite.getHeight()/2
		);
	}

	// Getters:

	/** Returns height of the banner. */
	public float getHeight() {
		return height;
	}

	/** Returns sprite of the banner. */
	public Sprite getSprite() {
		return sprite;
	}

	/** Returns width of the banner. */
	public float getWidth() {
		return width;
	}

	// Setters:

	/** Set height of the banner. */
	public void setHeight(float height) {
		this.height = height;
	}

	/**
	 * Set the sprite being used for the banner.
	 * @param sprite new sprite
	 */
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	/** Set width of the banner. */
	public void setWidth(float width) {
		this.width = width;
	}

	/**
	 * Reduces the width by a value.
	 * @param value amount subtracted from the width
	 */
	public void shrink(float value) {
		// There is no lower bound, so repeated calls can push the width below zero.
		this.width-=value;
	}

	// Other names: the width is the energy left (value, amount), the height its maximum (max,
	// capacity), and shrink is the drain.

	public float getValue() { return getWidth(); }
	public void setValue(float value) { setWidth(value); }
	public float getAmount() { return getWidth(); }
	public float getMax() { return getHeight(); }
	public void setMax(float max) { setHeight(max); }
	public float getCapacity() { return getHeight(); }
	public void drain(float value) { shrink(value); }
}
