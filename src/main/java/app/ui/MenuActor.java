/*
 * Renders the full-screen main menu: a day or night sky fill, eight fixed stars, 22 drifting
 * clouds built from eight textures, the building, the title, the header panel and a mode icon
 * chosen by GameApp.mode. The constructor lays everything out from the screen size and a
 * height-based scale, and draw paints back to front while also advancing cloud x positions. When
 * outside code supplies the next sprite and its points and sets sliding, act interpolates both
 * buildings by progress. When progress reaches 1, act unloads the old texture, promotes the next
 * one and clears MenuScreen.stageSliding. The back key exits the application.
 */
package app.ui;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.MenuScreen;
import app.util.LayoutMath;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

public final class MenuActor extends Actor {

    /**
     * Screen height divided by GameApp.designHeight. Each sprite is sized to its texture size
     * times this value, so the artwork keeps its proportion to screen height whatever the width.
     */
    public final float scale;
    public Sprite currentSprite;
    public final Sprite sliderSprite;
    public final Sprite singlePlayerSprite;
    public final Sprite multiPlayerSprite;
    /**
     * Per-cloud x step, parallel to cloudPositions by index and applied on every draw call.
     */
    public final float[] cloudDrift = new float[22];
    public final Vector2[] cloudPositions = new Vector2[22];
    /**
     * Eight textures shared by the 22 positions; the index ranges in draw decide which texture
     * each position uses.
     */
    public final Sprite[] cloudSprites = new Sprite[8];
    public final Sprite starSprite;
    public final Vector2[] starPositions;
    public final Sprite logoSprite;
    /**
     * Interpolation factor from 0 to 1 for a slide. act adds speed to it only while sliding is
     * true and resets it to 0 when the slide ends.
     */
    public float progress;
    public final float speed;
    /**
     * Outside code must set nextSprite, nextPosBase, slideDirection and nextSlideDirection before
     * setting this to true, because act and draw read all four while it is true.
     */
    public boolean sliding;

    public Vector2 startPos;
    /**
     * Passed to lerp as the target, so it holds the point where currentSprite ends up, not a
     * direction. nextSlideDirection plays the same part for nextSprite, which starts at
     * nextPosBase.
     */
    public Vector2 slideDirection;
    public Vector2 nextPosBase;
    public Vector2 nextSlideDirection;
    public Vector2 currentPos;
    public Vector2 nextPos;
    public Sprite nextSprite;
    /**
     * Not created here; it has to be assigned before the first draw, which calls begin on it.
     */
    public ShapeRenderer shapeRenderer;

