package app.model;

import app.asset.AssetPaths;
import app.asset.GameApp;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

/**
 * @class: Platform
 * @description: Defines the platform entity in the game.
 * @attributes:
 * - body: Body (Box2D physics body for interaction with the game world)
 * - sprite: Sprite (visual representation of the platform)
 * - active: boolean (indicates whether the platform is active in the game)
 * - platformCount: int (size of the platform pool)
 * - nextPlatformIndex: int (index of the next pooled platform to be placed)
 * @methods:
 * - useClosedTexture(): void (switches the sprite to the closed platform texture)
 * - getBody(): Body (returns the platform's physics body)
 * - getSprite(): Sprite (returns the platform's visual sprite)
 * - isActive(): boolean (returns whether the platform is active)
 * - deactivate(): void (marks the platform as inactive)
 * - setSprite(Sprite s): void (sets the platform's visual sprite)
 */
public final class Platform extends BaseEntity {
    // Properties
    public Sprite sprite;                                                   // Sprite representing the platform's visual appearance
    public boolean active = false;                                          // Indicates if the platform is active
    public final Body body;                                                 // Physics body of the platform
    /**
     * Shared by all platforms and must be set before a LevelGenerator builds its pool; at zero,
     * the wrap-around modulo in the generator throws ArithmeticException.
     */
    public static int platformCount;                                        // Size of the platform pool
    /**
     * Wraps modulo platformCount, so once every pooled platform is used, the oldest one is reused.
     */
    public static int nextPlatformIndex;                                    // Index of the next pooled platform to be placed

    // Constructor
    public Platform(World world, Vector2 position) {
        // The sprite is sized in world units at 32 texture pixels per unit; a 96×32 px texture
        // gives a 3×1 unit sprite.
        sprite = new Sprite(GameApp.assets.get(AssetPaths.platformImages[0], Texture.class)); // Initialize sprite with texture
        sprite.setSize(sprite.getTexture().getWidth() / 32f, sprite.getTexture().getHeight() / 32f);
        // Width and height hold the texture's pixel size, not the world-unit size given to the
        // sprite.
        width = sprite.getTexture().getWidth();
        height = sprite.getTexture().getHeight();

        bodyDef = new BodyDef();                                            // Define platform's physics body
        // A kinematic body is moved only by setting its position or velocity; gravity and
        // collisions do not push it.
        bodyDef.type = BodyDef.BodyType.KinematicBody;                      // Set as kinematic body
        bodyDef.position.set(position);                                     // Set platform's position
        bodyDef.fixedRotation = true;                                       // Disable rotation

        PolygonShape polygonShape = new PolygonShape();                     // Define the physics shape
        // setAsBox takes half-extents, so the collider spans the sprite's full width but only a
        // quarter of its height; a 1-unit-tall sprite gets a 0.25-unit-thick box.
        polygonShape.setAsBox(sprite.getWidth() / 2, sprite.getHeight() / 8); // Set shape dimensions

        fixtureDef = new FixtureDef();                                      // Define fixture properties
        fixtureDef.shape = polygonShape;                                    // Assign shape to the fixture
        fixtureDef.density = 1f;                                            // Set fixture density
        fixtureDef.friction = 0.5f;                                         // Set friction

        body = world.createBody(bodyDef);                                   // Create the physics body
        // Code that reads fixture user data has to match this exact "Platform" string.
        body.createFixture(fixtureDef).setUserData("Platform");             // Attach fixture with user data

        // createFixture copies the shape, so it can be disposed once the fixture exists.
        polygonShape.dispose();                                             // Dispose shape after use to free memory
    }

    // Methods
    public void useClosedTexture() {
        // This replaces the sprite object, so anything still holding the old sprite keeps the old
        // texture.
        sprite = new Sprite(GameApp.assets.get(AssetPaths.platformImages[2], Texture.class)); // Set alternate texture
        sprite.setSize(sprite.getTexture().getWidth() / 32f, sprite.getTexture().getHeight() / 32f);
    }

    public Body getBody() { return this.body; }
    public Sprite getSprite() { return this.sprite; }
    public boolean isActive() { return this.active; }
    public void deactivate() { this.active = false; }
    public void setSprite(Sprite s) {
        // The passed sprite itself is resized, so the caller's instance changes too.
        this.sprite = s;
        this.sprite.setSize(s.getTexture().getWidth() / 32f, s.getTexture().getHeight() / 32f);
    }
}
