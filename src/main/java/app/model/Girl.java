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
 * Represents the girl enemy in the game.
 * <p>
 * An animated sprite with a kinematic Box2D body.
 * </p>
 * <p>
 *     <li>{@code active} - Activation flag.</li>
 *     <li>{@code sprite} - Defines the enemy's display.</li>
 *     <li>{@code body} - Defines the enemy's behavior.</li>
 * </p>
 */
public final class Girl extends BaseEntity {

	/** Box2D body for physics and collision. */
 	public final Body body;

	/** Texture for the girl. */
 	public final Texture texture;

	/** Animation frames for the girl; 48 frames. */
	public final TextureRegion[] frames;

	/** Timer used to advance animation frames. */
	public float stateTime;

	/** Animation definition. */
	public final Animation animation;

	/** Displayed sprite for rendering. */
	public Sprite sprite;

	/**
	 * The constructor never sets this, so it starts at 0.
	 */
	public int platformIndex;

	/** Activation flag. */
	public boolean active;

	/** Shared counters. */
	public static int girlCount, nextGirlIndex;

	/**
	 * Constructs a Girl with animation and physics.
	 *
	 * @param world The Box2D world to create the body in.
	 * @param bodyRef Initial position of the enemy.
	 */
	public Girl(World world, Vector2 bodyRef) {

		active = false;

		texture = GameApp.assets.get(Texture.class, AssetPaths.girlImage);

		// The sheet is cut into 6 columns by 8 rows. Frames are read row by row, so frame 6 is the
		// first cell of row 1.
		TextureRegion[][] tmp = TextureRegion.split(texture, texture.getWidth() / 6,
				texture.getHeight() / 8);
		frames = new TextureRegion[48];
		stateTime = 0;

		int index = 0;

		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 6; j++) {
				frames[index++] = tmp[i][j];
				// All 48 cells fit the array, so these breaks fire only after the final cell.
				if (index == 48) {
					break;
				}
			}
			if (index == 48) {
				break;
			}
		}

		// 48 frames at 0.04 s each make one cycle last 1.92 s.
		animation = new Animation(.040f, frames);

		width = texture.getWidth() / 6;
		height = texture.getHeight() / 8;

		sprite = new Sprite(frames[0]);
		// This divides by 32, so a 64-pixel cell becomes 2 units wide.
		sprite.setSize(width / 32f, height / 32f);

		// Enemy's body definition for physics behavior.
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
		// This tag tells the girl's fixture apart from the "Grandma" and other entity fixtures.
		this.body.createFixture(fixtureDef).userData = "Girl";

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
