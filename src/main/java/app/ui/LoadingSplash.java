/*
 * Draws a full-screen loading view as a scene2d Actor: a solid background colored by
 * GameApp.isDaytime, one bubble sprite at eight fixed points, and 22 drifting clouds that share
 * eight cloud images. The constructor reads the screen size and fetches every texture once,
 * scaling sizes and positions to screen pixels. In title mode draw adds a logo, a progress frame
 * and fill sized by the public progress field, and a message picked from progress that blinks once
 * progress reaches 1. Otherwise act runs a two-second timer that draw turns into dots after
 * "Loading".
 */
package app.ui;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

import app.asset.AssetPaths;
import app.asset.GameApp;

/**
 * The mode is fixed once through the final titleMode flag, and both act and draw branch on it
 * every frame.
 */
public final class LoadingSplash extends Actor {

    public Sprite logo;                    //sprite to hold logo image

    /**
     * Title mode sprites: {@code progressBar}, {@code progressFrame} as the bar frame
     * and {@code progressFill} as the fill that is scaled by the progress.
     */
    public Sprite progressBar;
    /**
     * Drawn with an explicit width of its scaled width times progress, starting at the frame's
     * left edge, so it grows rightward as progress rises.
     */
    public Sprite progressFill;
    /**
     * Drawn only when GameApp.designHeight is 1536 or 720; any other design height skips the
     * frame, the fill and the message text.
     */
    public Sprite progressFrame;
    /**
     * Background sprites that drift horizontally.
     */
    public final Sprite[] cloudSprites;
    /**
     * Fixed screen positions of the bubble sprite.
     */
    public final Vector2[] bubblePositions;
    /**
     * Moved by cloudDrift on every draw call and never reset by this class, so clouds that leave the
     * screen stay gone.
     */
    public Vector2[] cloudPositions;
    /**
     * One sprite reused for all eight bubblePositions and drawn at its scaled size at each of
     * them.
     */
    public final Sprite bubble;

    /**
     * Bitmap font storage.
     */
    public final BitmapFont font;

    /**
     * Storage for string to show loading text.
     */
    public String message;
    /**
     * One horizontal step per draw call for each entry of cloudPositions. Both arrays must keep the
     * same length.
     */
    public final float[] cloudDrift;
    /**
     * Storage for alpha value of current fade
     * state of loading text.
     */
    public float pulseAlpha;
    /**
     * Loading progress from 0 to 1.
     */
    public float progress;
    /**
     * Blink direction in title mode: true makes the next draw add pulseStep to pulseAlpha, false
     * subtracts it.
     */
    public boolean pulseUp;
    public final boolean titleMode;
    /**
     * At 0.035 per draw call, alpha climbs from 0 to its turning point in about 28 calls, so the
     * blink speed follows the frame rate rather than elapsed time.
     */
    public final float pulseStep;
    /**
     * Screen height divided by GameApp.designHeight; every texture-based sprite size is multiplied
     * by it, e.g. a 1080 pixel tall screen with a design height of 720 gives 1.5.
     */
    public final float scale;
    /**
     * Advanced only by act outside title mode and kept below 2 there; in title mode it stays at 0.
     */
    public float elapsed;  //time used to animate the loading dots
    /**
     * Reused for every measurement; setText must run before its width and height are read for
     * centering.
     */
    public final GlyphLayout layout = new GlyphLayout();  //to build text messages
    /**
     * Not created by this class; it must be assigned before draw is first called, since draw uses
     * it for the background.
     */
    public ShapeRenderer shapeRenderer;

