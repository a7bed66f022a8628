package app.model;

import app.asset.AssetPaths;
import app.asset.GameApp;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Represents an enemy in its frozen state within the game world.
 * <p>
 * Visually represented by an animated sprite and physically modeled with a Box2D body.
 * </p>
 *
 * <h2>Attributes</h2>
 * <ul>
 *   <li>{@code body} - Box2D body of the enemy.</li>
 *   <li>{@code sprite} - Visual representation within the game.</li>
 *   <li>{@code active} - Activation flag.</li>
 * </ul>
 *
 * <p>
 * Inherits shared properties and methods from {@link BaseEntity}.
 * </p>
 */
public final class FrozenEnemy extends BaseEntity {

	/** Box2D body for physics and collision. */
	public final Body body;

	/** Texture for the frozen enemy. */
 	public final Texture texture;

	/** Animation frames; 20 frames. */
	public final TextureRegion[] frames;

	/** Timer used to advance animation frames. */
	public float stateTime;

	/** Animation definition. */
	public final Animation animation;

	/** Displayed sprite for rendering. */
	public Sprite sprite;

	/** Activation flag. */
	public boolean active;

	/** Shared counters. */
	public static int frozenEnemyCount, nextFrozenEnemyIndex;

	/**
	 * Constructs a FrozenEnemy with animation and physics.
	 *
	 * @param world The Box2D world to create the body in.
	 * @param bodyRef Initial position of the enemy.
	 */
	public FrozenEnemy(World world, Vector2 bodyRef) {

		// The enemy starts inactive. The counters below are static, so every instance shares them.
		active = false;

		texture = GameApp.assets.get(Texture.class, AssetPaths.frozenCoinImage);

		// The sheet is cut into a 5 by 4 grid, and integer division drops any leftover pixels.
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / 5,
				texture.getHeight() / 4);
		frames = new TextureRegion[20];
		stateTime = 0;

		int index = 0;

		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 5; j++) {
				frames[index++] = tmp[i][j];
				// All 20 cells fit the array, so these breaks fire only after the final cell.
				if (index == 20) {
					break;
				}
			}
			if (index == 20) {
				break;
			}
		}

		// 20 frames at 0.04 s each make one cycle last 0.8 s.
		animation = new Animation(.040f, frames);

		width = texture.getWidth() / 5;
		height = texture.getHeight() / 4;

		sprite = new Sprite(frames[0]);
		// This divides by 32, so a 64-pixel cell becomes 2 units wide.
		sprite.setSize(width / 32f, height / 32f);

		// Frozen object's body definition for physics behavior.
		bodyDef = new BodyDef();

		// Kinematic: not affected by gravity.
		bodyDef.type = BodyDef.BodyType.KinematicBody;
		bodyDef.position.set(bodyRef);
		bodyDef.fixedRotation = true;

		PolygonShape bodyShape = new PolygonShape();

		// The box uses half extents of a third, so the collision box is two thirds of the sprite
		// in each axis.
		bodyShape.setAsBox(sprite.width / 3, sprite.height / 3);

		fixtureDef = new FixtureDef();

		fixtureDef.shape = bodyShape;
		fixtureDef.density = 1.0f;
		fixtureDef.friction = 0.5f;

		this.body = world.createBody(bodyDef);
		// This tag tells the frozen enemy's fixture apart from the player's "Boy" and the other
		// entity fixtures.
		this.body.createFixture(fixtureDef).userData = "Frozen";

		bodyShape.dispose();
	}

	/** Returns the body. */
	public Body getBody() {
		return this.body;
	}

	/** Returns the current sprite. */
	public Sprite getSprite() {
		return this.sprite;
	}
}
