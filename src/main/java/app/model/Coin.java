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
 * Represents a collectible coin in the game.
 * <p>
 * Coins come in two visual variations, chosen when the coin is created.
 * </p>
 * <p>
 *     <li>{@code active} - Determines whether it's placed in the level.</li>
 *     <li>{@code sprite} - Defines the collectible display.</li>
 *     <li>{@code body} - Defines the collectible behavior.</li>
 * </p>
 */
public final class Coin extends BaseEntity {

	/** The texture representing the coin type. */
	public Texture texture;

	/** Animation frames; 19 frames. */
	public final TextureRegion[] frames;

	/** Timer used to advance animation frames. */
	public float stateTime;

	/** Animation definition. */
	public final Animation animation;

	/** Displayed sprite for rendering. */
	public Sprite sprite;

	/** Box2D body for physics interactions. */
	public final Body body;

	/** Shared counters and the active flag. */
	public static int coinCount, nextCoinIndex, nextGemIndex;
	/**
	 * A new coin always starts uncollected. The counters above are static, so every coin shares
	 * them.
	 */
	public boolean active;

	/**
	 * Constructs and initializes a Coin with animation and physics.
	 *
	 * @param world The Box2D world to create the body in.
	 * @param type Identifier to dynamically choose the corresponding texture.
	 * @param bodyRef Initial position of the coin.
	 */
	public Coin(World world, int type, Vector2 bodyRef) {

		active = false;

		// Texture defining the coin type.
		if (type == 1) {
			// The coin type picks one of two sheets. Only 1 and 2 are handled.
			this.texture = GameApp.assets.get(Texture.class, AssetPaths.redCoinImage);
		}
		else if (type == 2) {
			this.texture = GameApp.assets.get(Texture.class, AssetPaths.goldenCoinImage);
		}
		// The sheet is cut into a 5 by 4 grid of cells. Integer division drops any leftover
		// pixels.
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / 5,
				texture.getHeight() / 4);
		// Only 19 of the 20 cells are used. The last cell of the bottom row is never read.
		frames = new TextureRegion[19];
		stateTime = 0;

		int index = 0;

		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 5; j++) {
				frames[index++] = tmp[i][j];
				// Both loops must break. The inner break alone would only end the current row.
				if (index == 19) {
					break;
				}
			}
			if (index == 19) {
				break;
			}
		}

		// 19 frames at 0.04 s each make one cycle last 0.76 s.
		animation = new Animation(.040f, frames);

		width = texture.getWidth() / 5;
		height = texture.getHeight() / 4;

		sprite = new Sprite(frames[0]);
		// This divides by 32, so a 64-pixel cell becomes 2 units wide.
		sprite.setSize(width / 32f, height / 32f);

		// Coin's body definition for physics behavior.
		bodyDef = new BodyDef();

		// Kinematic: not affected by gravity.
		bodyDef.type = BodyDef.BodyType.KinematicBody;
		bodyDef.position.set(bodyRef);
		bodyDef.fixedRotation = true;

		PolygonShape bodyShape = new PolygonShape();

		// The box uses half extents of a third, so it covers two thirds of the sprite in each
		// axis.
		bodyShape.setAsBox(sprite.width / 3, sprite.height / 3);

		fixtureDef = new FixtureDef();

		fixtureDef.shape = bodyShape;
		fixtureDef.density = 1.0f;
		fixtureDef.friction = 0.5f;

		this.body = world.createBody(bodyDef);
		this.body.createFixture(fixtureDef).userData = "Coin";

		bodyShape.dispose();

	}

	/**
	 * Retrieves the sprite of the coin.
	 *
	 * @return Coin's current sprite.
	 */
	public Sprite getSprite() {
		return this.sprite;
	}

	/** Returns the coin's body. */
	public Body getBody() {
		return this.body;
	}

	/** Replaces the sprite with the animation frame for the current state time. */
	public void updateSprite() {

		this.sprite = new Sprite(animation.getKeyFrame(this.stateTime));

	}

}
