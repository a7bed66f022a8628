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
	public float energy, maxEnergy;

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
		this.energy = 300;
		this.maxEnergy = 300;

		sprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.bannerImagePath));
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
	public float getMaxEnergy() {
		return maxEnergy;
	}

	/** Returns sprite of the banner. */
	public Sprite getSprite() {
		return sprite;
	}

	/** Returns width of the banner. */
	public float getEnergy() {
		return energy;
	}

	// Setters:

	/** Set height of the banner. */
	public void setMaxEnergy(float height) {
		this.maxEnergy = height;
	}

	/**
	 * Set the sprite being used for the banner.
	 * @param sprite new sprite
	 */
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	/** Set width of the banner. */
	public void setEnergy(float width) {
		this.energy = width;
	}

	/**
	 * Reduces the width by a value.
	 * @param value amount subtracted from the width
	 */
	public void drain(float value) {
		// There is no lower bound, so repeated calls can push the width below zero.
		this.energy-=value;
	}
}
