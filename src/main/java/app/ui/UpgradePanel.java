/*
 * Builds a shop panel as a scene2d actor that slides from above the screen to a resting spot near
 * its middle and back, and paints a different body for each shop category. The constructor loads
 * the frame, coin, money box and title sprites and six scaled fonts, while the show…Tab methods
 * build the sprites a category needs before draw reads them. Each act call moves a slide factor
 * toward the shown or hidden end, sets or clears RoomScreen.inShop, and rebuilds the position that
 * draw uses as the origin for every element. draw reads shared static state in RoomScreen (inShop,
 * loadStep, category, confirmStep, chosenNumbers, shopItemButtons, purchaseQuantity) and saved
 * upgrade levels from AssetPaths.saveManager. It also shows a short fading message set by
 * showMessage. The ShapeRenderer in shapes must be supplied from outside before any shape pass
 * runs.
 */
package app.ui;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import app.asset.AssetPaths;
import app.asset.GameApp;
import app.flags.RoomScreen;
import app.model.AnimatedSprite;

/**
 * The actor's size is the panel sprite's scaled size, and its position follows the slide, so the
 * actor's bounds cover the painted panel on every frame.
 */
public final class UpgradePanel extends Actor {
    /**
     * Multiplier applied to every texture's pixel size. Item icons multiply it again by 0.8, 0.9
     * or 0.75.
     */
    public final float scale;
    /**
     * Hidden position: horizontally centered, with the panel's bottom edge half a panel height
     * above the top of the screen, so the whole panel is off screen.
     */
    public final Vector2 startPos;
    /**
     * Resting position: the panel's center sits at 47% of the screen height. For a 720-pixel
     * screen and a 400-pixel panel, y = 338.4 - 200 = 138.4.
     */
    public final Vector2 endPos;
    /**
     * Replaced by act on every call. draw uses it as the bottom-left corner from which all offsets
     * are measured.
     */
    public Vector2 position;
    public final Sprite panelSprite;
    /**
     * These five sprites stay null until a show…Tab method builds them. They must exist before
     * draw reaches a category that reads them.
     */
    public Sprite previewBoxSprite;
    public Sprite previewTitleSprite;
    public Sprite priceBoxSprite;
    public Sprite stockSprite;
    public Sprite cupboardSprite;
    /**
     * Fixed sprites loaded once in the constructor and drawn in every category.
     */
    public final Sprite coinSprite;
    public final Sprite glowSprite;
    public final Sprite moneyBoxSprite;
    public Sprite upgradeBoxSprite;
    /**
     * Six fonts from one file that differ only in the scale the constructor sets.
     */
    public final BitmapFont font20;
    public final BitmapFont font22;
    public final BitmapFont font24;
    public final BitmapFont font26;
    public final BitmapFont font28;
    public final BitmapFont font34;
    /**
     * Shared scratch layout. Each setText overwrites its width and height, so any read of them
     * refers to the last text laid out.
     */
    public final GlyphLayout glyphLayout;
    /**
     * Already dot-grouped by formatNumber, and drawn right-aligned next to the coin in the money
     * box.
     */
    public String coinsText;
    /**
     * Dot-grouped total drawn in the price box of categories 1 to 4.
     */
    public String totalPriceText;

    /**
     * Direction of the slide: true moves slide toward 1 (shown), false toward 0 (hidden).
     */
    public boolean opening;
    /**
     * Interpolation factor between startPos (0) and endPos (1).
     */
    public float slide;
    /**
     * Added or subtracted once per act call, with no use of delta, so a full slide takes 20 frames
     * whatever the frame rate.
     */
    public final float slideSpeed;

    /**
     * Built by showPowerUpTab, and in category 3 indexed by chosenNumbers[0] - 4.
     */
    public Sprite[] powerUpSprites;
    /**
     * Built by showStageTab with one entry per catalog item of entry 6.
     */
    public Sprite[] stageSprites;
    /**
     * Built by showUpgradeTab, and in category 4 indexed by chosenNumbers[0] - 2.
     */
    public Sprite[] upgradeSprites;
    /**
     * Eight slots, each filled by refreshPart with its own index.
     */
    public final AnimatedSprite[] boyParts;
    /**
     * Used by every shape pass in draw: the figure ellipse, the level cells and the message box.
     */
    public ShapeRenderer shapes;
    /**
     * Blend weight from baseColor to highlightColor. It moves by pulseStep on each category-4 draw
     * and stays within [0, 1].
     */
    public float pulse;
    /**
     * Its sign flips at either end of pulse, making the highlight swing back and forth.
     */
    public float pulseStep;
    /**
     * Start and end of the pulsing highlight on the next level cell.
     */
    public final Color baseColor;
    public final Color highlightColor;
    /**
     * Recreated for each level cell from baseColor and blended by pulse.
     */
    public Color blendColor;

    /**
     * Text of the fading message box. Empty means none is shown.
     */
    public String message;
    /**
     * Seconds since showMessage, summed from act's delta. draw turns it into the message's alpha.
     */
    public float elapsed;

    /**
     * Textures must already be loaded in GameApp.assets, and Gdx.graphics must report the final
     * screen size, because both slide positions and all font scales are computed once here.
     */
    public UpgradePanel(final float scale) {
        this.glyphLayout = new GlyphLayout();
        this.scale = scale;

        // The panel's scaled size drives the actor size, both slide positions and every relative
        // offset in draw.
        final Texture panelTexture = GameApp.assets.get(Texture.class, AssetPaths.boxImage);
        this.panelSprite = new Sprite(panelTexture);
        // Scaling by the texture's own size keeps the aspect ratio. A 1000 × 600 texture at scale
        // 0.5 becomes 500 × 300.
        this.panelSprite.setSize(this.panelSprite.texture.getWidth() * scale, this.panelSprite.texture.getHeight() * scale);

        final Texture glowTexture = GameApp.assets.get(Texture.class, AssetPaths.shopTitleImage);
        this.glowSprite = new Sprite(glowTexture);
        this.glowSprite.setSize(this.glowSprite.texture.getWidth() * scale, this.glowSprite.texture.getHeight() * scale);

        final Texture moneyBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.moneyBoxImage);
        this.moneyBoxSprite = new Sprite(moneyBoxTexture);
        this.moneyBoxSprite.setSize(this.moneyBoxSprite.texture.getWidth() * scale, this.moneyBoxSprite.texture.getHeight() * scale);

        final Texture coinTexture = GameApp.assets.get(Texture.class, AssetPaths.coinImage);
        this.coinSprite = new Sprite(coinTexture);
        this.coinSprite.setSize(this.coinSprite.texture.getWidth() * scale, this.coinSprite.texture.getHeight() * scale);

        // Every slot stays null until refreshPart fills it.
        this.boyParts = new AnimatedSprite[8];

