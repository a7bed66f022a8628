package app.model;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Represents the base entity class containing common attributes and behaviors for all in-game entities.
 * <p>
 * It defines shared properties such as width, height, Box2D body definition, and fixture definition.
 * </p>
 *
 * <ul>
 *     <li> - {@code width} : Width of the entity.</li>
 *     <li> - {@code height} : Height of the entity.</li>
 *     <li> - {@code bodyDef} : Box2D {@link BodyDef} used to define the physical properties of the entity.</li>
 *     <li> - {@code fixtureDef} : Box2D {@link FixtureDef} used to define the physical properties of the entity.</li>
 * </ul>
 *
 */
public abstract class BaseEntity {

	/** Entity's height and width. */
	public int height, width;

	/**
	 * Box2D body and fixture definitions.
	 * <p>
	 * {@link BodyDef} defines the body's type (dynamic, kinematic, static), position,
	 * and other physics-related parameters.
	 * {@link FixtureDef} defines the shape, density, friction, and other properties
	 * of the entity's collision fixture.
	 * </p>
	 */
	public BodyDef bodyDef;
	/**
	 * Checkpoint never sets fixtureDef, so it stays null there.
	 */
	public FixtureDef fixtureDef;

	/**
	 * Retrieves the entity's height.
	 */
	public final int getHeight() {
		// This is a pixel size. Each subclass fills it from its texture or from one sheet cell.
		return height;
	}

	/**
	 * Retrieves the entity's width.
	 */
	public final int getWidth() {
		return width;
	}

}
