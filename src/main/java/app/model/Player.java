package app.model;

import app.asset.AssetPaths;
import app.asset.GameApp;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Represents the playable character (a boy) in the game, managing movement, animation, and state transitions.
 *
 * <h1>Column values</h1>
 * The player occupies one of 7 columns (0–6), starting at column 3.
 * Leaving that range puts the player into state 5.
 *
 * <h1>Sprite frames</h1>
 * The frames 2D array holds 6 x 8 {@link AnimatedSprite}s and is indexed by
 * {state - 1, column} through {@link #getFrame(int, int)}.
 */
public final class Player extends BaseEntity {

	/** Array of animated sprites representing each action/state of the player */
	public final AnimatedSprite[][] frames;

	/** Player's current state */
	public int state;

	/** State time used by animation system */
	public float stateTime;

	/** Horizontal part of the impulse applied on each move */
	public final float strideX;

	/** Vertical part of the impulse applied on each move */
	public final float jumpY;

	/** Player's current lane/column */
	public int column;

	/** Box2D body of the player */
	public final Body body;

	/** Box2D fixture of the player */
	public final Fixture fixture;

	/**
	 * Constructs the player character with the given world setup and movement
	 * parameters.
	 *
	 * @param world   Box2D world reference for physics body
	 * @param bodyRef reference position for the player body
	 * @param strideX horizontal part of the move impulse
	 * @param jumpY   vertical part of the move impulse
	 */
	public Player(World world, Vector2 bodyRef, float strideX, float jumpY) {

		// The move impulse is always (±strideX, jumpY), so jumpY applies on every move, in either
		// direction.
		this.strideX = strideX;
		this.jumpY = jumpY;

		// There are 6 rows, one per state 1 to 6, and 8 columns. getFrame subtracts 1 from the
		// state, so state 1 reads row 0.
		frames = new AnimatedSprite[6][8];
		frames[0][0] = new AnimatedSprite(4, 6, 24, 1, true, 0, true);
		frames[0][1] = new AnimatedSprite(4, 6, 24, 1, true, 1, true);
		frames[0][2] = new AnimatedSprite(4, 6, 24, 1, true, 2, true);
		frames[0][3] = new AnimatedSprite(4, 6, 24, 1, true, 3, true);
		frames[0][4] = new AnimatedSprite(4, 6, 24, 1, true, 4, true);
		frames[0][5] = new AnimatedSprite(4, 6, 24, 1, true, 5, true);
		frames[0][6] = new AnimatedSprite(4, 6, 24, 1, true, 6, true);
		frames[0][7] = new AnimatedSprite(4, 6, 24, 1, true, 7, true);
		frames[1][0] = new AnimatedSprite(4, 6, 24, 2, false, 0, true);
		frames[1][1] = new AnimatedSprite(4, 6, 24, 2, false, 1, true);
		frames[1][2] = new AnimatedSprite(4, 6, 23, 2, false, 2, true);
		frames[1][3] = new AnimatedSprite(4, 6, 24, 2, false, 3, true);
		frames[1][4] = new AnimatedSprite(4, 6, 24, 2, false, 4, true);
		frames[1][5] = new AnimatedSprite(4, 6, 24, 2, false, 5, true);
		frames[1][6] = new AnimatedSprite(4, 6, 24, 2, false, 6, true);
		frames[1][7] = new AnimatedSprite(4, 6, 24, 2, false, 7, true);
		frames[2][0] = new AnimatedSprite(4, 6, 24, 3, true, 0, true);
		frames[2][1] = new AnimatedSprite(4, 6, 24, 3, true, 1, true);
		frames[2][2] = new AnimatedSprite(4, 6, 24, 3, true, 2, true);
		frames[2][3] = new AnimatedSprite(4, 6, 24, 3, true, 3, true);
		frames[2][4] = new AnimatedSprite(4, 6, 24, 3, true, 4, true);
		frames[2][5] = new AnimatedSprite(4, 6, 24, 3, true, 5, true);
		frames[2][6] = new AnimatedSprite(4, 6, 24, 3, true, 6, true);
		frames[2][7] = new AnimatedSprite(4, 6, 24, 3, true, 7, true);
		frames[3][0] = new AnimatedSprite(4, 6, 24, 4, true, 0, true);
		frames[3][1] = new AnimatedSprite(4, 6, 24, 4, true, 1, true);
		frames[3][2] = new AnimatedSprite(4, 6, 24, 4, true, 2, true);
		frames[3][3] = new AnimatedSprite(4, 6, 24, 4, true, 3, true);
		frames[3][4] = new AnimatedSprite(4, 6, 24, 4, true, 4, true);
		frames[3][5] = new AnimatedSprite(4, 6, 24, 4, true, 5, true);
		frames[3][6] = new AnimatedSprite(4, 6, 24, 4, true, 6, true);
		frames[3][7] = new AnimatedSprite(4, 6, 24, 4, true, 7, true);
		frames[4][0] = new AnimatedSprite(2, 6, 11, 5, false, 0, true);
		frames[4][1] = new AnimatedSprite(2, 6, 11, 5, false, 1, true);
		frames[4][2] = new AnimatedSprite(2, 6, 11, 5, false, 2, true);
		frames[4][3] = new AnimatedSprite(2, 6, 11, 5, false, 3, true);
		frames[4][4] = new AnimatedSprite(2, 6, 11, 5, false, 4, true);
		frames[4][5] = new AnimatedSprite(2, 6, 11, 5, false, 5, true);
		frames[4][6] = new AnimatedSprite(2, 6, 11, 5, false, 6, true);
		frames[4][7] = new AnimatedSprite(2, 6, 11, 5, false, 7, true);
		frames[5][0] = new AnimatedSprite(4, 6, 20, 6, false, 0, true);
		frames[5][1] = new AnimatedSprite(4, 6, 1, 6, false, 1, true);
		frames[5][2] = new AnimatedSprite(4, 6, 20, 6, false, 2, true);
		frames[5][3] = new AnimatedSprite(4, 6, 1, 6, false, 3, true);
		frames[5][4] = new AnimatedSprite(4, 6, 20, 6, false, 4, true);
		frames[5][5] = new AnimatedSprite(4, 6, 20, 6, false, 5, true);
		frames[5][6] = new AnimatedSprite(1, 1, 1, 6, false, 6, true);
		frames[5][7] = new AnimatedSprite(1, 1, 1, 6, false, 7, true);

		// The entity size comes from the first frame. The code assumes every frame shares that
		// size.
		width = frames[0][0].frameWidth;
		height = frames[0][0].frameHeight;

		// The player starts in state 1 on column 3, the middle of columns 0 to 6.
		state = 1;
		stateTime = 0;
		column = 3;

		bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(bodyRef);
		bodyDef.fixedRotation = true;

		PolygonShape bodyShape = new PolygonShape();

		// setAsBox takes half extents, so the box is two thirds of the sprite's width and its full
		// height. For example, a 3 by 4 sprite gives a 2 by 4 box.
		bodyShape.setAsBox(
				(frames[0][0].currentSprite.width / 3),
				(frames[0][0].currentSprite.height / 2)
		);

		fixtureDef = new FixtureDef();
		fixtureDef.shape = bodyShape;
		fixtureDef.density = 1.0f;
		fixtureDef.friction = 0.5f;

		// The fixture holds its own copy of the shape, so the shape can be disposed once the
		// fixture exists.
		this.body = world.createBody(bodyDef);
		this.fixture = this.body.createFixture(fixtureDef);
		// This tag tells the player's fixture apart from the "Coin", "Frozen", "Girl" and
		// "Grandma" fixtures.
		this.fixture.userData = "Boy";
		bodyShape.dispose();
	}

	/** Returns the player body */
	public Body getBody() {
		return this.body;
	}

	/** Returns player animation frame for given state and body part */
	public AnimatedSprite getFrame(int state, int part) {
		// state must be 1 to 6 and part 0 to 7, or the array lookup throws.
		return frames[state - 1][part];
	}

	/** Returns current player state */
	public int getState() {
		return state;
	}

	/** Returns current player column */
	public int getColumn() {
		return column;
	}

	/**
	 * Pushes the player one column in the given direction (reversed while in
	 * state 4) and updates the state from the tile the player lands on.
	 */
	public void move(int moveDirection, LevelGenerator level) {

		// In state 4 the two directions swap: direction 1 moves right and direction 2 moves left.
		// In every other state direction 1 moves left.
		if (state == 4) {
			if (moveDirection == 1) {
				column++;

				body.applyLinearImpulse(
						new Vector2(
								strideX,
								jumpY
						), new Vector2(
								width / 2,
								height / 2
						)
				);

			} else if (moveDirection == 2) {
				column--;

				body.applyLinearImpulse(
						new Vector2(
								-strideX,
								jumpY
						), new Vector2(
								width / 2,
								height / 2
						)
				);
			}

		} else {
			// For example, from column 3 outside state 4, direction 2 gives column 4 and an
			// impulse of (+strideX, jumpY).
			if (moveDirection == 1) {
				column--;

				body.applyLinearImpulse(
						new Vector2(
								-strideX,
								jumpY
						), new Vector2(
								width / 2,
								height / 2
						)
				);

			} else if (moveDirection == 2) {
				column++;

				body.applyLinearImpulse(
						new Vector2(
								strideX,
								jumpY
						), new Vector2(
								width / 2,
								height / 2
						)
				);
			}
		}

		// The range check must come before the grid lookup, because column -1 or 7 would index
		// outside the row.
		if (column < 0 || column > 6) {
			this.setState(5);
		} else {

			// Any direction value other than 1 or 2 leaves the column unchanged, but the landing
			// tile is still checked and the state is still set.
			if (level.grid[1][column] == 0) {
				this.setState(5);
			} else {
				// A point is scored only in mode 1, and only for landing on a non-zero tile.
				this.setState(2);
				if (GameApp.mode == 1) {
					AssetPaths.saveManager.profile.distance++;
				}
			}
		}
	}

	/**
	 * Sets player state and resets animation time if changed.
	 *
	 * @param state new state
	 */
	public void setState(int state) {
		// The animation time restarts only on a real change. Setting the same state again keeps
		// the running animation going.
		if (this.state != state)
			this.stateTime = 0;
		this.state = state;
	}

	/** Resets animation state time. */
	public void resetStateTime() {
		this.stateTime = 0;
	}

	/** Sets current player column. */
	public void setColumn(int column) {
		this.column = column;
	}
}