        // Gdx.graphics.width / 2 is integer division, so an odd width drops half a pixel: 1281
        // gives 640.
        this.startPos = new Vector2((Gdx.graphics.width / 2) - (this.panelSprite.width / 2f), Gdx.graphics.height + (this.panelSprite.height / 2f));
        this.endPos = new Vector2((Gdx.graphics.width / 2) - (this.panelSprite.width / 2f), (Gdx.graphics.height * 0.47f) - (this.panelSprite.height / 2f));

        // The panel starts at startPos with slide at 0.
        this.position = new Vector2(this.startPos);

        // Matches position, which starts as a copy of startPos.
        this.slide = 0f;
        this.slideSpeed = 0.05f;

        this.coinsText = "0";
        this.totalPriceText = "0";

        // setBounds at the origin keeps the panel size. The setPosition right after moves the
        // actor to the hidden start point.
        this.setSize(this.panelSprite.width, this.panelSprite.height);
        this.setBounds(0f, 0f, this.width, height);
        this.setPosition(this.position.x, this.position.y);
        this.addListener(new ActorTouchListener(this, 3));

        // Each field gets its own BitmapFont loaded from the same internal asset file, so setting
        // one font's scale leaves the others unchanged.
        this.font20 = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
        this.font22 = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
        this.font24 = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
        this.font26 = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
        this.font28 = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
        this.font34 = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);

        // Each font gets Gdx.graphics.height divided by its suffix and by 64, so a higher suffix gives a
        // smaller factor. For 1280 this is 1.0 for font20 and about 0.59 for font34.
        this.font20.data.setScale(Gdx.graphics.height / 20f / 64f, Gdx.graphics.height / 20f / 64f);
        // Linear filtering on the glyph texture keeps scaled glyphs smooth rather than blocky
        // whenever the scale is not 1.
        this.font20.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        this.font22.data.setScale(Gdx.graphics.height / 22f / 64f, Gdx.graphics.height / 22f / 64f);
        this.font22.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        this.font24.data.setScale(Gdx.graphics.height / 24f / 64f, Gdx.graphics.height / 24f / 64f);
        this.font24.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        this.font26.data.setScale(Gdx.graphics.height / 26f / 64f, Gdx.graphics.height / 26f / 64f);
        this.font26.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        this.font28.data.setScale(Gdx.graphics.height / 28f / 64f, Gdx.graphics.height / 28f / 64f);
        this.font28.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        this.font34.data.setScale(Gdx.graphics.height / 34f / 64f, Gdx.graphics.height / 34f / 64f);
        this.font34.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // These are copies, so lerp on blendColor and any other change leave the shared Color
        // constants untouched.
        this.baseColor = new Color(Color.LIGHT_GRAY);
        this.highlightColor = new Color(Color.ORANGE);
        this.blendColor = new Color(this.baseColor);

        this.pulse = 0f;
        // pulse starts at 0 and rises first.
        this.pulseStep = 0.01f;

        // An empty message means no message box. act and draw both test for it before touching
        // elapsed.
        this.message = "";
    }

    public Sprite getCoinSprite() {
        return this.coinSprite;
    }

    public Vector2 getPosition() {
        return this.position;
    }

    /**
     * Null until one of the show…Tab methods has run.
     */
    public Sprite getPriceBoxSprite() {
        return this.priceBoxSprite;
    }

    // Of the fonts, an achievement title takes the largest (22), prices and counts 26, stage names 28,
    // descriptions 34.
    public BitmapFont getTitleFont() {
        return this.font22;
    }

    public BitmapFont getItemFont() {
        return this.font26;
    }

    public BitmapFont getStageFont() {
        return this.font28;
    }

    public BitmapFont getDescriptionFont() {
        return this.font34;
    }

    /**
     * This only sets the direction. act then moves the panel one step per frame toward the
     * matching end.
     */
    public void setShown(final boolean b) {
        this.opening = b;
    }

    /**
     * The value is stored as text at once. For example, 1500 is kept as "1.500".
     */
    public void setCoins(final int value) {
        this.coinsText = formatNumber(value);
    }

    /**
     * Formatted the same way as the coins. 25000 becomes "25.000".
     */
    public void setTotalPrice(final int value) {
        this.totalPriceText = formatNumber(value);
    }

    /**
     * Category 3 needs these: previewBox, previewTitle, priceBox, stock, cupboard and powerUp sprites.
     */
    public void showPowerUpTab() {
        // Each call creates new Sprite objects and replaces those from any earlier tab call. The
        // textures themselves come from GameApp.assets.
        final Texture previewBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxImage);
        this.previewBoxSprite = new Sprite(previewBoxTexture);
        this.previewBoxSprite.setSize(this.previewBoxSprite.texture.getWidth() * this.scale, this.previewBoxSprite.texture.getHeight() * this.scale);

        final Texture previewTitleTexture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxTitleImage);
        this.previewTitleSprite = new Sprite(previewTitleTexture);
        this.previewTitleSprite.setSize(this.previewTitleSprite.texture.getWidth() * this.scale, this.previewTitleSprite.texture.getHeight() * this.scale);

        final Texture priceBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.priceBoxImage);
        this.priceBoxSprite = new Sprite(priceBoxTexture);
        this.priceBoxSprite.setSize(this.priceBoxSprite.texture.getWidth() * this.scale, this.priceBoxSprite.texture.getHeight() * this.scale);

        final Texture stockTexture = GameApp.assets.get(Texture.class, AssetPaths.itemCountImage);
        this.stockSprite = new Sprite(stockTexture);
        this.stockSprite.setSize(this.stockSprite.texture.getWidth() * this.scale, this.stockSprite.texture.getHeight() * this.scale);

        final Texture cupboardTexture = GameApp.assets.get(Texture.class, AssetPaths.cupboardImage);
        this.cupboardSprite = new Sprite(cupboardTexture);
        this.cupboardSprite.setSize(this.cupboardSprite.texture.getWidth() * this.scale, this.cupboardSprite.texture.getHeight() * this.scale);

        // The array length comes from catalog entry 4. powerUpImages must hold at least that many
        // paths, because the loop indexes it with the same i.
        this.powerUpSprites = new Sprite[AssetPaths.itemTable.catalog.itemCounts[4]];

        for (int i = 0; i < this.powerUpSprites.length; i++) {
            final Texture powerUpTexture = GameApp.assets.get(Texture.class, AssetPaths.powerUpImages[i]);
            this.powerUpSprites[i] = new Sprite(powerUpTexture);
            // Icons use 0.8 × scale: a 200-pixel texture at scale 0.5 becomes 80 pixels.
            this.powerUpSprites[i].setSize(this.powerUpSprites[i].texture.getWidth() * 0.8f * this.scale, this.powerUpSprites[i].texture.getHeight() * 0.8f * this.scale);
        }
    }

    /**
     * Replaces priceBoxSprite and cupboardSprite that an earlier load call may have set. stageImages must
     * hold at least counts[6] entries.
     */
    public void showStageTab() {
        // Only the price box, cupboard and stage sprites change. The preview, title and stock
        // sprites keep their earlier values.
        final Texture priceBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.priceBoxImage);
        this.priceBoxSprite = new Sprite(priceBoxTexture);
        this.priceBoxSprite.setSize(this.priceBoxSprite.texture.getWidth() * this.scale, this.priceBoxSprite.texture.getHeight() * this.scale);

        final Texture cupboardTexture = GameApp.assets.get(Texture.class, AssetPaths.cupboardImage);
        this.cupboardSprite = new Sprite(cupboardTexture);
        this.cupboardSprite.setSize(this.cupboardSprite.texture.getWidth() * this.scale, this.cupboardSprite.texture.getHeight() * this.scale);

        this.stageSprites = new Sprite[AssetPaths.itemTable.catalog.itemCounts[6]];

        for (int i = 0; i < this.stageSprites.length; i++) {
            final Texture stageTexture = GameApp.assets.get(Texture.class, AssetPaths.stageImages[i]);
            this.stageSprites[i] = new Sprite(stageTexture);
            // Stage images use 0.9 × scale, so a 200-pixel texture at scale 0.5 becomes 90 pixels.
            this.stageSprites[i].setSize(this.stageSprites[i].texture.getWidth() * 0.9f * this.scale, this.stageSprites[i].texture.getHeight() * 0.9f * this.scale);
        }
    }

    /**
     * Category 4 needs these, including upgradeBoxSprite and upgradeSprites. upgradeImages must hold at
     * least counts[5] entries, and these sprites use 0.75 × scale.
     */
    public void showUpgradeTab() {
        // Builds the same preview, title, price box and cupboard sprites as showPowerUpTab, plus
        // the upgrade box, but does not rebuild stockSprite.
        final Texture previewBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxImage);
        this.previewBoxSprite = new Sprite(previewBoxTexture);
        this.previewBoxSprite.setSize(this.previewBoxSprite.texture.getWidth() * this.scale, this.previewBoxSprite.texture.getHeight() * this.scale);

        final Texture previewTitleTexture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxTitleImage);
        this.previewTitleSprite = new Sprite(previewTitleTexture);
        this.previewTitleSprite.setSize(this.previewTitleSprite.texture.getWidth() * this.scale, this.previewTitleSprite.texture.getHeight() * this.scale);

        final Texture priceBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.priceBoxImage);
        this.priceBoxSprite = new Sprite(priceBoxTexture);
        this.priceBoxSprite.setSize(this.priceBoxSprite.texture.getWidth() * this.scale, this.priceBoxSprite.texture.getHeight() * this.scale);

        final Texture cupboardTexture = GameApp.assets.get(Texture.class, AssetPaths.cupboardImage);
        this.cupboardSprite = new Sprite(cupboardTexture);
        this.cupboardSprite.setSize(this.cupboardSprite.texture.getWidth() * this.scale, this.cupboardSprite.texture.getHeight() * this.scale);

        // upgradeBoxSprite sets the size of both the row frames and the level cells drawn in
        // category 4.
        final Texture upgradeBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.upgradeBoxImage);
        this.upgradeBoxSprite = new Sprite(upgradeBoxTexture);
        this.upgradeBoxSprite.setSize(this.upgradeBoxSprite.texture.getWidth() * this.scale, this.upgradeBoxSprite.texture.getHeight() * this.scale);

        this.upgradeSprites = new Sprite[AssetPaths.itemTable.catalog.itemCounts[5]];

        for (int i = 0; i < this.upgradeSprites.length; i++) {
            final Texture upgradeTexture = GameApp.assets.get(Texture.class, AssetPaths.upgradeImages[i]);
            this.upgradeSprites[i] = new Sprite(upgradeTexture);
            // At 0.75 × scale, a 200-pixel texture at scale 0.5 becomes 75 pixels.
            this.upgradeSprites[i].setSize(this.upgradeSprites[i].texture.getWidth() * 0.75f * this.scale, this.upgradeSprites[i].texture.getHeight() * 0.75f * this.scale);
        }
    }

    /**
     * Loads the same three sprites as showClothAndShoeTab. This is enough for categories 1, 2 and 5,
     * but not for 3 or 4.
     */
    public void showHairAndEyeTab() {
        final Texture previewBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxImage);
        this.previewBoxSprite = new Sprite(previewBoxTexture);
        this.previewBoxSprite.setSize(this.previewBoxSprite.texture.getWidth() * this.scale, this.previewBoxSprite.texture.getHeight() * this.scale);

        final Texture priceBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.priceBoxImage);
        this.priceBoxSprite = new Sprite(priceBoxTexture);
        this.priceBoxSprite.setSize(this.priceBoxSprite.texture.getWidth() * this.scale, this.priceBoxSprite.texture.getHeight() * this.scale);

        final Texture cupboardTexture = GameApp.assets.get(Texture.class, AssetPaths.cupboardImage);
        this.cupboardSprite = new Sprite(cupboardTexture);
        this.cupboardSprite.setSize(this.cupboardSprite.texture.getWidth() * this.scale, this.cupboardSprite.texture.getHeight() * this.scale);
    }

    /**
     * Only these three fields are replaced. Any title, stock or icon sprites from an earlier call
     * stay as they were.
     */
    public void showClothAndShoeTab() {
        final Texture previewBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.itemPreviewBoxImage);
        this.previewBoxSprite = new Sprite(previewBoxTexture);
        this.previewBoxSprite.setSize(this.previewBoxSprite.texture.getWidth() * this.scale, this.previewBoxSprite.texture.getHeight() * this.scale);

        final Texture priceBoxTexture = GameApp.assets.get(Texture.class, AssetPaths.priceBoxImage);
        this.priceBoxSprite = new Sprite(priceBoxTexture);
        this.priceBoxSprite.setSize(this.priceBoxSprite.texture.getWidth() * this.scale, this.priceBoxSprite.texture.getHeight() * this.scale);

        final Texture cupboardTexture = GameApp.assets.get(Texture.class, AssetPaths.cupboardImage);
        this.cupboardSprite = new Sprite(cupboardTexture);
        this.cupboardSprite.setSize(this.cupboardSprite.texture.getWidth() * this.scale, this.cupboardSprite.texture.getHeight() * this.scale);
    }

    /**
     * i must be 0 to 7, the size of boyParts. Each call replaces the slot with a new
     * AnimatedSprite.
     */
    public void refreshPart(final int i) {
        // The slot index is also the sixth constructor argument. All other arguments are the same
        // for every slot.
        this.boyParts[i] = new AnimatedSprite(4, 6, 24, 1, true, i, false);
    }

    /**
     * Returns the field as it is. It stays null unless something outside this class assigns it.
     */
    public ShapeRenderer getShapes() {
        return this.shapes;
    }

    /**
     * Resetting elapsed restarts the fade-in, even if another message is still on screen.
     */
    public void showMessage(final String message) {
        this.message = message;
        this.elapsed = 0f;
    }

    // Inserts a dot between every group of three digits.
    public String formatNumber(int value) {
        // Walks the decimal digits from the right and prepends each one, adding a dot first
        // whenever three digits have gone by since the last dot. For 1234567 this builds 567, then
        // 4.567, then 1.234.567. A value of 123 gets no dot.
        String digits = "" + value;
        String result = "";
        int count = 0;
        for (int i = digits.length() - 1; i >= 0; i--) {
            if (count == 3) {
                result = "." + result;
                count = 0;
            }
            final char c = digits.charAt(i);
            result = c + result;
            count++;
        }
        if (result == "") {
            result = "0";
        }
        return result;
    }

    // Slides the panel between its hidden and shown positions.
    @Override
    public void act(final float delta) {
        // While opening, RoomScreen.inShop is set as soon as the slide starts. While closing, it
        // is cleared only once slide reaches 0, so draw keeps painting the panel as it slides out.
        if (this.opening) {
            if (this.slide < 1f) {
                this.slide += this.slideSpeed;
                RoomScreen.inShop = true;
            } else {
                // Once slide reaches or passes 1 after the float steps, it is pinned to exactly 1
                // on the next call.
                this.slide = 1f;
            }
        } else {
            if (this.slide > 0f) {
                this.slide -= this.slideSpeed;
            } else {
                // Likewise pinned to exactly 0. Only at this point does the shop flag turn off.
                this.slide = 0f;
                RoomScreen.inShop = false;
            }
        }
        if (this.message != "") {
            // elapsed only advances while a message is set. The reset at 4.5 s happens in draw,
            // inside the inShop branch, so while the panel is hidden elapsed keeps counting.
            this.elapsed += delta;
        }
        // Each call builds a new Vector2 from startPos, so the call below only ever changes
        // the copy and never startPos itself. Because of this, a reference returned earlier by
        // getPosition stops following the panel.
        this.position = new Vector2(this.startPos);
        // lerp moves the copy toward endPos by the fraction slide. With slide 0.5, the panel sits
        // halfway between the two positions.
        this.position.lerp(this.endPos, this.slide);
        // Keeps the actor's own position, which scene2d uses for hit testing, in step with where
        // draw paints.
        this.setPosition(this.position.x, this.position.y);
    }

    @Override
    public void draw(final Batch batch, float alpha) {
        // Applies the actor's tint and the parent alpha to the sprites the batch draws.
        final Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * alpha);
        // Nothing is painted unless inShop is set. act sets and clears that flag as the panel
        // slides.
        if (RoomScreen.inShop) {
            batch.draw(this.panelSprite, this.position.x, this.position.y, this.panelSprite.getWidth(), this.panelSprite.getHeight());
            // The title glow is centered horizontally and its middle sits at 98% of the panel
            // height, so half of it rises above the panel's top edge.
            batch.draw(this.glowSprite, this.position.x + this.panelSprite.getWidth() / 2f - this.glowSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.98f - this.glowSprite.getHeight() / 2f, this.glowSprite.getWidth(), this.glowSprite.getHeight());
            // The money box is centered at 20.5% of the width and 85.5% of the height. The coin
            // sits at 10% of the width, at its left end.
            batch.draw(this.moneyBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.moneyBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.855f - this.moneyBoxSprite.getHeight() / 2f, this.moneyBoxSprite.getWidth(), this.moneyBoxSprite.getHeight());
            batch.draw(this.coinSprite, this.position.x + this.panelSprite.getWidth() * 0.1f - this.coinSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.855f - this.coinSprite.getHeight() / 2f, this.coinSprite.getWidth(), this.coinSprite.getHeight());
            // A white pass, then a black pass shifted left and up by GameApp.designHeight / 768,
            // leaves the white copy showing along the bottom-right edges. With designHeight 1536,
            // the shift is 2 units.
            this.font20.setColor(Color.WHITE);
            this.glyphLayout.setText(this.font20, this.coinsText);
            // Subtracting the layout width right-aligns the number, so its last digit ends at 33%
            // of the panel width whatever the count.
            this.font20.draw(batch, this.glyphLayout, this.position.x + this.panelSprite.getWidth() * 0.33f - this.glyphLayout.width, this.position.y + this.panelSprite.getHeight() * 0.875f);
            this.font20.setColor(Color.BLACK);
            this.glyphLayout.setText(this.font20, this.coinsText);
            this.font20.draw(batch, this.glyphLayout, this.position.x + this.panelSprite.getWidth() * 0.33f - (GameApp.designHeight / 768f) - this.glyphLayout.width, this.position.y + this.panelSprite.getHeight() * 0.875f + (GameApp.designHeight / 768f));
            // Until the screen reports load step 3, only a Loading... label appears in the panel
            // body.
            if (RoomScreen.loadStep == 3) {
                // Categories 1 and 2 share one layout: preview box on the left, price box with
                // coin and total below it, and the cupboard on the right.
                if (RoomScreen.category == 1) {
                    batch.draw(this.previewBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.previewBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.43f - this.previewBoxSprite.getHeight() / 2f, this.previewBoxSprite.getWidth(), this.previewBoxSprite.getHeight());
                    batch.draw(this.priceBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.206f - this.priceBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.16f - this.priceBoxSprite.getHeight() / 2f, this.priceBoxSprite.getWidth(), this.priceBoxSprite.getHeight());
                    batch.draw(this.coinSprite, this.position.x + this.panelSprite.getWidth() * 0.115f - this.coinSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.158f - this.coinSprite.getHeight() / 2f, this.coinSprite.getWidth(), this.coinSprite.getHeight());
                    this.font26.setColor(Color.WHITE);
                    // The total starts at 14% of the width, just right of the coin centered at
                    // 11.5%.
                    this.font26.draw(batch, this.totalPriceText, this.position.x + this.panelSprite.getWidth() * 0.14f, this.position.y + this.panelSprite.getHeight() * 0.17f);
                    this.font26.setColor(Color.BLACK);
                    this.font26.draw(batch, this.totalPriceText, this.position.x + this.panelSprite.getWidth() * 0.14f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.17f + (GameApp.designHeight / 768f));
                    // The cupboard is centered at 66.5% of the width and 43% of the height, level
                    // with the preview box.
                    batch.draw(this.cupboardSprite, this.position.x + this.panelSprite.getWidth() * 0.665f - this.cupboardSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.43f - this.cupboardSprite.getHeight() / 2f, this.cupboardSprite.getWidth(), this.cupboardSprite.getHeight());
                    // Phase 3 draws a translucent bar and the boyParts. It needs shapes to be
                    // assigned and all eight boyParts built by refreshPart beforehand. Nothing
                    // in this class assigns shapes.
                    if (RoomScreen.confirmStep == 3) {
                        // The batch is ended before the shape pass and restarted after it, so the
                        // two renderers never draw at once. GL_BLEND is turned on so the ellipse's
                        // 0.7 alpha blends with what is beneath.
                        batch.end();
                        Gdx.gl.glEnable(GL20.GL_BLEND);
                        this.shapes.begin(ShapeRenderer.ShapeType.Filled);
                        this.shapes.setColor(0.5f, 0.5f, 0.5f, 0.7f);
                        // The ellipse is 0.15 × 0.02 of the panel size and centered at (0.205,
                        // 0.285). ellipse takes a bottom-left corner, so half of each size is
                        // subtracted.
                        this.shapes.ellipse(this.position.x + this.panelSprite.getWidth() * 0.205f - this.panelSprite.getWidth() * 0.15f * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.285f - this.panelSprite.getHeight() * 0.02f * 0.5f, this.panelSprite.getWidth() * 0.15f, this.panelSprite.getHeight() * 0.02f);
                        this.shapes.end();
                        Gdx.gl.glDisable(GL20.GL_BLEND);
                        batch.begin();
                        // Every part slot is read, so any index not yet given to refreshPart
                        // fails here.
                        for (int i = 0; i < this.boyParts.length; i++) {
                            // All parts share one center at (0.205, 0.5) of the panel, so they
                            // stack in index order with slot 7 on top.
                            batch.draw(this.boyParts[i].getSprite(), this.position.x + this.panelSprite.getWidth() * 0.205f - this.boyParts[i].getSprite().getWidth() * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.5f - this.boyParts[i].getSprite().getHeight() * 0.5f, this.boyParts[i].getSprite().getWidth(), this.boyParts[i].getSprite().getHeight());
                        }
                    }
                } else if (RoomScreen.category == 2) {
                    batch.draw(this.previewBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.previewBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.43f - this.previewBoxSprite.getHeight() / 2f, this.previewBoxSprite.getWidth(), this.previewBoxSprite.getHeight());
                    batch.draw(this.priceBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.206f - this.priceBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.16f - this.priceBoxSprite.getHeight() / 2f, this.priceBoxSprite.getWidth(), this.priceBoxSprite.getHeight());
                    batch.draw(this.coinSprite, this.position.x + this.panelSprite.getWidth() * 0.115f - this.coinSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.158f - this.coinSprite.getHeight() / 2f, this.coinSprite.getWidth(), this.coinSprite.getHeight());
                    this.font26.setColor(Color.WHITE);
                    this.font26.draw(batch, this.totalPriceText, this.position.x + this.panelSprite.getWidth() * 0.14f, this.position.y + this.panelSprite.getHeight() * 0.17f);
                    this.font26.setColor(Color.BLACK);
                    this.font26.draw(batch, this.totalPriceText, this.position.x + this.panelSprite.getWidth() * 0.14f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.17f + (GameApp.designHeight / 768f));
                    batch.draw(this.cupboardSprite, this.position.x + this.panelSprite.getWidth() * 0.665f - this.cupboardSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.43f - this.cupboardSprite.getHeight() / 2f, this.cupboardSprite.getWidth(), this.cupboardSprite.getHeight());
                    // Same ellipse and parts as category 1, with the same need for shapes and all
                    // eight filled slots.
                    if (RoomScreen.confirmStep == 3) {
                        batch.end();
                        Gdx.gl.glEnable(GL20.GL_BLEND);
                        this.shapes.begin(ShapeRenderer.ShapeType.Filled);
                        this.shapes.setColor(0.5f, 0.5f, 0.5f, 0.7f);
                        this.shapes.ellipse(this.position.x + this.panelSprite.getWidth() * 0.205f - this.panelSprite.getWidth() * 0.15f * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.285f - this.panelSprite.getHeight() * 0.02f * 0.5f, this.panelSprite.getWidth() * 0.15f, this.panelSprite.getHeight() * 0.02f);
                        this.shapes.end();
                        Gdx.gl.glDisable(GL20.GL_BLEND);
                        batch.begin();
                        for (int j = 0; j < this.boyParts.length; j++) {
                            batch.draw(this.boyParts[j].getSprite(), this.position.x + this.panelSprite.getWidth() * 0.205f - this.boyParts[j].getSprite().getWidth() * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.5f - this.boyParts[j].getSprite().getHeight() * 0.5f, this.boyParts[j].getSprite().getWidth(), this.boyParts[j].getSprite().getHeight());
                        }
                    }
                } else if (RoomScreen.category == 3) {
                    // Category 3 adds the preview title bar at 72% of the height, above the
                    // preview box.
                    batch.draw(this.previewBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.previewBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.43f - this.previewBoxSprite.getHeight() / 2f, this.previewBoxSprite.getWidth(), this.previewBoxSprite.getHeight());
                    batch.draw(this.previewTitleSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.previewTitleSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.72f - this.previewTitleSprite.getHeight() / 2f, this.previewTitleSprite.getWidth(), this.previewTitleSprite.getHeight());
                    batch.draw(this.priceBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.206f - this.priceBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.16f - this.priceBoxSprite.getHeight() / 2f, this.priceBoxSprite.getWidth(), this.priceBoxSprite.getHeight());
                    batch.draw(this.coinSprite, this.position.x + this.panelSprite.getWidth() * 0.115f - this.coinSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.158f - this.coinSprite.getHeight() / 2f, this.coinSprite.getWidth(), this.coinSprite.getHeight());
                    if (RoomScreen.chosenNumbers[0] != -1) {
                        // slots[0] of -1 means nothing is selected. Otherwise the tier sprite
                        // index is slots[0] - 4 and the button index is slots[0] + buttonCount -
                        // 1. For example, slots[0] = 5 picks powerUpSprites[1] and
                        // shopButtons[buttonCount + 4]. slots[0] must therefore be between 4 and 3
                        // + powerUpSprites.length.
                        final Sprite powerUpSprite = this.powerUpSprites[RoomScreen.chosenNumbers[0] - 4];
                        // The chosen icon is centered at 54.5% of the height, inside the preview
                        // box.
                        batch.draw(powerUpSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.powerUpSprites[RoomScreen.chosenNumbers[0] - 4].getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.545f - this.powerUpSprites[RoomScreen.chosenNumbers[0] - 4].getHeight() / 2f, this.powerUpSprites[RoomScreen.chosenNumbers[0] - 4].getWidth(), this.powerUpSprites[RoomScreen.chosenNumbers[0] - 4].getHeight());
                        this.font24.setColor(Color.WHITE);
                        // Subtracting half the layout width and height centers the title on the
                        // title bar at 75.2% of the height.
                        this.glyphLayout.setText(this.font24, RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getTitle());
                        this.font24.draw(batch, this.glyphLayout, this.position.x + this.panelSprite.getWidth() * 0.205f - this.glyphLayout.width * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.752f - this.glyphLayout.height * 0.5f);
                        this.font24.setColor(Color.BLACK);
                        this.glyphLayout.setText(this.font24, RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getTitle());
                        this.font24.draw(batch, this.glyphLayout, this.position.x + this.panelSprite.getWidth() * 0.205f - this.glyphLayout.width * 0.5f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.752f - this.glyphLayout.height * 0.5f + (GameApp.designHeight / 768f));
                        // A stock of zero or below replaces the counter with a yellow OUT OF STOCK
                        // label. Otherwise the stock frame and "quantity / stock" appear, for
                        // example "2 / 5".
                        if (RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getStock() <= 0) {
                            this.font26.setColor(Color.WHITE);
                            this.glyphLayout.setText(this.font26, "OUT OF STOCK");
                            this.font26.draw(batch, this.glyphLayout, this.position.x + this.panelSprite.getWidth() * 0.205f - this.glyphLayout.width * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.292f - this.glyphLayout.height * 0.5f);
                            this.font26.setColor(0.85f, 0.88f, 0.13f, 1f);
                            this.glyphLayout.setText(this.font26, "OUT OF STOCK");
                            this.font26.draw(batch, this.glyphLayout, this.position.x + this.panelSprite.getWidth() * 0.205f - this.glyphLayout.width * 0.5f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.292f - this.glyphLayout.height * 0.5f + (GameApp.designHeight / 768f));
                        } else {
                            batch.draw(this.stockSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.stockSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.265f - this.stockSprite.getHeight() / 2f, this.stockSprite.getWidth(), this.stockSprite.getHeight());
                            this.font26.setColor(Color.WHITE);
                            this.glyphLayout.setText(this.font26, "" + RoomScreen.purchaseQuantity + " / " + RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getStock());
                            this.font26.draw(batch, this.glyphLayout, this.position.x + this.panelSprite.getWidth() * 0.208f - this.glyphLayout.width * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.292f - this.glyphLayout.height * 0.5f);
                            this.font26.setColor(0.0f, 0.541f, 0.616f, 1f);
                            this.glyphLayout.setText(this.font26, "" + RoomScreen.purchaseQuantity + " / " + RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getStock());
                            this.font26.draw(batch, this.glyphLayout, this.position.x + this.panelSprite.getWidth() * 0.208f - this.glyphLayout.width * 0.5f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.292f - this.glyphLayout.height * 0.5f + (GameApp.designHeight / 768f));
                        }
                        this.font34.setColor(0.0f, 0.541f, 0.616f, 1f);
                        // The description uses halign 1 (center) within a column 0.26 of the panel
                        // wide, whose left edge is 0.205 - 0.13 = 0.075 of the width, starting at
                        // 42% of the height.
                        this.font34.draw(batch, RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getDescription(), this.position.x + this.panelSprite.getWidth() * 0.205f - this.panelSprite.getWidth() * 0.26f * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.42f, this.panelSprite.getWidth() * 0.26f, 1);
                    }
                    // The total and cupboard are drawn whether or not an item is selected.
                    this.font26.setColor(Color.WHITE);
                    this.font26.draw(batch, this.totalPriceText, this.position.x + this.panelSprite.getWidth() * 0.14f, this.position.y + this.panelSprite.getHeight() * 0.17f);
                    this.font26.setColor(Color.BLACK);
                    this.font26.draw(batch, this.totalPriceText, this.position.x + this.panelSprite.getWidth() * 0.14f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.17f + (GameApp.designHeight / 768f));
                    batch.draw(this.cupboardSprite, this.position.x + this.panelSprite.getWidth() * 0.665f - this.cupboardSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.43f - this.cupboardSprite.getHeight() / 2f, this.cupboardSprite.getWidth(), this.cupboardSprite.getHeight());
                    // Item labels in a two-column grid.
                    for (int k = 0; k < AssetPaths.itemTable.getCatalog().getCount(4); ++k) {
                        this.font34.setColor(Color.WHITE);
                        // The column is k % 2 and the row is k / 2 by integer division. k = 3 puts
                        // the label at x 0.55 + 0.228 = 0.778 and y 0.68 - 0.227 = 0.453 of the
                        // panel, left-aligned (halign 8) in a box 0.13 of the width wide.
                        this.font34.draw(batch, RoomScreen.shopItemButtons[RoomScreen.placeholderCount + RoomScreen.controlButtonCount + k].getTitle(), this.position.x + this.panelSprite.getWidth() * 0.55f + this.panelSprite.getWidth() * (k % 2) * 0.228f, this.position.y + this.panelSprite.getHeight() * 0.68f - this.panelSprite.getHeight() * (k / 2 * 0.227f), this.panelSprite.getWidth() * 0.13f, 8);
                        this.font34.setColor(Color.BLACK);
                        this.font34.draw(batch, RoomScreen.shopItemButtons[RoomScreen.placeholderCount + RoomScreen.controlButtonCount + k].getTitle(), this.position.x + this.panelSprite.getWidth() * 0.55f + this.panelSprite.getWidth() * (k % 2) * 0.228f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.68f - this.panelSprite.getHeight() * (k / 2 * 0.227f) + (GameApp.designHeight / 768f), this.panelSprite.getWidth() * 0.13f, 8);
                    }
                } else if (RoomScreen.category == 4) {
                    // Category 4 uses the same preview, title, price and coin placement as
                    // category 3. Its right side shows level rows instead of a grid.
                    batch.draw(this.previewBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.previewBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.43f - this.previewBoxSprite.getHeight() / 2f, this.previewBoxSprite.getWidth(), this.previewBoxSprite.getHeight());
                    batch.draw(this.previewTitleSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.previewTitleSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.72f - this.previewTitleSprite.getHeight() / 2f, this.previewTitleSprite.getWidth(), this.previewTitleSprite.getHeight());
                    batch.draw(this.priceBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.206f - this.priceBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.16f - this.priceBoxSprite.getHeight() / 2f, this.priceBoxSprite.getWidth(), this.priceBoxSprite.getHeight());
                    batch.draw(this.coinSprite, this.position.x + this.panelSprite.getWidth() * 0.115f - this.coinSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.158f - this.coinSprite.getHeight() / 2f, this.coinSprite.getWidth(), this.coinSprite.getHeight());
                    if (RoomScreen.chosenNumbers[0] != -1) {
                        // In this category the offset is 2 instead of 4: slots[0] = 3 selects
                        // upgradeSprites[1] and case 1 below. The same index must stay valid for
                        // upgradeSprites, for the switch and for the three-entry level array.
                        final Sprite upgradeSprite = this.upgradeSprites[RoomScreen.chosenNumbers[0] - 2];
                        batch.draw(upgradeSprite, this.position.x + this.panelSprite.getWidth() * 0.205f - this.upgradeSprites[RoomScreen.chosenNumbers[0] - 2].getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.545f - this.upgradeSprites[RoomScreen.chosenNumbers[0] - 2].getHeight() / 2f, this.upgradeSprites[RoomScreen.chosenNumbers[0] - 2].getWidth(), this.upgradeSprites[RoomScreen.chosenNumbers[0] - 2].getHeight());
                        this.font24.setColor(Color.WHITE);
                        // glyphLayout still holds the last text laid out this frame, the coin
                        // count in font20, so that layout's height sets this title's vertical
                        // offset.
                        this.font24.draw(batch, RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getTitle(), this.position.x + this.panelSprite.getWidth() * 0.205f - this.panelSprite.getWidth() * 0.26f * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.72f + this.glyphLayout.height * 0.5f, this.panelSprite.getWidth() * 0.26f, 1);
                        this.font24.setColor(Color.BLACK);
                        this.font24.draw(batch, RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getTitle(), this.position.x + this.panelSprite.getWidth() * 0.205f - this.panelSprite.getWidth() * 0.26f * 0.5f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.72f + this.glyphLayout.height * 0.5f + (GameApp.designHeight / 768f), this.panelSprite.getWidth() * 0.26f, 1);
                        this.font34.setColor(0.0f, 0.541f, 0.616f, 1f);
                        this.font34.draw(batch, RoomScreen.shopItemButtons[RoomScreen.chosenNumbers[0] + RoomScreen.placeholderCount - 1].getDescription(), this.position.x + this.panelSprite.getWidth() * 0.205f - this.panelSprite.getWidth() * 0.26f * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.42f, this.panelSprite.getWidth() * 0.26f, 1);
                        // This local message hides the message field of the same name inside this
                        // block.
                        String message = "";
                        // Any index other than 0, 1 or 2 leaves the stats text empty.
                        switch (RoomScreen.chosenNumbers[0] - 2) {
                            case 0: {
                                // Time is 300 + 10 × level. At level 2, it shows 320 now and 330
                                // after the upgrade. From level 4 on, only the current line is
                                // shown.
                                final int baseTime = 300;
                                final int timeIncrease = 10;
                                final int currentTime = baseTime + timeIncrease * AssetPaths.saveManager.getProfile().getItem(5, 0).getLevel();
                                final int nextTime = baseTime + timeIncrease * (AssetPaths.saveManager.getProfile().getItem(5, 0).getLevel() + 1);
                                message = "Current Time: " + currentTime + " secs";
                                if (AssetPaths.saveManager.getProfile().getItem(5, 0).getLevel() < 4) {
                                    message = message + "\nUpgraded Time: " + nextTime + " secs";
                                }
                                break;
                            }
                            case 1: {
                                // Chance is 5 + 5 × level. Level 3 gives 20, and the next level
                                // 25.
                                final int baseChance = 5;
                                final int chanceIncrease = 5;
                                final int currentChance = baseChance + chanceIncrease * AssetPaths.saveManager.getProfile().getItem(5, 1).getLevel();
                                final int nextChance = baseChance + chanceIncrease * (AssetPaths.saveManager.getProfile().getItem(5, 1).getLevel() + 1);
                                message = "Current Chance: " + currentChance;
                                if (AssetPaths.saveManager.getProfile().getItem(5, 1).getLevel() < 4) {
                                    message = message + "\nUpgraded Chance: " + nextChance;
                                }
                                break;
                            }
                            case 2: {
                                // Chance is 50 + 5 × level. Level 1 gives 55, and the next level
                                // 60.
                                final int baseChance = 50;
                                final int chanceIncrease = 5;
                                final int currentChance = baseChance + chanceIncrease * AssetPaths.saveManager.getProfile().getItem(5, 2).getLevel();
                                final int nextChance = baseChance + chanceIncrease * (AssetPaths.saveManager.getProfile().getItem(5, 2).getLevel() + 1);
                                message = "Current Chance: " + currentChance;
                                if (AssetPaths.saveManager.getProfile().getItem(5, 2).getLevel() < 4) {
                                    message = message + "\nUpgraded Chance: " + nextChance;
                                }
                                break;
                            }
                        }
                        // The stats text is red and centered in the same column as the
                        // description, starting at 34% of the height.
                        this.font34.setColor(0.87f, 0.184f, 0.298f, 1f);
                        this.font34.draw(batch, message, this.position.x + this.panelSprite.getWidth() * 0.205f - this.panelSprite.getWidth() * 0.26f * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.34f, this.panelSprite.getWidth() * 0.26f, 1);
                    }
                    this.font26.setColor(Color.WHITE);
                    this.font26.draw(batch, this.totalPriceText, this.position.x + this.panelSprite.getWidth() * 0.14f, this.position.y + this.panelSprite.getHeight() * 0.17f);
                    this.font26.setColor(Color.BLACK);
                    this.font26.draw(batch, this.totalPriceText, this.position.x + this.panelSprite.getWidth() * 0.14f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.17f + (GameApp.designHeight / 768f));
                    batch.draw(this.cupboardSprite, this.position.x + this.panelSprite.getWidth() * 0.665f - this.cupboardSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.43f - this.cupboardSprite.getHeight() / 2f, this.cupboardSprite.getWidth(), this.cupboardSprite.getHeight());
                    // The batch stays ended through all level cells and restarts after them. The
                    // upgrade box frames drawn next therefore land on top of the cells.
                    batch.end();
                    // Indexed by the row index below, so getCount(5) must not exceed 3. Each entry is
                    // the current level of upgrade (5, 0), (5, 1) or (5, 2).
                    final int[] upgradeLevels = {AssetPaths.saveManager.getProfile().getItem(5, 0).getLevel(), AssetPaths.saveManager.getProfile().getItem(5, 1).getLevel(), AssetPaths.saveManager.getProfile().getItem(5, 2).getLevel()};
                    // Ping-pong the highlight blend between 0 and 1.
                    this.pulse += this.pulseStep;
                    // Steps of 0.01 take about 100 frames from base to highlight and about 100
                    // back.
                    if (this.pulse >= 1f) {
                        this.pulse = 1f;
                        this.pulseStep = -0.01f;
                    } else if (this.pulse <= 0f) {
                        this.pulse = 0f;
                        this.pulseStep = 0.01f;
                    }
                    // Each upgrade from catalog entry 5 gets one row of four cells. Cells below
                    // the saved level are orange and the rest gray, so level 2 fills cells 0 and
                    // 1.
                    for (int row = 0; row < AssetPaths.itemTable.getCatalog().getCount(5); ++row) {
                        for (int cell = 0; cell < 4; ++cell) {
                            // Each cell opens and closes its own Filled pass.
                            this.shapes.begin(ShapeRenderer.ShapeType.Filled);
                            if (cell < upgradeLevels[row]) {
                                this.shapes.setColor(0.969f, 0.576f, 0.118f, 1f);
                            } else {
                                this.shapes.color.set(Color.GRAY);
                            }
                            if (RoomScreen.chosenNumbers[0] != -1) {
                                // A fresh copy of baseColor is blended toward highlightColor by
                                // pulse. At pulse 0.5 it sits halfway between light gray and
                                // orange.
                                this.blendColor = new Color(this.baseColor);
                                this.blendColor.lerp(this.highlightColor, this.pulse);
                                // Only the cell just after the filled ones, in the selected row,
                                // pulses. At level 4 no cell index (0 to 3) equals the level, so
                                // none pulses.
                                if (RoomScreen.chosenNumbers[0] - 2 == row && cell == upgradeLevels[row]) {
                                    this.shapes.color.set(this.blendColor);
                                }
                            }
                            // Cell i is centered at 0.6 + 0.08·i of the width (0.6, 0.68, 0.76,
                            // 0.84) and at 0.62 − 0.227·row of the height. Each cell is a quarter
                            // of the upgrade box wide and 0.9 of it tall.
                            this.shapes.rect(this.position.x + this.panelSprite.getWidth() * 0.6f + this.panelSprite.getWidth() * (cell * 0.08f) - this.upgradeBoxSprite.getWidth() * 0.25f * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.62f - this.panelSprite.getHeight() * (row * 0.227f) - this.upgradeBoxSprite.getHeight() * 0.9f * 0.5f, this.upgradeBoxSprite.getWidth() * 0.25f, this.upgradeBoxSprite.getHeight() * 0.9f);
                            this.shapes.end();
                        }
                    }
                    batch.begin();
                    for (int row = 0; row < AssetPaths.itemTable.getCatalog().getCount(5); ++row) {
                        // Frames are centered at 72% of the width, on the same rows as the cells.
                        batch.draw(this.upgradeBoxSprite, this.position.x + this.panelSprite.getWidth() * 0.72f - this.upgradeBoxSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.62f - this.panelSprite.getHeight() * (row * 0.227f) - this.upgradeBoxSprite.getHeight() / 2f, this.upgradeBoxSprite.getWidth(), this.upgradeBoxSprite.getHeight());
                        this.font34.setColor(Color.WHITE);
                        // Row titles sit above each frame at 68.5% of the height minus the row
                        // step, with the same two-pass outline as the other text.
                        this.font34.draw(batch, RoomScreen.shopItemButtons[RoomScreen.placeholderCount + RoomScreen.controlButtonCount + row].getTitle(), this.position.x + this.panelSprite.getWidth() * 0.56f, this.position.y + this.panelSprite.getHeight() * 0.685f - this.panelSprite.getHeight() * (row * 0.227f));
                        this.font34.setColor(Color.BLACK);
                        this.font34.draw(batch, RoomScreen.shopItemButtons[RoomScreen.placeholderCount + RoomScreen.controlButtonCount + row].getTitle(), this.position.x + this.panelSprite.getWidth() * 0.56f - (GameApp.designHeight / 768f), this.position.y + this.panelSprite.getHeight() * 0.685f - this.panelSprite.getHeight() * (row * 0.227f) + (GameApp.designHeight / 768f));
                    }
                } else if (RoomScreen.category == 5) {
                    // Category 5 shows only the cupboard, centered across the whole panel.
                    batch.draw(this.cupboardSprite, this.position.x + this.panelSprite.getWidth() * 0.5f - this.cupboardSprite.getWidth() / 2f, this.position.y + this.panelSprite.getHeight() * 0.43f - this.cupboardSprite.getHeight() / 2f, this.cupboardSprite.getWidth(), this.cupboardSprite.getHeight());
                }
            } else {
                this.font20.setColor(Color.WHITE);

                this.glyphLayout.setText(this.font20, "Loading...");

                // The label is centered in the panel by subtracting half of its layout width and
                // height.
                this.font20.draw(batch, this.glyphLayout, this.position.x + (this.panelSprite.getWidth() * 0.5f) - this.glyphLayout.width * 0.5f, this.position.y + this.panelSprite.getHeight() * 0.5f - this.glyphLayout.height * 0.5f);
            }
            // The message box is drawn over whatever body the category produced.
            if (this.message != "") {
                // Fade in, hold, then fade out the toast message.
                if (this.elapsed < 0.5f) {
                    // Fades in over 0.5 s: at 0.25 s, alpha is 0.5. The alpha parameter is reused
                    // here, after the batch color has already been set.
                    alpha = this.elapsed * 2f;
                } else if (this.elapsed >= 0.5f && this.elapsed < 4f) {
                    alpha = 1f;
                } else if (this.elapsed >= 4f && this.elapsed < 4.5f) {
                    // Fades out over the last 0.5 s: at 4.25 s, alpha is 0.5.
                    alpha = (4.5f - this.elapsed) * 2f;
                } else {
                    if (this.elapsed >= 4.5f) {
                        // At 4.5 s the message is cleared. The rest of this frame still draws the
                        // box, at alpha 0.
                        this.elapsed = 0f;
                        this.message = "";
                    }
                    alpha = 0f;
                }
                this.glyphLayout.setText(this.font34, this.message);
                // The box is as wide as glyphLayout.width plus a margin of 0.05 × Gdx.graphics.getHeight(). It is
                // centered on Gdx.graphics.getWidth() / 2, with its middle at Gdx.graphics.getHeight() / 14.
                final float boxWidth = this.glyphLayout.width + Gdx.graphics.getHeight() * 0.05f;
                // On a 720-pixel-high screen, the box is 36 high and 36 wider than the text.
                final float boxHeight = Gdx.graphics.getHeight() * 0.05f;
                // The batch is ended for the shape passes. Blending is on so the box's alpha can
                // fade it.
                batch.end();
                Gdx.gl.glEnable(GL20.GL_BLEND);
                this.shapes.begin(ShapeRenderer.ShapeType.Filled);
                this.shapes.setColor(0.0f, 0.0f, 0.0f, alpha);
                // getHeight() / 14 is integer division: 720 gives 51, not 51.43.
                this.shapes.rect(Gdx.graphics.getWidth() / 2 - boxWidth / 2f, Gdx.graphics.getHeight() / 14 - boxHeight / 2f, boxWidth, boxHeight);
                this.shapes.end();
                // A second, Line pass draws a gray border on the same rectangle.
                this.shapes.begin(ShapeRenderer.ShapeType.Line);
                this.shapes.setColor(0.5f, 0.5f, 0.5f, alpha);
                this.shapes.rect(Gdx.graphics.getWidth() / 2 - boxWidth / 2f, Gdx.graphics.getHeight() / 14 - boxHeight / 2f, boxWidth, boxHeight);
                this.shapes.end();
                Gdx.gl.glDisable(GL20.GL_BLEND);
                batch.begin();
                // The text's alpha follows the same fade as the box.
                this.font34.setColor(1f, 1f, 1f, alpha);
                this.glyphLayout.setText(this.font34, this.message);
                // Font draw positions mark the top of the text, so adding half its height centers
                // it on the box's middle line.
                this.font34.draw(batch, this.glyphLayout, Gdx.graphics.getWidth() / 2 - this.glyphLayout.width / 2f, Gdx.graphics.getHeight() / 14 + this.glyphLayout.height / 2f);
            }
        }
    }
}