    /**
     * Fetches every texture from GameApp.assets and reads the current screen size, so those
     * textures must already be available; sizes and positions are computed once and do not follow
     * later screen size changes.
     */
    public LoadingSplash(boolean titleMode) {
        this.titleMode = titleMode;

        // The cast applies to the height, so the division is done in floating point even if both
        // values are integers.
        scale = (float) Gdx.graphics.height /
                GameApp.designHeight;
        // In title mode load the logo and progress bar sprites, sized by the scale.
        if (titleMode) {
            // Outside title mode logo, progressBar, progressFill and progressFrame stay null, and
            // draw reads them only in its title-mode branch.
            Texture logoTexture = GameApp.assets.get(Texture.class, AssetPaths.instructionImage);
            this.logo = new Sprite(logoTexture);

            // Size is the texture's pixel size times scale, e.g. a 400 by 100 texture at scale 1.5
            // becomes 600 by 150.
            this.logo.setSize(this.logo.texture.getWidth() * scale,
                    this.logo.texture.getHeight() * scale);

            Texture barTexture = GameApp.assets.get(Texture.class, AssetPaths.loadingBoxImage);
            this.progressBar = new Sprite(barTexture);
            this.progressBar.setSize(this.progressBar.texture.getWidth() * scale,
                    this.progressBar.texture.getHeight() * scale);

            /*
             * Progress fill, scaled from its left edge.
             */
            Texture fillTexture = GameApp.assets.get(Texture.class, AssetPaths.profileImage);
            this.progressFill = new Sprite(fillTexture);
            this.progressFill.setSize(this.progressFill.texture.getWidth() * scale,
                    this.progressFill.texture.getHeight() * scale);
            // Origin at the middle of the left edge, so any scaling around the origin keeps the
            // left edge in place.
            this.progressFill.setOrigin(0, this.progressFill.height / 2);
            /*
             * load progress bar frame image
             */
            Texture frameTexture = GameApp.assets.get(Texture.class, AssetPaths.webImage);
            this.progressFrame = new Sprite(frameTexture);
            this.progressFrame.setSize(this.progressFrame.texture.getWidth() * scale,
                    this.progressFrame.texture.getHeight() * scale);
        }

        // Both arrays hold 22 entries, one per cloud instance; in draw the index also decides
        // which of the eight cloud images is used.
        this.cloudDrift = new float[22];
        this.cloudPositions = new Vector2[22];
        /*
         * Initialize sprite array
         * store the images into array.
         */

        this.cloudSprites = new Sprite[8];

        // Each image from AssetPaths.cloudImages goes into the cloudSprites slot with the same
        // index, which is the index draw's ranges refer to.
        Texture cloudTexture0 = GameApp.assets.get(Texture.class, AssetPaths.cloudImages[0]);
        this.cloudSprites[0] = new Sprite(cloudTexture0);

        Texture cloudTexture1 = GameApp.assets.get(Texture.class, AssetPaths.cloudImages[1]);
        this.cloudSprites[1] = new Sprite(cloudTexture1);

        Texture cloudTexture2 = GameApp.assets.get(Texture.class, AssetPaths.cloudImages[2]);
        this.cloudSprites[2] = new Sprite(cloudTexture2);

        Texture cloudTexture3 = GameApp.assets.get(Texture.class, AssetPaths.cloudImages[3]);
        this.cloudSprites[3] = new Sprite(cloudTexture3);

        Texture cloudTexture4 = GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4]);
        this.cloudSprites[4] = new Sprite(cloudTexture4);

        Texture cloudTexture5 = GameApp.assets.get(Texture.class, AssetPaths.cloudImages[5]);
        this.cloudSprites[5] = new Sprite(cloudTexture5);

        Texture cloudTexture6 = GameApp.assets.get(Texture.class, AssetPaths.cloudImages[6]);
        this.cloudSprites[6] = new Sprite(cloudTexture6);

        Texture cloudTexture7 = GameApp.assets.get(Texture.class, AssetPaths.cloudImages[7]);
        this.cloudSprites[7] = new Sprite(cloudTexture7);
        /*
         *Resize each sprite based on its scale value
         */
        for (int i = 0; i < 8; i++) {
            // Sizes are taken from each texture, and draw() draws each cloud at its own size.
            this.cloudSprites[i].setSize(this.cloudSprites[i].texture.getWidth() * scale,
                    this.cloudSprites[i].texture.getHeight() * scale);
        }
        /*
         * Horizontal drift per frame for each of the 22 positions:
         * 0 to 0.3 with a random sign.
         */
        Random random = new Random();
        // Each entry gets an independent random speed and direction, e.g. sign 0 with nextInt(4)
        // returning 2 gives -0.2, a move of 0.2 pixels left per draw call.
        for (int i = 0; i < 22; i++) {
            int sign = random.nextInt(2);
            // nextInt(4) returns 0 to 3, so magnitudes are 0, 0.1, 0.2 or 0.3; a zero leaves that
            // cloud standing still for good.
            cloudDrift[i] = (random.nextInt(4)) * 0.1f;
            // A sign of 0 makes the drift negative, so that cloud moves left.
            if (sign == 0) {
                cloudDrift[i] *= -1;
            }
        }
        // All 22 entries are filled below, each with its own Vector2 so draw can move every cloud
        // independently.
        cloudPositions = new Vector2[22];
        /*
         * Initial positions of the drifting sprites (22 points)
         * relative to screen size.
         */
        cloudPositions[0] = new Vector2((Gdx.graphics.width / 12) + this.cloudSprites[0].getWidth() / 2 + cloudDrift[0],
                Gdx.graphics.height * 0.80f);

        // Start x combines a fraction of the screen width, a fraction of a cloud width and the
        // entry's drift, so the drift shifts the start by at most 0.3 pixels.
        cloudPositions[1] = new Vector2((Gdx.graphics.width / 2) + this.cloudSprites[0].getWidth() / 1.5f + cloudDrift[1],
                Gdx.graphics.height * 0.78f);

        cloudPositions[2] = new Vector2((Gdx.graphics.width / 2) + this.cloudSprites[0].getWidth() / 1.5f + cloudDrift[2],
                Gdx.graphics.height / 4.4f - this.cloudSprites[0].getHeight() / 2);

        // A y of minus one twentieth of the cloud height puts the lower edge of this cloud
        // slightly below the bottom of the screen.
        cloudPositions[3] = new Vector2((Gdx.graphics.width / 2.5f) + this.cloudSprites[0].getWidth() / 1.5f + cloudDrift[3],
                -this.cloudSprites[0].getHeight() / 20);

        cloudPositions[4] = new Vector2((Gdx.graphics.width / 5.0f) + this.cloudSprites[1].getWidth() / 1.5f + cloudDrift[4],
                Gdx.graphics.height * 0.73f);

        cloudPositions[4 + 1] = new Vector2((Gdx.graphics.width / 8.0f) + this.cloudSprites[1].getWidth() / 1.5f + cloudDrift[5],
                Gdx.graphics.height * 0.57f);

        cloudPositions[4 + 2] = new Vector2((Gdx.graphics.width / 2.5f) + cloudDrift[6],
                Gdx.graphics.height * 0.18f);

        cloudPositions[4 + 3] = new Vector2((Gdx.graphics.width / 100.0f) + cloudDrift[7],
                Gdx.graphics.height * 0.28f);

        cloudPositions[4 + 4] = new Vector2((Gdx.graphics.width / 1.55f) + this.cloudSprites[3].getWidth() / 1f + cloudDrift[8],
                Gdx.graphics.height * 0.87f);

        // x starts past the right screen edge, so this cloud is off screen at first and comes into
        // view only with a negative drift; entries 12, 15, 17 and 19 also start past that edge.
        cloudPositions[4 + 4 + 1] = new Vector2(this.cloudSprites[3].getWidth() / 0.8f + Gdx.graphics.width + cloudDrift[9],
                Gdx.graphics.height * 0.50f);

        cloudPositions[4 + 4 + 2] = new Vector2((Gdx.graphics.width / 8.0f) + cloudDrift[10],
                Gdx.graphics.height * 0.35f);

        cloudPositions[4 + 4 + 3] = new Vector2(this.cloudSprites[4].getWidth() / 1.5f + Gdx.graphics.width * 0.7f + cloudDrift[11],
                Gdx.graphics.height * 0.75f);

        cloudPositions[4 + 4 + 4] = new Vector2(this.cloudSprites[4].getWidth() / 2 + Gdx.graphics.width + cloudDrift[12],
                Gdx.graphics.height * 0.43f);

        cloudPositions[4 + 4 + 4 + 1] = new Vector2(Gdx.graphics.width / 1.98f + cloudDrift[13],
                Gdx.graphics.height * 0.88f);

        cloudPositions[4 + 4 + 4 + 2] = new Vector2((Gdx.graphics.width / 4.0f) + this.cloudSprites[5].getWidth() / 1f + cloudDrift[14],
                Gdx.graphics.height * 0.81f);

        cloudPositions[4 + 4 + 4 + 3] = new Vector2(this.cloudSprites[5].getWidth() / 2 + Gdx.graphics.width + cloudDrift[15],
                Gdx.graphics.height * 0.30f);

        cloudPositions[4 + 4 + 4 + 4] = new Vector2(Gdx.graphics.width / 2.0f + cloudDrift[16],
                Gdx.graphics.height * 0.16f);

        cloudPositions[4 + 4 + 4 + 4 + 1] = new Vector2(this.cloudSprites[6].getWidth() / 1.2f + Gdx.graphics.width + cloudDrift[17],
                Gdx.graphics.height * 0.45f);

        cloudPositions[4 + 4 + 4 + 4 + 2] = new Vector2((Gdx.graphics.width / 50) + this.cloudSprites[6].getWidth() / 2 + cloudDrift[18],
                Gdx.graphics.height * 0.1f);

        // Starts both past the right edge and with its lower edge slightly below the screen
        // bottom.
        cloudPositions[4 + 4 + 4 + 4 + 3] = new Vector2(this.cloudSprites[6].getWidth() / 0.8f + Gdx.graphics.width + cloudDrift[19],
                -this.cloudSprites[6].getHeight() / 20);

        cloudPositions[4 + 4 + 4 + 4 + 4] = new Vector2((Gdx.graphics.width / 2) + this.cloudSprites[7].getWidth() / 1.1f + cloudDrift[20],
                Gdx.graphics.height / 6.0f - this.cloudSprites[7].getHeight() / 2);

        cloudPositions[4 + 4 + 4 + 4 + 5] = new Vector2((Gdx.graphics.width / 3.5f) + this.cloudSprites[7].getWidth() / 1.5f + cloudDrift[21],
                Gdx.graphics.height * 0.05f);
        /*
         * load the bubble image sprite
         * resize it based on the scale
         */
        Texture bubbleTexture = GameApp.assets.get(Texture.class,
                AssetPaths.starImage);
        this.bubble = new Sprite(bubbleTexture);
        // Sized like the other sprites before the positions below use its width and height.
        this.bubble.setSize(this.bubble.texture.getWidth() * scale,
                this.bubble.texture.getHeight() * scale);

        /*
         * Initialize bubble positions (8 points)
         * Calculate bubble x,y position relative to screen size.
         */
        this.bubblePositions = new Vector2[8];
        // Every point subtracts half the bubble size, so the stored values are lower-left corners
        // that center the bubble on a fraction of the screen; on 1920 by 1080 this one is centered
        // at x 480 and y 972.
        bubblePositions[0] = new Vector2
                (Gdx.graphics.width / 2 - Gdx.graphics.width / 4 - this.bubble.width / 2,
                        Gdx.graphics.height - Gdx.graphics.height * .1f - this.bubble.height / 2);

        bubblePositions[1] = new Vector2((Gdx.graphics.width / 2) + (Gdx.graphics.width * 0.35f)
                - this.bubble.width / 2,
                Gdx.graphics.height - Gdx.graphics.height * .15f - this.bubble.height / 2);

        bubblePositions[2] = new Vector2((Gdx.graphics.width - Gdx.graphics.width * 0.05f)
                - this.bubble.width / 2,
                Gdx.graphics.height - Gdx.graphics.height * .25f - this.bubble.height / 2);

        bubblePositions[3] = new Vector2((Gdx.graphics.width / 2) - (Gdx.graphics.width * 0.35f)
                - this.bubble.width / 2,
                (Gdx.graphics.height * .1f) + Gdx.graphics.height / 2 - this.bubble.height / 2);

        bubblePositions[4] = new Vector2((Gdx.graphics.width / 2) + (Gdx.graphics.width * 0.37f)
                - this.bubble.width / 2,
                Gdx.graphics.height / 2 - this.bubble.height / 2);

        bubblePositions[5] = new Vector2((Gdx.graphics.width * 0.05f)
                - this.bubble.width / 2,
                Gdx.graphics.height / 2 - Gdx.graphics.height * .05f - this.bubble.height / 2);

        bubblePositions[6] = new Vector2((Gdx.graphics.width - Gdx.graphics.width * .07f)
                - this.bubble.width / 2,
                Gdx.graphics.height * 0.25f - this.bubble.height / 2);

        bubblePositions[7] = new Vector2((Gdx.graphics.width * 0.10f)
                - this.bubble.width / 2,
                Gdx.graphics.height * .10f - this.bubble.height / 2);

        // The font is read from the internal assets folder through an Android file handle; false
        // leaves glyphs unflipped, matching the y-up coordinates used by all drawing here.
        this.font = new BitmapFont(
                new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal),
                false
        );
        /*
         * Font scale follows the screen height, smaller in title mode.
         */

        BitmapFont.BitmapFontData fontData = font.data;
        if (titleMode) {
            // Scale follows screen height, e.g. 1080 / 28 / 64 ≈ 0.60 here and 1080 / 20 / 64 ≈
            // 0.84 in the other branch, so title text is 20/28 of the other size.
            float fontSize = Gdx.graphics.height / 28.0f / 64.0f;
            fontData.setScale(fontSize, fontSize);
        } else {
            float fontSize = Gdx.graphics.height / 20.0f / 64.0f;
            fontData.setScale(fontSize, fontSize);
        }
        //smooth the text
        font.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // This class never writes progress again; draw reads it each frame for the fill width and
        // the message.
        this.progress = 0f;

        // draw assigns message from progress or from elapsed before drawing it.
        this.message = "Loading...";

        // The blink starts rising from fully transparent.
        this.pulseUp = true;

        this.pulseAlpha = 0;

        this.pulseStep = 0.035f;

        this.elapsed = 0f;
    }

    /**
     * Outside title mode the timer resets to 0 rather than subtracting 2, so time past 2 is
     * dropped: 1.99 plus a 0.03 delta becomes 0, not 0.02.
     */
    @Override
    public final void act(float delta) {

        /*
         * Outside title mode the elapsed time cycles every two seconds
         * to animate the dots of the loading text.
         */
        if (!titleMode) {
            this.elapsed += delta;
            if (this.elapsed >= 2) {
                this.elapsed = 0;
            }
        }
    }

    /**
     * Must be called while the batch is begun, since it ends it first and begins it again before
     * the sprites; the batch is begun again when this returns.
     */
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        /*
         * End the batch so the shape renderer can draw.
         */
        batch.end();

        /*
         * Enable blending for the background.
         */
        Gdx.gl.glEnable(GL20.GL_BLEND);
        // The batch was ended first because the shape renderer and the batch must not draw at the
        // same time.
        this.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Daytime picks a light blue, otherwise a dark blue; both are fully opaque and cover
        // everything drawn earlier.
        if (GameApp.isDaytime) {
            this.shapeRenderer.setColor(0.004f, 0.765f,
                    0.96f, 1f);
        } else {
            this.shapeRenderer.setColor(0.031f, 0.153f,
                    0.255f, 1f);
        }
        /*
         * Filled rectangle over the whole screen as background.
         */
        this.shapeRenderer.rect(0, 0,
                Gdx.graphics.width, Gdx.graphics.height);
        /*
         * End the shape renderer.
         */
        this.shapeRenderer.end();

        /*
         * Disable blending again.
         */
        Gdx.gl.glDisable(GL20.GL_BLEND);

        // Begun again for the bubbles, clouds, logo, bar and text below.
        batch.begin();

        // Bubbles are drawn before clouds, so overlapping clouds appear on top of them.
        for (int i = 0; i < bubblePositions.length; i++) {
            batch.draw(bubble, bubblePositions[i].x, bubblePositions[i].y,
                    bubble.width, bubble.height);
        }

        // The move happens here rather than in act, so speed is per frame: a drift of -0.3 at 60
        // frames per second moves a cloud 18 pixels left each second.
        for (int i = 0; i < cloudPositions.length; i++) {
            float x = cloudPositions[i].x;
            x += cloudDrift[i];
            cloudPositions[i].x = x;

            // Index ranges pick the cloud image: 0-3 use cloudSprites[0], 4-6 use [1], 7 uses [2], 8-10
            // use [3], 11-12 use [4], 13-16 use [5], 17-19 use [6], and 20-21 use [7], each at its
            // own width and height.
            if (i < 4) {
                batch.draw(cloudSprites[0], cloudPositions[i].x, cloudPositions[i].y, this.cloudSprites[0].getWidth(), this.cloudSprites[0].getHeight());
            } else {
                if (i < 7) {
                    batch.draw(cloudSprites[1], cloudPositions[i].x, cloudPositions[i].y, this.cloudSprites[1].getWidth(), this.cloudSprites[1].getHeight());
                } else {
                    if (i < 8) {
                        batch.draw(cloudSprites[2], cloudPositions[i].x, cloudPositions[i].y, this.cloudSprites[2].getWidth(), this.cloudSprites[2].getHeight());
                    } else {
                        if (i < 11) {
                            batch.draw(cloudSprites[3], cloudPositions[i].x, cloudPositions[i].y, this.cloudSprites[3].getWidth(), this.cloudSprites[3].getHeight());
                        } else {
                            if (i < 13) {
                                batch.draw(cloudSprites[4], cloudPositions[i].x, cloudPositions[i].y, this.cloudSprites[4].getWidth(), this.cloudSprites[4].getHeight());
                            } else {
                                if (i < 17) {
                                    batch.draw(cloudSprites[5], cloudPositions[i].x, cloudPositions[i].y, this.cloudSprites[5].getWidth(), this.cloudSprites[5].getHeight());
                                } else {
                                    if (i < 20) {
                                        batch.draw(cloudSprites[6], cloudPositions[i].x, cloudPositions[i].y, this.cloudSprites[6].getWidth(), this.cloudSprites[6].getHeight());
                                    } else {
                                        // Always true for the 22-entry array; an entry past index
                                        // 21 would be moved but not drawn.
                                        if (i < 22) {
                                            batch.draw(cloudSprites[7], cloudPositions[i].x, cloudPositions[i].y, this.cloudSprites[7].getWidth(), this.cloudSprites[7].getHeight());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }


        // Later draws appear on top: logo, then frame, fill and progressBar, then the message
        // text.
        if (titleMode) {
            /*
             * Draw sprite based on the sprite height and width
             */
            batch.draw(this.logo,
                    Gdx.graphics.width / 2 - this.logo.width / 2,
                    Gdx.graphics.height / 2 + this.logo.height / 2.25f,
                    this.logo.width,
                    this.logo.height
            );
            // Frame y is half the height minus 11.14 frame heights, e.g. a 1080 screen and a 30
            // pixel tall frame gives 540 - 334.2 = 205.8.
            if (GameApp.designHeight == 1536) {
                /*
                 * Draw sprite based on the sprite height and width
                 */
                batch.draw(this.progressFrame,
                        Gdx.graphics.width / 2 - this.progressFrame.width / 2,
                        Gdx.graphics.height / 2 - 11.14f * this.progressFrame.height,
                        this.progressFrame.width,
                        this.progressFrame.height
                );
                /*
                 * Fill scaled horizontally by the progress
                 */
                this.progressFill.scaleX = this.progress;
                this.progressFill.scaleY = this.progressFill.scaleY;
                this.progressFill.dirty = true;
                // x uses the frame's width, not the fill's, so the fill starts at the frame's left
                // edge; the width is fill width times progress, e.g. 300 × 0.6 = 180 pixels, and
                // progress 0 gives zero width.
                batch.draw(this.progressFill,
                        Gdx.graphics.width / 2 - this.progressFrame.width / 2,
                        Gdx.graphics.height / 2 - 11.14f * this.progressFill.height,
                        this.progressFill.width * progress,
                        this.progressFill.height
                );
            } else if (GameApp.designHeight == 720) {
                /*
                 * Draw sprite based on the sprite height and width
                 */
                batch.draw(this.progressFrame,
                        Gdx.graphics.width / 2 - this.progressFrame.width / 2,
                        Gdx.graphics.height / 2 - 11.05f * this.progressFrame.height,
                        this.progressFrame.width,
                        this.progressFrame.height
                );
                /*
                 * Fill scaled horizontally by the progress
                 */
                this.progressFill.scaleX = this.progress;
                this.progressFill.scaleY = this.progressFill.scaleY;
                this.progressFill.dirty = true;
                // Same placement as the 1536 branch but with 11.05 heights below the center.
                batch.draw(this.progressFill,
                        (Gdx.graphics.width / 2 - this.progressFrame.width / 2),
                        Gdx.graphics.height / 2 - 11.05f * this.progressFill.height,
                        this.progressFill.width * progress,
                        this.progressFill.height
                );
            }
            /*
             * Draw sprite based on the sprite height and width
             */
            batch.draw(this.progressBar,
                    Gdx.graphics.width / 2 - this.progressBar.width / 2,
                    Gdx.graphics.height / 2 - 5.78f * this.progressBar.height,
                    this.progressBar.width,
                    this.progressBar.height
            );
            /*
             * Defining loading message based on the progress.
             */
            if (progress < 0.25) {
                // Checks run in rising order, so each message covers a quarter of the range: 0.6
                // fails the first two tests and stops at the test for under 0.75.
                this.message = "Building Environment...";
            } else if (progress < 0.5) {
                this.message = "Dressing Up the Boy...";
            } else if (progress < 0.75) {
                this.message = "Getting the Girls Ready...";
            } else if (progress < 1.0f) {
                this.message = "Waking Up Grandma...";
            }
            /*
             * If the progress is completed then set the loading message
             * with tap anywhere to continue text
             */
            if (progress >= 1.0f) {
                // At 1 or more the staged messages give way to this one, and the text blinks
                // instead of staying opaque.
                this.message = "Tap Anywhere to Continue...";
                /*
                 * actions for the text to blink
                 */
                if (this.pulseAlpha >= 0.965) {
                    // The turning checks run before the step, so alpha overshoots once: rising
                    // from 0.945 it reaches 0.98, and the next call sees at least 0.965 and turns
                    // down.
                    this.pulseUp = false;
                } else if (this.pulseAlpha <= 0.035) {
                    this.pulseUp = true;
                }

                if (pulseUp) {
                    this.pulseAlpha += this.pulseStep;
                } else {
                    this.pulseAlpha -= this.pulseStep;
                }

                /*
                 * A black copy is drawn first as an outline behind the white text.
                 */

                if (GameApp.designHeight == 1536) {
                    // Black copy with the same pulsing alpha, drawn first so the white copy lands
                    // on top.
                    font.setColor(0f, 0f,
                            0f, this.pulseAlpha);
                    // setText runs again after each setColor because the layout takes its color
                    // from the font when the text is set.
                    layout.setText(font,
                            this.message);

                    // The black copy sits slightly right and lower: on 1920 by 1080, x gains 1.92
                    // and y drops by 1080 / 2.62 ≈ 412.2 against 410.6 for the white copy.
                    font.draw(
                            batch,
                            layout,
                            ((Gdx.graphics.width / 2 - layout.width / 2)) + Gdx.graphics.width / 1000.0f,
                            Gdx.graphics.height / 2 - layout.height / 2 - Gdx.graphics.height / 2.62f
                    );

                    font.setColor(1, 1, 1, this.pulseAlpha);
                    layout.setText(font,
                            this.message);

                    font.draw(
                            batch,
                            layout,
                            Gdx.graphics.width / 2 - layout.width / 2,
                            Gdx.graphics.height / 2 - layout.height / 2 - Gdx.graphics.height / 2.63f
                    );
                } else if (GameApp.designHeight == 720) {
                    // Same shadow scheme with divisors 2.6 and 2.61: on a 1080 screen the black
                    // copy is about 1.6 pixels lower than the white one.
                    font.setColor(0f, 0f,
                            0f, this.pulseAlpha);
                    layout.setText(font,
                            this.message);

                    font.draw(
                            batch,
                            layout,
                            ((Gdx.graphics.width / 2 - layout.width / 2)) + Gdx.graphics.width / 1000.0f,
                            Gdx.graphics.height / 2 - layout.height / 2 - Gdx.graphics.height / 2.6f
                    );

                    font.setColor(1, 1, 1, this.pulseAlpha);
                    layout.setText(font,
                            this.message);

                    font.draw(
                            batch,
                            layout,
                            Gdx.graphics.width / 2 - layout.width / 2,
                            Gdx.graphics.height / 2 - layout.height / 2 - Gdx.graphics.height / 2.61f
                    );
                }
            } else {
                /*
                 * Adding blackish outline behind the white text.
                 */


                if (GameApp.designHeight == 1536) {
                    // Before completion the text is fully opaque, with the same offsets as the
                    // blinking case.
                    font.setColor(0f, 0f,
                            0f, 1f);
                    layout.setText(font,
                            this.message);

                    font.draw(
                            batch,
                            layout,
                            ((Gdx.graphics.width / 2 - layout.width / 2)) + Gdx.graphics.width / 1000.0f,
                            Gdx.graphics.height / 2 - layout.height / 2 - Gdx.graphics.height / 2.62f
                    );

                    font.setColor(1, 1, 1, 1f);
                    layout.setText(font,
                            this.message);

                    font.draw(
                            batch,
                            layout,
                            Gdx.graphics.width / 2 - layout.width / 2,
                            Gdx.graphics.height / 2 - layout.height / 2 - Gdx.graphics.height / 2.63f
                    );
                } else if (GameApp.designHeight == 720) {
                    // Fully opaque black copy for the 720 design height, using the 2.6 and 2.61
                    // divisors.
                    font.setColor(0f, 0f,
                            0f, 1f);
                    layout.setText(font,
                            this.message);

                    font.draw(
                            batch,
                            layout,
                            ((Gdx.graphics.width / 2 - layout.width / 2)) + Gdx.graphics.width / 1000.0f,
                            Gdx.graphics.height / 2 - layout.height / 2 - Gdx.graphics.height / 2.6f
                    );

                    font.setColor(1, 1, 1, 1f);
                    layout.setText(font,
                            this.message);

                    font.draw(
                            batch,
                            layout,
                            Gdx.graphics.width / 2 - layout.width / 2,
                            Gdx.graphics.height / 2 - layout.height / 2 - Gdx.graphics.height / 2.61f
                    );
                }

            }
        } else {
            /*
             * Loading text with one dot per half second of the elapsed time.
             */
            message = "Loading";
            // elapsed stays below 2, so this is 0 to 3 dots, e.g. 1.3 seconds gives 2 and the text
            // "Loading..".
            int dotloop = (int) (elapsed / .5f);
            for (int i = 0; i < dotloop; i++) {
                this.message += ".";
            }

            /*
             * Adding blackish outline behind the white text.
             */
            font.setColor(0f, 0f, 0f, 1f);
            // x is fixed at 45 percent of the width instead of centered by layout width, so the
            // left edge stays put while dots are added.
            layout.setText(font, this.message);
            // The black copy is offset one thousandth of the width right and one thousandth of the
            // height down.
            font.draw(batch, layout,
                    Gdx.graphics.width / 1000.0f + Gdx.graphics.width * 0.45f,
                    Gdx.graphics.height / 2 - layout.height / 2 - Gdx.graphics.height / 1000.0f);
            // main text
            font.setColor(1f, 1f, 1f, 1f);
            layout.setText(font, this.message);
            // White copy at the unshifted spot, drawn last so it covers the black copy.
            font.draw(batch, layout, Gdx.graphics.width * 0.45f, Gdx.graphics.height / 2 - layout.height / 2);


        }
    }

}
