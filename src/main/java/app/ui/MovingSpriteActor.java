/*
 * Builds, grows and places one tappable sprite whose texture, size and screen spot all depend on
 * type. The constructor fetches the texture from GameApp.assets, sizes the actor from the sprite
 * or from a reference image, sets a spawn point and attaches a GameButtonListener. act runs each
 * frame: while the actor is active it scales the sprite from zero toward full size, and for types
 * 7 and 8 it rocks swing. draw then places the actor and paints the sprite at offsets from the
 * anchor in position, given as fractions of panelWidth and panelHeight. Static state in
 * GameApp.mode, GameScreen.inputKind and MultiplayerMatch.finished selects between layout
 * variants.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor for one numbered sprite kind. Its image, growth animation and placement relative to a
 * shared anchor all depend on type, so type must be 1–18 or 100; any other value leaves sprite
 * null, and the bounds step below then reads sprite.width.
 */
public final class MovingSpriteActor extends Actor {
    public final int type;
    public Sprite sprite;
    /**
     * Anchor point from which moveTo and draw measure every offset; the branch in draw that
     * handles type 100 ignores it and works from the screen size instead.
     */
    public Vector2 position;
    /**
     * Reference size that all offsets are fractions of; for example .125 of a panelWidth of 200 is
     * 25 units.
     */
    public final float panelWidth, panelHeight;
    /**
     * Multiplies the texture size in every sizing step, together with progress for the growing
     * types.
     */
    public final float scale;
    /**
     * Growth factor applied to the texture size in act: it climbs by a tenth per call toward 1, or
     * by .065 toward .65 for types 9 and 18 outside game mode 1.
     */
    public float progress;
    /**
     * active lets act grow the sprite; finished stops act from resizing once progress has reached
     * its cap.
     */
    public boolean active, finished;

    /**
     * Actor size fixed at construction; for type 6, and for types 10–17 in game mode 2, it comes
     * from a reference image rather than from the sprite.
     */
    public final float spriteWidth, spriteHeight;

    /**
     * Rocking value for types 7 and 8, advanced by swingStep in act and passed to LayoutMath.lerp
     * in moveTo and draw.
     */
    public float swing, swingStep;

