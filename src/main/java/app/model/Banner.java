package app.model;

import app.asset.AssetPaths;
import app.asset.GameApp;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Represents a UI banner element with scaling and sprite functionality.
 *<p>
 *     <li>{@code energy} - The energy left.</li>
 *     <li>{@code maxEnergy} - The most energy the meter holds.</li>
 *     <li>{@code sprite} - Defines image used for the banner.</li>
 * </p>
 */
public final class Banner {

	/** The energy left and its maximum. */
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

		sprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.loveMeterImage));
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

	/** Returns the maximum energy. */
	public float getMaxEnergy() {
		return maxEnergy;
	}

	/** Returns sprite of the banner. */
	public Sprite getSprite() {
		return sprite;
	}

	/** Returns the energy left. */
	public float getEnergy() {
		return energy;
	}

	// Setters:

	/** Sets the maximum energy. */
	public void setMaxEnergy(float maxEnergy) {
		this.maxEnergy = maxEnergy;
	}

	/**
	 * Set the sprite being used for the banner.
	 * @param sprite new sprite
	 */
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	/** Sets the energy left. */
	public void setEnergy(float energy) {
		this.energy = energy;
	}

	/**
	 * Reduces the energy by a value.
	 * @param value amount subtracted from the energy
	 */
	public void drain(float value) {
		// There is no lower bound, so repeated calls can push the energy below zero.
		this.energy-=value;
	}
}