    public MenuActor() {

        // At a screen height equal to GameApp.designHeight this is 1 and every texture draws at
        // its own pixel size; twice that height doubles every sprite.
        this.scale = (float) Gdx.graphics.height / GameApp.designHeight;

        final Texture buildingTexture = (GameApp.assets.get(Texture.class, AssetPaths.buildingImage));
        currentSprite = new Sprite(buildingTexture);
        currentSprite.setSize(currentSprite.texture.getWidth() * scale, currentSprite.texture.getHeight() * scale);

        final Texture sliderTexture = (GameApp.assets.get(Texture.class, AssetPaths.multiplayerSliderImage));
        sliderSprite = new Sprite(sliderTexture);
        sliderSprite.setSize(sliderSprite.texture.getWidth() * scale, sliderSprite.texture.getHeight() * scale);

        final Texture singlePlayerTexture = (GameApp.assets.get(Texture.class, AssetPaths.singleplayerBalloonImage));
        singlePlayerSprite = new Sprite(singlePlayerTexture);
        singlePlayerSprite.setSize(singlePlayerSprite.texture.getWidth() * scale, singlePlayerSprite.texture.getHeight() * scale);

        final Texture multiPlayerTexture = (GameApp.assets.get(Texture.class, AssetPaths.multiplayerBalloonImage));
        multiPlayerSprite = new Sprite(multiPlayerTexture);
        multiPlayerSprite.setSize(multiPlayerSprite.texture.getWidth() * scale, multiPlayerSprite.texture.getHeight() * scale);

        cloudSprites[0] = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.cloudImages[0])));
        cloudSprites[1] = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.cloudImages[1])));
        cloudSprites[2] = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.cloudImages[2])));
        cloudSprites[3] = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.cloudImages[3])));
        cloudSprites[4] = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.cloudImages[4])));
        cloudSprites[5] = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.cloudImages[5])));
        cloudSprites[6] = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.cloudImages[6])));
        cloudSprites[7] = new Sprite((GameApp.assets.get(Texture.class, AssetPaths.cloudImages[7])));
        // All eight item sprites must be sized before cloudPositions below, which reads their sizes.
        for (int i = 0; i < 8; i++) {
            cloudSprites[i].setSize(cloudSprites[i].texture.getWidth() * scale, cloudSprites[i].texture.getHeight() * scale);
        }
        final Random random = new Random();
        // random horizontal drift per item, in either direction
        int direction;
        // nextInt(4) times 0.1 gives 0, 0.1, 0.2 or 0.3, negated when the coin is 0. So each cloud
        // moves at most 0.3 px per draw, and about one in four stands still. The Random is
        // unseeded, so the pattern changes each run.
        for (int i = 0; i < 22; i++) {
            direction = random.nextInt(2);
            cloudDrift[i] = random.nextInt(4) * 0.1F;
            if (direction == 0) cloudDrift[i] = -cloudDrift[i];
        }
        // Each position is laid out with the sprite that draw later renders at that index (0 to 3
        // use cloudSprites[0], 4 and 5 use [1], and so on), and its drift is also added to the
        // starting x. Gdx.graphics.width / 12 is integer division: a width of 1000 gives 83, not
        // 83.33.
        cloudPositions[0] = new Vector2(LayoutMath.alignXDiv(cloudSprites[0], 2.0F, Gdx.graphics.width / 12) + cloudDrift[0],
                Gdx.graphics.height * 0.8F);
        cloudPositions[1] = new Vector2(Gdx.graphics.width / 2 + cloudSprites[0].getWidth() / 1.5F + cloudDrift[1],
                Gdx.graphics.height * 0.78F);
        cloudPositions[2] = new Vector2(Gdx.graphics.width / 2 + cloudSprites[0].getWidth() / 1.5F + cloudDrift[2],
                LayoutMath.alignYDiv(cloudSprites[0], 2.0F, Gdx.graphics.height / 4.4F));
        // A y of minus one twentieth of the sprite height sinks this cloud slightly below the
        // bottom edge; position 19 does the same.
        cloudPositions[3] = new Vector2(LayoutMath.alignXDiv(cloudSprites[0], 1.5F, Gdx.graphics.width / 2.5F) + cloudDrift[3],
                0 - cloudSprites[0].getHeight() / 20);
        cloudPositions[4] = new Vector2(LayoutMath.alignXDiv(cloudSprites[1], 1.5F, Gdx.graphics.width / 5.0F) + cloudDrift[4],
                Gdx.graphics.height * 0.73F); // 1/5 from left edge, 73% from bottom (normalized)
        cloudPositions[5] = new Vector2(LayoutMath.alignXDiv(cloudSprites[1], 1.5F, Gdx.graphics.width / 8.0F) + cloudDrift[5],
                Gdx.graphics.height * 0.57F); // 1/8 from left edge, 57% from bottom (normalized)
        cloudPositions[6] = new Vector2(Gdx.graphics.width / 2.5F + cloudDrift[6],
                Gdx.graphics.height * 0.18F); // 2/5 from left edge, 18% from bottom (normalized)
        cloudPositions[7] = new Vector2(Gdx.graphics.width / 100F + cloudDrift[7],
                Gdx.graphics.height * 0.28F); // 1% from left edge, 28% from bottom (normalized)
        // width / 1.55F is a float division, so at a width of 1920 this adds about 1238.7 px to
        // the full width of cloudSprites[3].
        cloudPositions[8] = new Vector2(cloudSprites[3].getWidth() / 1.0F + Gdx.graphics.width / 1.55F + cloudDrift[8],
                Gdx.graphics.height * 0.87F);
        cloudPositions[9] = new Vector2(LayoutMath.alignX(cloudSprites[3], 0.8F, Gdx.graphics.width) + cloudDrift[9],
                Gdx.graphics.height * 0.5F); // 50% from bottom
        cloudPositions[10] = new Vector2(Gdx.graphics.width / 8.0F + cloudDrift[10],
                Gdx.graphics.height * 0.35F); // 1/8 from left edge, 35% from bottom
        cloudPositions[11] = new Vector2(Gdx.graphics.width * 0.7f + cloudSprites[4].getWidth() / 1.5F + cloudDrift[11],
                Gdx.graphics.height * 0.75F); // 70% from left edge, 75% from bottom (normalized)
        cloudPositions[12] = new Vector2(LayoutMath.alignX(cloudSprites[4], 2.0F, Gdx.graphics.width) + cloudDrift[12],
                Gdx.graphics.height * 0.43F); // 43% from bottom
        cloudPositions[13] = new Vector2(Gdx.graphics.width / 1.98F + cloudDrift[13],
                Gdx.graphics.height * 0.88F); // 1/2 from left edge, 88% from bottom (normalized)
        cloudPositions[14] = new Vector2(LayoutMath.alignXDiv(cloudSprites[5], 1.0F, Gdx.graphics.width / 4.0F) + cloudDrift[14],
                Gdx.graphics.height * 0.81F); // 1/4 from left edge, 81% from bottom (normalized)
        cloudPositions[15] = new Vector2(LayoutMath.alignX(cloudSprites[5], 2.0F, Gdx.graphics.width) + cloudDrift[15],
                Gdx.graphics.height * 0.3F); // 30% from bottom
        cloudPositions[16] = new Vector2(Gdx.graphics.width / 2.0F + cloudDrift[16],
                Gdx.graphics.height * 0.16F); // 1/2 from left edge, 16% from bottom (normalized)
        cloudPositions[17] = new Vector2(LayoutMath.alignX(cloudSprites[6], 1.2F, Gdx.graphics.width) + cloudDrift[17],
                Gdx.graphics.height * 0.45F); // 45% from bottom
        cloudPositions[18] = new Vector2(LayoutMath.alignXDiv(cloudSprites[6], 2.0F, Gdx.graphics.width / 50) + cloudDrift[18],
                Gdx.graphics.height * 0.1F); // 2% from left edge, 10% from bottom (normalized)
        cloudPositions[19] = new Vector2(LayoutMath.alignX(cloudSprites[6], 0.8F, Gdx.graphics.width) + cloudDrift[19],
                0 - cloudSprites[6].getHeight() / 20);
        cloudPositions[20] = new Vector2(Gdx.graphics.width / 2 + cloudSprites[7].getWidth() / 1.1F + cloudDrift[20],
                LayoutMath.alignYDiv(cloudSprites[7], 2.0F, Gdx.graphics.height / 6F));
        cloudPositions[21] = new Vector2(LayoutMath.alignXDiv(cloudSprites[7], 1.5F, Gdx.graphics.width / 3.5F) + cloudDrift[21],
                0 + Gdx.graphics.height * 0.05F); // 5% from bottom (normalized)

        final Texture starTexture = (GameApp.assets.get(Texture.class, AssetPaths.starImage));
        starSprite = new Sprite(starTexture);
        starSprite.setSize(starSprite.texture.getWidth() * scale, starSprite.texture.getHeight() * scale);

        // Each entry subtracts half the star size, so the fractions place the star's centre. width
        // / 2 and width / 4 are integer divisions; a width of 1920 puts the centre of starPositions[0]
        // at x 480.
        starPositions = new Vector2[8];
        int width = Gdx.graphics.width;
        int height = Gdx.graphics.height;
        float starWidth = starSprite.width;
        float starHeight = starSprite.height;

        // top left
        starPositions[0] = new Vector2((width / 2 - width / 4) - starWidth / 2,
                height - height * 0.1f - starHeight / 2);

        // top right
        starPositions[1] = new Vector2(width / 2 + width * 0.35f - starWidth / 2,
                height - height * 0.15f - starHeight / 2);

        // top right
        starPositions[2] = new Vector2(width - width * 0.05f - starWidth / 2,
                height - height * 0.25f - starHeight / 2);

        // middle left
        starPositions[3] = new Vector2((width / 2 - width * 0.35f) - starWidth / 2,
                (height / 2 + height * 0.1f) - starHeight / 2);

        // middle right
        starPositions[4] = new Vector2(width / 2 + width * 0.37f - starWidth / 2,
                height / 2 - starHeight / 2);

        // middle left
        starPositions[5] = new Vector2(width * 0.05f - starWidth / 2,
                (height / 2 - height * 0.05f) - starHeight / 2);

        // bottom right
        starPositions[6] = new Vector2(width - width * 0.07f - starWidth / 2,
                height * 0.25f - starHeight / 2);

        // bottom left
        starPositions[7] = new Vector2(width * 0.1f - starWidth / 2,
                height * 0.1f - starHeight / 2);

        final Texture titleTexture = (GameApp.assets.get(Texture.class, AssetPaths.titleImage));
        logoSprite = new Sprite(titleTexture);
        logoSprite.setSize(logoSprite.texture.getWidth() * scale, logoSprite.texture.getHeight() * scale);

        setSize(Gdx.graphics.width, Gdx.graphics.height);
        setBounds(0, 0, getWidth(), getHeight());
        setPosition(0, 0);

        progress = 0;
        // At 0.05 per act call, a slide takes about 20 calls to reach progress 1.
        speed = 0.05F;
        sliding = false;

        // startPos is where currentSprite sits when not sliding and where every slide starts.
        // Gdx.graphics.width / 2 and height / 2 are integer divisions.
        startPos = new Vector2(LayoutMath.alignXDiv(currentSprite, 2.0F, Gdx.graphics.width / 2),
                LayoutMath.alignYDiv(currentSprite, 2.0F, Gdx.graphics.height / 2));

        currentPos = new Vector2(startPos);
    }

    @Override
    public final void act(float delta) {

        // progress grows per call, not by delta, so how long a slide lasts depends on the frame
        // rate.
        if (sliding) {
            progress += speed;
            // Both vectors are rebuilt from their fixed starts on every call because lerp changes
            // the vector it is called on. Lerping the previous frame's result again would ease out
            // instead of moving linearly. At progress 0.5, each sprite is halfway between its
            // start and its target.
            currentPos = new Vector2(startPos);
            currentPos.lerp(slideDirection, progress);
            nextPos = new Vector2(nextPosBase);
            nextPos.lerp(nextSlideDirection, progress);
        }

        // slide finished: the next sprite becomes the current one
        if (progress >= 1) {
            progress = 0;
            sliding = false;
            // The old path goes to unload before buildingImage is overwritten; after the next line it
            // is no longer reachable from here.
            GameApp.assets.unload(AssetPaths.buildingImage);
            AssetPaths.buildingImage = AssetPaths.nextBuildingImage;
            AssetPaths.nextBuildingImage = "";
            currentSprite = nextSprite;
            nextSprite = null;
            // currentPos now shares nextPos's vector. The next slide replaces both with new
            // vectors, so act never mutates the shared one.
            currentPos = nextPos;
            MenuScreen.stageSliding = false;
        }

        // The back key closes the whole application from the menu, checked on every act call.
        if (Gdx.input.isBackJustPressed()) Gdx.app.exit();
    }

    @Override
    public final void draw(final Batch batch, float parentAlpha) {
        final float red = color.r;
        final float green = color.g;
        final float blue = color.b;
        final float alpha = color.a;
        batch.setColor(red, green, blue, alpha * parentAlpha);

        // Begin shape drawing for rectangle
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        if (GameApp.isDaytime) {
            shapeRenderer.setColor(0.004F, 0.765F, 0.96f, 1f);
        } else {
            shapeRenderer.setColor(0.031F, 0.153F, 0.255F, 1f);
        }

        shapeRenderer.rect(0, 0, Gdx.graphics.width, Gdx.graphics.height); // FULL SCREEN SIZE

        shapeRenderer.end();

        // End shape drawing
        Gdx.gl.glDisable(GL20.GL_BLEND);

        // Restore SpriteBatch
        batch.begin();

        // Stars are drawn on both day and night skies, at the fixed places computed in the
        // constructor.
        for (int i = 0; i < starPositions.length; i++) {
            batch.draw(
                    starSprite,
                    starPositions[i].x,
                    starPositions[i].y,
                    starSprite.width,
                    starSprite.height
            );
        }

        for (int i = 0; i < cloudPositions.length; i++) {
            final Vector2 p = cloudPositions[i];
            // items drift sideways by their offset every frame
            p.x += cloudDrift[i];
            // The index ranges map the 22 positions onto the 8 textures as 4, 3, 1, 3, 2, 4, 3 and
            // 2 clouds. For example, i 9 fails i < 8 and passes i < 11, so it uses
            // cloudSprites[3].
            if (i < 4) {
                batch.draw(cloudSprites[0], p.x, p.y, cloudSprites[0].getWidth(), cloudSprites[0].getHeight());
            } else if (i < 7) {
                batch.draw(cloudSprites[1], p.x, p.y, cloudSprites[1].getWidth(), cloudSprites[1].getHeight());
            } else if (i < 8) {
                batch.draw(cloudSprites[2], p.x, p.y, cloudSprites[2].getWidth(), cloudSprites[2].getHeight());
            } else if (i < 11) {
                batch.draw(cloudSprites[3], p.x, p.y, cloudSprites[3].getWidth(), cloudSprites[3].getHeight());
            } else if (i < 13) {
                batch.draw(cloudSprites[4], p.x, p.y, cloudSprites[4].getWidth(), cloudSprites[4].getHeight());
            } else if (i < 17) {
                batch.draw(cloudSprites[5], p.x, p.y, cloudSprites[5].getWidth(), cloudSprites[5].getHeight());
            } else if (i < 20) {
                batch.draw(cloudSprites[6], p.x, p.y, cloudSprites[6].getWidth(), cloudSprites[6].getHeight());
            } else {
                batch.draw(cloudSprites[7], p.x, p.y, cloudSprites[7].getWidth(), cloudSprites[7].getHeight());
            }
        }

        // The incoming building is drawn before the current one, so the current building covers it
        // where they overlap during a slide.
        if (sliding)
            batch.draw(nextSprite, nextPos.x, nextPos.y, nextSprite.width, nextSprite.height);

        // After the building come the title, the header panel and the mode icon, in that order.
        // Their y arguments use integer division: at a height of 1080 the title gets 216 + 540 =
        // 756 and the panel 540 - 64.29, about 475.7.
        batch.draw(currentSprite, currentPos.x, currentPos.y, currentSprite.getWidth(), currentSprite.getHeight());

        // Then draw UI elements
        LayoutMath.drawCentered(logoSprite.height, 2.0F, Gdx.graphics.height / 5 + Gdx.graphics.height / 2, batch, logoSprite,
                Gdx.graphics.width / 2 - logoSprite.width / 2.0f,
                logoSprite.width, logoSprite.height);

        // header panel
        LayoutMath.drawCentered(sliderSprite.height, 2.0F, Gdx.graphics.height / 2 - Gdx.graphics.height / 16.8f, batch, sliderSprite,
                Gdx.graphics.width / 2 - sliderSprite.width / 2.0f,
                sliderSprite.width, sliderSprite.height);

        // mode 1 icon, right of the header centre
        if (GameApp.mode == 1) {
            // gameMode 1 draws singlePlayerSprite and 2 draws multiPlayerSprite; other values draw
            // neither. The offset is 0.27 of screen height, about 292 px at a height of 1080.
            LayoutMath.drawCentered(singlePlayerSprite.height, 2.0F, Gdx.graphics.height / 2 - Gdx.graphics.height / 16.8f, batch, singlePlayerSprite,
                    Gdx.graphics.height * 0.27f + Gdx.graphics.width / 2 - singlePlayerSprite.width / 2.0f,
                    singlePlayerSprite.width, singlePlayerSprite.height);
        }

        // mode 2 icon, left of the header centre
        if (GameApp.mode == 2) {
            // Same y as the panel, with the 0.27-height offset subtracted instead of added, so the
            // two icons' centres mirror each other about the screen centre. At 1920 by 1080, the x
            // argument is about 668.4 minus half the icon width.
            LayoutMath.drawCentered(multiPlayerSprite.height, 2.0F, Gdx.graphics.height / 2 - Gdx.graphics.height / 16.8f, batch, multiPlayerSprite,
                    Gdx.graphics.width / 2 - Gdx.graphics.height * 0.27f - multiPlayerSprite.width / 2.0f,
                    multiPlayerSprite.width, multiPlayerSprite.height);
        }
    }

    /**
     * Frees nothing of its own: the textures belong to GameApp.assets, which MenuScreen unloads
     * when it leaves, and shapeRenderer is the fade overlay's, which MenuScreen disposes.
     */
    public void dispose() {
    }

}
