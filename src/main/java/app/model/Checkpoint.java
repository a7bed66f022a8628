package app.model;

import app.asset.AssetPaths;
import app.asset.GameApp;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Represents a checkpoint within the game world.
 * <p>
 * A checkpoint appears as a kinematic body, visually represented by
 * a {@link Sprite}.
 * </p>
 *
 * <h2>Attributes</h2>
 * <ul>
 *   <li>{@code body} - Box2D body of the checkpoint.</li>
 *   <li>{@code sprite} - Visual representation within the game.</li>
 *   <li>{@code active} - Whether the checkpoint is placed in the level.</li>
 * </ul>
 *
 * <p>
 * Inherits shared properties and methods from {@link BaseEntity}.
 * </p>
 */
public final class Checkpoint extends BaseEntity {

	/** Box2d body for physics interactions */
	public final Body body;

	/** Displayed sprite for rendering */
	public Sprite sprite;

	/** Is this checkpoint placed in the level? */
	public boolean active = false;

	/** Shared counters. */
	public static int checkpointCount, nextCheckpointIndex;

	/**
	 * Constructs a Checkpoint with an associated sprite and physics body.
	 *
	 * @param world  The Box2D world where the body will be created.
	 * @param bodyRef Location of the checkpoint.
	 */
	public Checkpoint(World world, Vector2 bodyRef) {

		// Get sprite from assets using the path to the image.
		sprite = new Sprite(
				GameApp.assets.get(
						Texture.class,
						AssetPaths.fakePlatformImages[0]
				)
		);

		// The drawn size is the texture's pixel size divided by 32, the same scale the enemies and
		// coins use.
		sprite.setSize(
				sprite.texture.getWidth()/32.0f,
				sprite.texture.getHeight()/32.0f
		);

		// width and height stay in pixels, unlike the sprite size above.
		width = sprite.texture.getWidth();
		height = sprite.texture.getHeight();

		bodyDef = new BodyDef();

		// Kinematic body
		bodyDef.type = BodyDef.BodyType.KinematicBody;
		bodyDef.position.set(bodyRef);
		bodyDef.fixedRotation = true;

		// No fixture is created, so this body has no shape and takes part in no collisions.
		body = world.createBody(bodyDef);

	}

	// Getters:

	/** Returns the checkpoint's body. */
	public Body getBody() {
		return body;
	}

	/** Returns the checkpoint's sprite. */
	public Sprite getSprite() {
		return sprite;
	}

	/** Is the checkpoint placed in the level? */
	public boolean isActive() {
		return active;
	}

	// Setters:

	/** Reset to false. */
	public void deactivate() {
		// This is the only way back to the inactive state. Nothing in this class sets active to
		// true.
		this.active = false;
	}

	/**
	 * Replaces the checkpoint's sprite and updates its dimensions.
	 *
	 * @param sprite New sprite instance assigned to the checkpoint.
	 */
	public void setSprite(Sprite sprite) {
		// The size is taken from the whole texture, not from the sprite's region. A sprite cut
		// from a sheet is therefore sized to the full sheet.
		this.sprite = sprite;
		this.sprite.setSize(
				sprite.texture.getWidth()/32.0f,
				sprite.texture.getHeight()/32.0f
		);
	}


}