    public MovingSpriteActor(final float panelWidth, final float panelHeight,
                             final float scale,
                             final int type,
                             final Vector2 position) {
        this.type = type;
        // Copied so that later changes to the caller's vector don't move this actor;
        // moveTo replaces it the same way.
        this.position = new Vector2(position);
        this.panelWidth = panelWidth;
        this.panelHeight = panelHeight;
        this.scale = scale;
        // Starting at zero makes every type that is sized with progress 0 by 0 until act runs;
        // types 7, 8 and 100 ignore progress here.
        progress = 0f;
        if (type == 1) {
            final Sprite support = new Sprite(
                GameApp.assets.get(
                    Texture.class,
                    AssetPaths.homeImage
                )
            );
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.homeImage)
            );
            // This size is read from a second Sprite over the same home texture; with progress
            // still 0 the result is 0 by 0.
            sprite.setSize(
                support.texture.getWidth() * progress * scale,
                support.texture.getHeight() * progress * scale
            );
        } else if (type == 2) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.profileButtonImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 3) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.retryImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 4) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.typeFourImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 5) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.typeFiveImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 6) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.nothingImage));
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 7) {
            sprite = new Sprite(
                GameApp.assets.get(
                    Texture.class,
                    AssetPaths.messageNextImage));
            // Types 7 and 8 skip progress and start at full scaled size, so a 64-wide texture at
            // scale .5 gives 32.
            sprite.setSize(
                sprite.texture.getWidth() * scale,
                sprite.texture.getHeight() * scale
            );
            swing = 0f;
            swingStep = .06f;
        } else if (type == 8) {
            sprite = new Sprite(
                GameApp.assets.get(
                    Texture.class,
                    AssetPaths.messageBackImage
                )
            );
            sprite.setSize(
                sprite.texture.getWidth() * scale,
                sprite.texture.getHeight() * scale
            );
            swing = 0f;
            swingStep = .06f;
        } else if (type == 9) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.playImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 10) {
            // Types 10–17, like type 6, share one texture; what sets them apart is where draw
            // places them and, in game mode 2, which reference image sizes their actor.
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.nothingImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 11) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.nothingImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 12) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.nothingImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 13) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.nothingImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 14) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.nothingImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 15) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.nothingImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 16) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.nothingImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 17) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.nothingImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 18) {
            sprite = new Sprite(GameApp.assets.get(
                Texture.class,
                AssetPaths.typeEighteenImage)
            );
            sprite.setSize(
                sprite.texture.getWidth() * progress * scale,
                sprite.texture.getHeight() * progress * scale
            );
        } else if (type == 100) {
            sprite = new Sprite(
                GameApp.assets.get(
                    Texture.class,
                    AssetPaths.useImage
                )
            );
            // The .9 size holds in game mode 1, where act skips types 100 and up; in other modes
            // act resizes type 100 by progress each frame, down to 0 by 0 while inactive.
            final float prog = .9f;
            sprite.setSize(
                sprite.texture.getWidth() * prog * scale,
                sprite.texture.getHeight() * prog * scale
            );
        }
        // Both start false, so nothing grows until setActive(true) is called.
        active = false;
        finished = false;

        // some types take their bounds from a separate reference image
        if (type == 6) {
            // Type 6 takes its size from the message box image at full scale, so its actor area is
            // non-zero even while its own sprite is still 0 by 0.
            final Sprite test = new Sprite(
                GameApp.assets.get(
                    Texture.class,
                    AssetPaths.messageBoxImage
                )
            );
            test.setSize(
                test.texture.getWidth() * scale,
                test.texture.getHeight() * scale
            );
            spriteWidth = test.width;
            spriteHeight = test.height;
        } else if ((type == 10 || type == 11 || type == 12) &&
            GameApp.mode == 2) {
            // Only in game mode 2 do types 10–12 take the input box size and types 13–17 the input
            // name size; in other modes they fall through to the zero-sized sprite.
            final Sprite test = new Sprite(
                GameApp.assets.get(
                    Texture.class,
                    AssetPaths.inputBoxImage
                )
            );
            test.setSize(
                test.texture.getWidth() * scale,
                test.texture.getHeight() * scale
            );
            spriteWidth = test.width;
            spriteHeight = test.height;
        } else if ((type == 13 || type == 14 ||
            type == 15 || type == 16 || type == 17) &&
            GameApp.mode == 2) {
            final Sprite test = new Sprite(
                GameApp.assets.get(
                    Texture.class,
                    AssetPaths.inputNameImage
                )
            );
            test.setSize(
                test.texture.getWidth() * scale,
                test.texture.getHeight() * scale
            );
            spriteWidth = test.width;
            spriteHeight = test.height;
        } else {
            // Here the actor takes the sprite's own size, which is 0 by 0 for every type sized
            // with progress.
            spriteWidth = sprite.width;
            spriteHeight = sprite.height;
        }
        setSize(spriteWidth,
            spriteHeight);
        // setBounds also resets x and y to 0, so it has to come before the setPosition below or
        // the spawn point would be lost.
        setBounds(0f, 0f, width, height);

        // spawn position
        if (type < 100) {
            // Types below 100 spawn in a row spaced .14 of panelWidth per type. With position
            // (100, 300), panelWidth 200, panelHeight 400 and a 0-wide sprite, type 2 lands at x
            // 100 + 56 = 156 and y 300 - 40 = 260; both coordinates subtract half the sprite
            // width.
            setPosition(
                this.position.x
                    + panelWidth * .14f * type
                    - this.sprite.width / 2f,
                this.position.y
                    - panelHeight * .1f
                    - this.sprite.width / 2f
            );
        } else {
            // Types 100 and above are parked off screen until draw places them.
            setPosition(
                -1000f,
                -1000f
            );
        }

        addListener(new GameButtonListener(
            this,
            type,
            scale));
    }

    /**
     * Stores the new anchor and, for types 1–3 in game mode 1 and for types 6–12, sets the actor
     * position at once; other types only change the anchor, which draw reads. draw recomputes the
     * position for most types on every frame, so these positions hold only until the next draw,
     * and they differ from draw's placement for types 1–3, 9 and 10–12.
     */
    public final void moveTo(final Vector2 newPosition) {
        position = new Vector2(newPosition);
        final float positionX = newPosition.x;
        final float positionY = newPosition.y;
        if (type == 1 || type == 2 || type == 3) {
            if (GameApp.mode == 1) {
                // Types 1–3 step left in eighths of panelWidth: (4 - type) gives .375, .25 and .125
                // of panelWidth, so with panelWidth 200 the offsets are 75, 50 and 25.
                setPosition(
                    positionX
                        + panelWidth * .125f * (4 - type)
                        - this.sprite.width / 2f,
                    positionY
                        + panelHeight * .48f
                        - this.sprite.width / 2f
                );
            }
        } else if (type == 6) {
            setPosition(
                positionX
                    + panelWidth * .731f
                    - this.sprite.width / 2f,
                positionY
                    + panelHeight * .48f
                    - this.sprite.width / 2f
            );
        } else if (type == 7) {
            // inputKind decides which of types 7 and 8 is shown: with 0 only type 7 is placed,
            // with 1 only type 8, and the other is parked at 10000.
            if (GameScreen.inputKind < 1) {
                final float swingOffset = app.util.LayoutMath.lerp(
                    panelWidth * .915f, .91f * panelWidth, swing, .91f * panelWidth);
                setPosition(
                    positionX
                        + swingOffset
                        - this.sprite.width / 2f,
                    positionY
                        + panelHeight * .553f
                        - this.sprite.width / 2f
                );
            } else {
                setPosition(
                    10000f,
                    10000f
                );
            }
        } else if (type == 8) {
            if (GameScreen.inputKind > 0) {
                final float swingOffset = app.util.LayoutMath.lerp(
                    panelWidth * .706f, .711f * panelWidth, swing, .711f * panelWidth);
                setPosition(
                    positionX
                        + swingOffset
                        - this.sprite.width / 2f,
                    positionY
                        + panelHeight * .553f
                        - this.sprite.width / 2f
                );
            } else {
                setPosition(
                    10000f,
                    10000f
                );
            }
        } else if (type == 9) {
            // Combined x factor is .249 + .625 = .874 of panelWidth.
            setPosition(
                positionX
                    + (panelWidth * .249f
                    + panelWidth * .125f * 5)
                    - this.sprite.width / 2f,
                positionY
                    - panelHeight * .07f
                    - this.sprite.width / 2f
            );
        } else if (type == 10) {
            // Types 10–12 share x at .731 of panelWidth and stack at y .48, .3 and .2 of
            // panelHeight; draw later moves them to different offsets.
            setPosition(
                positionX
                    + panelWidth * .731f
                    - this.sprite.width / 2f,
                positionY
                    + panelHeight * .48f
                    - this.sprite.width / 2f
            );
        } else if (type == 11) {
            setPosition(
                positionX
                    + panelWidth * .731f
                    - this.sprite.width / 2f,
                positionY
                    + panelHeight * .3f
                    - this.sprite.width / 2f
            );
        } else if (type == 12) {
            setPosition(
                positionX
                    + panelWidth * .731f
                    - this.sprite.width / 2f,
                +positionY
                    + panelHeight * .2f
                    - this.sprite.width / 2f
            );
        }
    }

    /**
     * In game mode 1, false only pauses growth. In other modes act resets progress and shrinks the
     * sprite to 0 by 0 on every frame while inactive, so the next true replays the growth from
     * zero.
     */
    public final void setActive(final boolean truth) {
        active = truth;
    }

    /**
     * delta is not used, so each call moves progress by a fixed step and growth speed follows the
     * number of frames, not elapsed time.
     */
    @Override
    public final void act(final float delta) {
        final int gameMode = GameApp.mode;
        if (gameMode == 1) {
            if (active) {
                if (type < 100) {
                    if (!finished) {
                        // Sizing runs before the step, so each frame uses the previous frame's
                        // progress; the first active frame still sizes the sprite 0 by 0.
                        sprite.setSize(
                            sprite.texture.getWidth() * progress * scale,
                            sprite.texture.getHeight() * progress * scale
                        );
                        setSize(sprite.width,
                            sprite.height);
                        // setBounds also moves the actor to 0,0; in game mode 1, draw sets the
                        // position again for every type except 4 and 5.
                        setBounds(0f, 0f, width, height);
                    }
                    // Once progress reaches about .9 it snaps to 1, and finished then stops any
                    // further resizing.
                    if (progress < .9f) {
                        progress += .1f;
                    } else {
                        progress = 1f;
                        finished = true;
                    }
                }
            }
            // Runs on every frame in game mode 1 whether or not the actor is active. The step
            // reverses at .96 and again at .06, so swing rocks between roughly .06 and .96 in
            // steps of .06.
            if (type == 7 || type == 8) {
                swing = swing + swingStep;
                if (swing >= .96f) {
                    swingStep = -.06f;
                } else if (swing <= .06f) {
                    swingStep = .06f;
                }
            }
        } else {
            // Outside game mode 1, types 10–17 are never resized here and keep their construction
            // size.
            if (type < 10 || type > 17) {
                if (active) {
                    if (!finished) {
                        sprite.setSize(
                            sprite.texture.getWidth() * progress * scale,
                            sprite.texture.getHeight() * progress * scale
                        );
                        setSize(
                            sprite.width,
                            sprite.height
                        );
                        // As in game mode 1, this resets the position to 0,0; draw places the
                        // actor again except for types 2, 4 and 5.
                        setBounds(0f, 0f, width, height);
                    }
                    // Types 9 and 18 grow only to .65 of full size, in ten steps of .065.
                    if (type == 9 || type == 18) {
                        if (progress < .65f) {
                            progress += .65f / 10;
                        } else {
                            progress = .65f;
                            finished = true;
                        }
                    } else {
                        if (progress < .9f) {
                            progress += 1 / 10f;
                        } else {
                            progress = 1f;
                            finished = true;
                        }
                    }
                } else {
                    // While inactive, progress and finished are reset on every frame, so the
                    // sprite stays 0 by 0 and growth restarts from zero on the next
                    // setActive(true).
                    progress = 0f;
                    finished = false;
                    sprite.setSize(
                        sprite.texture.getWidth() * progress * scale,
                        sprite.texture.getHeight() * progress * scale
                    );
                    setSize(
                        sprite.width,
                        sprite.height
                    );
                    setBounds(0f, 0f, width, height);
                }
            }
        }
    }

    @Override
    public final void draw(final Batch batch,
                           final float parentAlpha) {
        // Alpha is multiplied by parentAlpha so this actor fades together with its parent.
        batch.setColor(
            color.r,
            color.g,
            color.b,
            color.a * parentAlpha
        );
        // Covers types 1–3 (and any lower value). In game mode 1 they sit at (4 - type) eighths of
        // panelWidth, just below the anchor. Outside mode 1 only types 1 and 3 are placed and drawn.
        if (type < 4) {
            if (GameApp.mode == 1
                && type != 4 && type != 5) {
                // With position (100, 300), panelWidth 200, panelHeight 400 and a 20-wide sprite,
                // type 2 is placed at x 100 + 50 - 10 = 140 and y 300 - 28 - 10 = 262; setPosition
                // and batch.draw use the same point.
                setPosition(
                    position.x
                        + panelWidth * .125f * (4 - type)
                        - this.sprite.width / 2f,
                    position.y
                        - panelHeight * .07f
                        - this.sprite.width / 2f);
                batch.draw(
                    this.sprite,
                    position.x
                        + panelWidth * .125f * (4 - type)
                        - this.sprite.width / 2f,
                    position.y
                        - panelHeight * .07f
                        - this.sprite.width / 2f,
                    this.sprite.width,
                    this.sprite.height
                );
            } else if (type == 1) {
                // The flag picks between two eighths and one eighth of panelWidth for type 1.
                if (app.model.MultiplayerMatch.finished) {
                    setPosition(
                        position.x
                            + panelWidth * .125f * 2
                            - this.sprite.width / 2f,
                        position.y
                            + panelHeight * .07f
                            - this.sprite.width / 2f);
                    batch.draw(
                        this.sprite,
                        position.x
                            + panelWidth * .125f * 2
                            - this.sprite.width / 2f,
                        position.y
                            + panelHeight * .07f
                            - this.sprite.width / 2f,
                        this.sprite.width,
                        this.sprite.height
                    );
                } else {
                    setPosition(
                        position.x
                            + panelWidth * .125f * 1
                            - this.sprite.width / 2f,
                        position.y
                            + panelHeight * .07f
                            - this.sprite.width / 2f);
                    batch.draw(
                        this.sprite,
                        position.x
                            + panelWidth * .125f * 1
                            - this.sprite.width / 2f,
                        position.y
                            + panelHeight * .07f
                            - this.sprite.width / 2f,
                        this.sprite.width,
                        this.sprite.height
                    );
                }
            } else if (type == 3) {
                // Type 3 uses the same point that type 1 takes while MultiplayerMatch.finished is
                // false.
                setPosition(
                    position.x
                        + panelWidth * .125f * 1
                        - this.sprite.width / 2f,
                    position.y
                        + panelHeight * .07f
                        - this.sprite.width / 2f);
                batch.draw(
                    this.sprite,
                    position.x
                        + panelWidth * .125f * 1
                        - this.sprite.width / 2f,
                    position.y
                        + panelHeight * .07f
                        - this.sprite.width / 2f,
                    this.sprite.width,
                    this.sprite.height
                );
            }
        } else if (type == 6) {
            // These offsets match the ones moveTo uses for type 6, so both calls put the actor in
            // the same place.
            setPosition(
                position.x
                    + panelWidth * .731f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .48f
                    - this.sprite.width / 2f
            );
            batch.draw(
                this.sprite,
                position.x
                    + panelWidth * .731f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .48f
                    - this.sprite.width / 2f,
                this.sprite.width,
                this.sprite.height
            );
        } else if (type == 7) {
            // Same inputKind split as in moveTo; the hidden one is parked at 10000 and not
            // drawn.
            if (GameScreen.inputKind < 1) {
                // The arguments are scaled by panelWidth, so the swing range widens with panelWidth.
                final float swingOffset = app.util.LayoutMath.lerp(
                    panelWidth * .915f, .91f * panelWidth, swing, .91f * panelWidth);
                setPosition(
                    position.x
                        + swingOffset
                        - this.sprite.width / 2f,
                    position.y
                        + panelHeight * .553f
                        - this.sprite.width / 2f
                );
                batch.draw(
                    this.sprite,
                    position.x
                        + swingOffset
                        - this.sprite.width / 2f,
                    position.y
                        + panelHeight * .553f
                        - this.sprite.width / 2f,
                    this.sprite.width,
                    this.sprite.height
                );
            } else {
                setPosition(
                    10000f,
                    10000f
                );
            }
        } else if (type == 8) {
            // Mirror of type 7 for inputKind above 0, with lerp arguments near .706 and .711 of
            // panelWidth.
            if (GameScreen.inputKind > 0) {
                final float swingOffset = app.util.LayoutMath.lerp(
                    panelWidth * .706f, .711f * panelWidth, swing, .711f * panelWidth);
                setPosition(
                    position.x
                        + swingOffset
                        - this.sprite.width / 2f,
                    position.y
                        + panelHeight * .553f
                        - this.sprite.width / 2f
                );
                batch.draw(
                    this.sprite,
                    position.x
                        + swingOffset
                        - this.sprite.width / 2f,
                    position.y
                        + panelHeight * .553f
                        - this.sprite.width / 2f,
                    this.sprite.width,
                    this.sprite.height
                );
            } else {
                setPosition(
                    10000f,
                    10000f
                );
            }
        } else if (type == 9) {
            // Here y is .07 of panelHeight above the anchor, while moveTo puts type 9 .07 below
            // it; with panelHeight 400 the actor moves up 56 units at the next draw.
            setPosition(
                position.x
                    + (panelWidth * .249f
                    + panelWidth * .125f * 5)
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .07f
                    - this.sprite.width / 2f
            );
            batch.draw(
                this.sprite,
                position.x
                    + (panelWidth * .249f
                    + panelWidth * .125f * 5)
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .07f
                    - this.sprite.width / 2f,
                this.sprite.width,
                this.sprite.height
            );
        } else if (type == 10) {
            // The offsets passed to D and to batch.draw differ by .003 of panelWidth and .005 of
            // panelHeight.
            setPosition(
                position.x
                    + panelWidth * .594f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .643f
                    - this.sprite.width / 2f
            );
            batch.draw(
                this.sprite,
                position.x
                    + panelWidth * .597f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .648f
                    - this.sprite.width / 2f,
                this.sprite.width,
                this.sprite.height
            );
        } else if (type == 11) {
            // Types 10–12 share one x and step down by .215 of panelHeight each: y .428 here,
            // between .643 for type 10 and .213 for type 12.
            setPosition(
                position.x
                    + panelWidth * .594f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .428f
                    - this.sprite.width / 2f
            );
            batch.draw(
                this.sprite,
                position.x
                    + panelWidth * .597f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .433f
                    - this.sprite.width / 2f,
                this.sprite.width,
                this.sprite.height
            );
        } else if (type == 12) {
            setPosition(
                position.x
                    + panelWidth * .594f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .213f
                    - this.sprite.width / 2f
            );
            batch.draw(
                this.sprite,
                position.x
                    + panelWidth * .597f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .218f
                    - this.sprite.width / 2f,
                this.sprite.width,
                this.sprite.height
            );
        } else if (type == 13) {
            // Types 13–17 are only positioned, never drawn here. Their y steps down by about .089
            // of panelHeight per type, from .598 to .243.
            setPosition(
                position.x
                    + panelWidth * .168f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .598f
                    - this.sprite.width / 2f
            );
        } else if (type == 14) {
            setPosition(
                position.x
                    + panelWidth * .168f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .509f
                    - this.sprite.width / 2f
            );
        } else if (type == 15) {
            setPosition(
                position.x
                    + panelWidth * .168f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .421f
                    - this.sprite.width / 2f
            );
        } else if (type == 16) {
            setPosition(
                position.x
                    + panelWidth * .168f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .332f
                    - this.sprite.width / 2f
            );
        } else if (type == 17) {
            setPosition(
                position.x
                    + panelWidth * .168f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .243f
                    - this.sprite.width / 2f
            );
        } else if (type == 18) {
            // Type 18 is placed at the same point as type 3 outside game mode 1.
            setPosition(
                position.x
                    + panelWidth * .125f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .07f
                    - this.sprite.width / 2f
            );
            batch.draw(
                this.sprite,
                position.x
                    + panelWidth * .125f
                    - this.sprite.width / 2f,
                position.y
                    + panelHeight * .07f
                    - this.sprite.width / 2f,
                this.sprite.width,
                this.sprite.height
            );
        } else {
            // Types 4 and 5 are neither placed nor drawn here, so they keep whatever position was
            // last set elsewhere.
            if (type == 4 || type == 5) {

            } else {
                // Reached by type 100 (and other unlisted values). While active it is centred
                // horizontally at half of Gdx.graphics.width and at .4 of Gdx.graphics.height; while inactive it is
                // parked off screen.
                if (active) {
                    // On a 1080 by 1920 screen, a 200 by 100 sprite is placed at x 540 - 100 = 440
                    // and y 768 - 50 = 718; unlike the other branches, y subtracts half the sprite
                    // height.
                    setPosition(
                        Gdx.graphics.width / 2
                            - this.sprite.width / 2f,
                        Gdx.graphics.height * .4f
                            - this.sprite.height / 2f
                    );
                    batch.draw(
                        this.sprite,
                        Gdx.graphics.width / 2
                            - this.sprite.width / 2f,
                        Gdx.graphics.height * .4f
                            - this.sprite.height / 2f,
                        this.sprite.width,
                        this.sprite.height
                    );
                } else {
                    setPosition(
                        -1000f,
                        -1000f
                    );
                }
            }
        }
    }
}
