/*
 * Runs the main menu as a libGDX Screen. show() loads the start textures synchronously and builds
 * one Stage holding a backdrop, twelve menu tiles, the popup layer, a scrolling credits area
 * between two sliding panels, a close button and a fade overlay on top; it then starts looping
 * music. Each render() steps the engine, slides two groups of three tiles out from tiles 0 and 2,
 * and draws the stage. It then polls public static flags to play sounds, slide the backdrop, load
 * or release the credit images, and leave the screen. Leaving fades the overlay, unloads the menu
 * textures and switches to a loading screen or a room screen.
 */
package app.flags;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.engine.Engine;
import app.ui.FadeOverlay;
import app.ui.MenuActor;
import app.ui.MenuButton;
import app.ui.SlidingButton;
import app.ui.SlidingSpriteActor;
import app.ui.BannerActor;

final public class MenuScreen implements Screen {
    public Stage stage;
    public FadeOverlay fade;
    public MenuActor backdrop;
  
    /**
     * Twelve tiles. As render() computes them, indices 3 to 5 slide out from tile 0 and 6 to 8
     * from tile 2.
     */
    public MenuButton[] tiles;
    public int tileCount;
    /**
     * Indexed by owning tile, 0 or 2, so slot 1 is never advanced. Each entry counts how many of
     * that row's three tiles have finished sliding out, from 0 to 3.
     */
    public int[] rowProgress;
    /**
     * Slide fraction per row, from 0 to 1. It moves by 0.1 each frame rather than by delta, so
     * slide speed follows the frame rate.
     */
    public float[] rowTimers;
 
    public SlidingSpriteActor[] creditPanels;
    public SlidingButton[] closeButtons;

    public BannerActor[] creditCards;
    public Table contentTable;
    public Table outerTable;
    public ScrollPane scrollPane;

    public Sound buttonPushSound;
    public Sound slideSound;
  
    /**
     * Only the sign is read. Below zero, the backdrop leaves to the right and the next one enters
     * from the left; above zero, the reverse. Zero leaves the previous slide vectors in place.
     */
    public static int side = -1;
    /**
     * Consumed by the next render(). It is cleared whether or not sound is enabled, so a press
     * made while sound is off never plays later.
     */
    public static boolean buttonSoundPending; 
    /**
     * Starts true, so render() empties the credits table and releases any loaded credit textures
     * every frame until a credits load sets it false.
     */
    public static boolean creditsHidden = true;

    public boolean musicEnabled = true;
    public boolean soundEnabled = true;
    /**
     * Written by render() only: true after credits load, false after they are told to fade out.
     */
    public static boolean creditsOpen;
    public static boolean roomNotice;

    /**
     * Either request starts the exit fade. If both are set, the play branch wins when the fade
     * ends.
     */
    public static boolean playRequested;
    public static boolean roomRequested;
    public static boolean stageSliding;
    public static boolean loadCredits;
    public static boolean unloadCredits;

    /**
     * Never cleared here; once set, render() keeps advancing the fade each frame until the screen
     * switches.
     */
    public boolean exitPending = false;
    /**
     * Working music volume for the fade toward the room screen; it starts equal to the 0.5 set in
     * show().
     */
    public float musicVolume = 0.5f;

    /**
     * finishLoading() blocks until every queued asset is ready, so the textures, sounds and music
     * read later in this method must have been queued before that call. Statics from an earlier
     * menu instance are not reset here.
     */
    @Override
public void show() {
    AssetPaths.loadStartTextures();
    GameApp.assets.finishLoading();

    stage = new Stage();
    fade = new FadeOverlay();

    backdrop = new MenuActor();
    // The backdrop draws with the overlay's ShapeRenderer, so both depend on the one instance that
    // dispose() releases through fade.
    backdrop.shapeRenderer = fade.shapeRenderer;
    stage.addActor(backdrop);

    tileCount = 12;
    tiles = new MenuButton[tileCount];
    for (int tileIndex = 0; tileIndex < tileCount; tileIndex++) {
        // MenuButton ids run from 1 to 12. Tiles 3 to 5 are given tile 0's position vector and 6
        // to 8 tile 2's, the points they slide out from; the rest start at the origin.
        if (tileIndex == 0 || tileIndex == 1 || tileIndex == 2 ||
            tileIndex == 9 || tileIndex == 10 || tileIndex == 11) {
            tiles[tileIndex] = new MenuButton(tileIndex + 1, backdrop.scale,
                    new Vector2(0f, 0f));
        } else if (tileIndex == 3 || tileIndex == 4 || tileIndex == 5) {
            tiles[tileIndex] = new MenuButton(tileIndex + 1, backdrop.scale,
                    tiles[0].position);
        } else if (tileIndex == 6 || tileIndex == 7 || tileIndex == 8) {
            tiles[tileIndex] = new MenuButton(tileIndex + 1, backdrop.scale,
                    tiles[2].position);
        }
        stage.addActor(tiles[tileIndex]);
    }

    // Only the three top tiles are activated; tiles 3 to 8 are driven by slide() and drawn in
    // render().
    tiles[0].activate();
    tiles[1].activate();
    tiles[2].activate();

    // Added after the tiles so popups draw above them.
    stage.addActor(Engine.popupLayer);

    // Apply up to 21 pending unlocks
    for (int achIndex = 0; achIndex < 21; achIndex++) {
        // A return of 0 means nothing is pending. Any other value is a one-based index, hence the
        // -1 for the profile flag and notice. The loop still makes all 21 calls after a 0 comes
        // back.
        int newIdx = Engine.nextPending();
        if (newIdx != 0) {
            Engine.queuePopup(newIdx);
            AssetPaths.saveManager.profile.flags.set(newIdx - 1, true);
            AssetPaths.saveManager.profile.setAchievementNotice(newIdx - 1, true);
        }
    }

    creditPanels = new SlidingSpriteActor[2];
    creditPanels[0] = new SlidingSpriteActor(1);
    creditPanels[1] = new SlidingSpriteActor(2);
    // The stage draws actors in the order they were added. outerTable sits above creditPanels[0] and
    // below creditPanels[1], and fade, added last, covers everything.
    stage.addActor(creditPanels[0]);
    creditPanels[0].activate();

    contentTable = new Table();
    contentTable.setClip(false);
    scrollPane = new ScrollPane(contentTable);
    scrollPane.setFadeScrollBars(true);
    outerTable = new Table();
    // Both sides come from the backdrop height: a height of 1000 gives a 1040 by 625 table. It is
    // centered at 49.5% of creditPanels[0]'s width and 50% of its height, and render() re-centers it
    // every frame because creditPanels[0] moves.
    outerTable.setSize(backdrop.getHeight() * 1.04f, backdrop.getHeight() * 0.625f);
    outerTable.setPosition(creditPanels[0].getX() + creditPanels[0].getWidth() * 0.495f 
                          - outerTable.getWidth() * 0.5f, 
                          creditPanels[0].getY() + creditPanels[0].getHeight() * 0.5f 
                          - outerTable.getHeight() * 0.5f);
    // expand().fill() lets the scroll pane take the whole cell, so the credits scroll inside the
    // fixed size set above.
    outerTable.add(scrollPane).expand().fill();
    outerTable.setName("OuterContainer");
    stage.addActor(outerTable);
    stage.addActor(creditPanels[1]);
    creditPanels[1].activate();

    // Sized from panel 0 and handed that panel's currentPos vector; render() keeps the offset and
    // base size in step as the panel moves.
    closeButtons = new SlidingButton[1];
    closeButtons[0] = new SlidingButton(
        creditPanels[0].scale,
        creditPanels[0].getWidth(),
        creditPanels[0].getHeight(),
        creditPanels[0].currentPos
    );
    stage.addActor(closeButtons[0]);
    closeButtons[0].activate();

    // Only the array exists here; its single card is created in render() when credits load.
    creditCards = new BannerActor[1];

    stage.addActor(fade);

    rowProgress = new int[3];
    rowTimers = new float[3];
    for (int rowIdx = 0; rowIdx < 3; rowIdx++) {
        rowProgress[rowIdx] = 0;
        rowTimers[rowIdx] = 0.0f;
    }

    // get() returns only assets already loaded, so these paths must have been in the queue
    // finished at the top of show().
    buttonPushSound = GameApp.assets.get(AssetPaths.buttonPushSoundPath, Sound.class);
    slideSound = GameApp.assets.get(AssetPaths.slideSoundPath, Sound.class);

    // The storage notice is read only when there is no shop notice, so roomNotice ends true if
    // either holds.
    roomNotice = AssetPaths.saveManager.profile.hasShopNotice();
    if (!roomNotice) {
        roomNotice = AssetPaths.saveManager.profile.hasStorageNotice();
    }

    GameApp.music = GameApp.assets.get(AssetPaths.musicPath, Music.class);
    GameApp.music.setLooping(true);
    GameApp.music.setVolume(0.5f);
    // Music starts only if the stored preference is true; render() re-reads that preference every
    // frame and starts or stops the music to match.
    if (GameApp.preferences.getBoolean("music")) {
        GameApp.music.play();
    }

    Gdx.input.setInputProcessor(stage);
}

/**
 * Order within a frame matters. Tile slides are set before stage.act and draw. The close button
 * and credits table are moved after drawing, so they show at panel 0's new place on the next
 * frame. The credits unload check comes after the load block, which clears its flag.
 */
@Override
public void render(float delta) {
    Gdx.gl.glClearColor(0, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    Engine.update(delta);

    // The loop runs to tileCount, but only rows 0 and 2 act. Row 0 owns tiles 3 to 5, from (0 + 1)
    // * 3, and row 2 owns tiles 6 to 8, from 2 * 3.
    for (int rowIdx = 0; rowIdx < tileCount; rowIdx++) {
        if (rowIdx == 0 || rowIdx == 2) {
            // While the owning tile's on flag is false, its row slides out one tile at a time. The
            // timer climbs 0.1 a frame; at 1 the tile is marked drawn, the timer resets and
            // progress moves on, so the three take about thirty frames.
            if (!tiles[rowIdx].on) {
                if (rowProgress[rowIdx] < 3) {
                    rowTimers[rowIdx] += 0.1f;
                    int spriteIndex;
                    if (rowIdx == 0) {
                        spriteIndex = (rowIdx + 1) * 3 + rowProgress[rowIdx];
                        tiles[spriteIndex].slide(rowTimers[rowIdx]);
                    } else {
                        spriteIndex = rowIdx * 3 + rowProgress[rowIdx];
                        tiles[spriteIndex].slide(rowTimers[rowIdx]);
                    }
                    if (rowTimers[rowIdx] >= 1.0f) {
                        rowTimers[rowIdx] = 0;
                        if (rowIdx == 0) {
                            spriteIndex = (rowIdx + 1) * 3 + rowProgress[rowIdx];
                            tiles[spriteIndex].drawn = true;
                        } else {
                            spriteIndex = rowIdx * 3 + rowProgress[rowIdx];
                            tiles[spriteIndex].drawn = true;
                        }
                        rowProgress[rowIdx]++;
                    }
                } else {
                    // With all three out, the timer is held at 1 so a later retract starts from
                    // full.
                    rowTimers[rowIdx] = 1.0f;   
                }

                // Only one row stays open. The other of rows 0 and 2 steps its timer back 0.1 a
                // frame, slides its three tiles, marks them not drawn, and forces its owning tile
                // on with onSprite. When its timer is spent, its progress returns to 0 for the
                // next opening.
                for (int prevRow = 0; prevRow < 3; prevRow++) {
                    if (prevRow != 1 && prevRow != rowIdx) {
                        if (rowTimers[prevRow] > 0.0f) {
                            rowTimers[prevRow] -= 0.1f;
                            if (prevRow == 0) {
                                tiles[(prevRow + 1) * 3 + 0].slide(rowTimers[prevRow]);
                                tiles[(prevRow + 1) * 3 + 1].slide(rowTimers[prevRow]);
                                tiles[(prevRow + 1) * 3 + 2].slide(rowTimers[prevRow]);
                                tiles[(prevRow + 1) * 3 + 0].drawn = false;
                                tiles[(prevRow + 1) * 3 + 1].drawn = false;
                                tiles[(prevRow + 1) * 3 + 2].drawn = false;
                            } else {
                                tiles[prevRow * 3 + 0].slide(rowTimers[prevRow]);
                                tiles[prevRow * 3 + 1].slide(rowTimers[prevRow]);
                                tiles[prevRow * 3 + 2].slide(rowTimers[prevRow]);
                                tiles[prevRow * 3 + 0].drawn = false;
                                tiles[prevRow * 3 + 1].drawn = false;
                                tiles[prevRow * 3 + 2].drawn = false;
                            }
                            tiles[prevRow].on = true;
                            tiles[prevRow].sprite = tiles[prevRow].onSprite;
                        } else {
                            rowTimers[prevRow] = 0.0f;
                            rowProgress[prevRow] = 0;
                        }
                    }
                }
            } else {
                // When the owning tile is on, the row retracts. All three tiles slide together
                // from one timer, so from 1 they are back in about ten frames; then progress
                // resets.
                if (rowTimers[rowIdx] > 0.0f) {
                    rowTimers[rowIdx] -= 0.1f;
                    if (rowIdx == 0) {
                        tiles[(rowIdx + 1) * 3 + 0].slide(rowTimers[rowIdx]);
                        tiles[(rowIdx + 1) * 3 + 1].slide(rowTimers[rowIdx]);
                        tiles[(rowIdx + 1) * 3 + 2].slide(rowTimers[rowIdx]);
                        tiles[(rowIdx + 1) * 3 + 0].drawn = false;
                        tiles[(rowIdx + 1) * 3 + 1].drawn = false;
                        tiles[(rowIdx + 1) * 3 + 2].drawn = false;
                    } else {
                        tiles[rowIdx * 3 + 0].slide(rowTimers[rowIdx]);
                        tiles[rowIdx * 3 + 1].slide(rowTimers[rowIdx]);
                        tiles[rowIdx * 3 + 2].slide(rowTimers[rowIdx]);
                        tiles[rowIdx * 3 + 0].drawn = false;
                        tiles[rowIdx * 3 + 1].drawn = false;
                        tiles[rowIdx * 3 + 2].drawn = false;
                    }
                } else {
                    rowTimers[rowIdx] = 0.0f;
                    rowProgress[rowIdx] = 0;
                }
            }
        }
    }

    stage.act(delta);
    stage.draw();

    // The button follows panel 0 and sits 0.7 of its icon size inside the panel's far corner.
    // Panel at (100, 50), size 600 by 400, icon 40 by 40 gives (672, 422). baseX and baseY are
    // refreshed after this, so the previous frame's panel size is used.
    closeButtons[0].offset = creditPanels[0].currentPos;
    if (closeButtons[0].icon != null) {
        closeButtons[0].setPosition(
            closeButtons[0].offset.x + closeButtons[0].baseX 
            - 0.7f * closeButtons[0].icon.getWidth(),
            closeButtons[0].offset.y + closeButtons[0].baseY
            - 0.7f * closeButtons[0].icon.getHeight()
        );
    }
    closeButtons[0].baseX = creditPanels[0].getWidth();
    closeButtons[0].baseY = creditPanels[0].getHeight();

    // Same centering as in show(). With panel 0 at x 100 and 1000 wide, and a table 1040 wide, x
    // is 100 + 495 - 520 = 75.
    outerTable.setPosition(creditPanels[0].getX() + 0.495f * creditPanels[0].getWidth()
                          - 0.5f * outerTable.getWidth(),
                          creditPanels[0].getY() + 0.5f * creditPanels[0].getHeight()
                          - 0.5f * outerTable.getHeight());

    // Preferences are read every frame, so a toggle takes effect on the next frame with no
    // callback.
    musicEnabled = GameApp.preferences.getBoolean("music");
    soundEnabled = GameApp.preferences.getBoolean("sound");
    if (buttonSoundPending) {
        if (soundEnabled) {
            buttonPushSound.play();
        }
        buttonSoundPending = false;
    }

    if (musicEnabled) {
        GameApp.music.play();
    } else {
        GameApp.music.stop();
    }

    // While stageSliding is set, the slide vectors are rebuilt every frame, but the sound plays
    // only on a frame that finds the backdrop not yet sliding. With an 800 pixel screen and a 400
    // pixel sprite, start and target x are 200. For side below zero, the current sprite heads to
    // 1200 and the next starts at -400.
    if (stageSliding) {
        if (!backdrop.sliding) {
            if (soundEnabled) {
                slideSound.play();
            }
        }
        backdrop.sliding = true;
        Texture texture = GameApp.assets.get(AssetPaths.nextBuildingImage, Texture.class);
        backdrop.nextSprite = new Sprite(texture);
        backdrop.nextSprite.setSize(
            backdrop.nextSprite.getTexture().getWidth() * backdrop.scale,
            backdrop.nextSprite.getTexture().getHeight() * backdrop.scale
        );
        // getWidth() / 2 is integer division, so a width of 801 still gives 400 before the half
        // sprite width is subtracted.
        float startX = (Gdx.graphics.getWidth() / 2)
                     - backdrop.currentSprite.getWidth() / 2.0f;
        float startY = (Gdx.graphics.getHeight() / 2)
                     - backdrop.currentSprite.getHeight() / 2.0f;
        backdrop.startPos = new Vector2(startX, startY);
        if (side < 0) {
            float offX = Gdx.graphics.getWidth() + backdrop.currentSprite.getWidth();
            float offY = (Gdx.graphics.getHeight() / 2)
                       - backdrop.currentSprite.getHeight() / 2.0f;
            backdrop.slideDirection = new Vector2(offX, offY);
        } else if (side > 0) {
            float offX = -backdrop.currentSprite.getWidth();
            float offY = (Gdx.graphics.getHeight() / 2)
                       - backdrop.currentSprite.getHeight() / 2.0f;
            backdrop.slideDirection = new Vector2(offX, offY);
        }
        backdrop.currentPos = new Vector2(backdrop.startPos);
        if (side < 0) {
            float offX = -backdrop.currentSprite.getWidth();
            float offY = (Gdx.graphics.getHeight() / 2)
                       - backdrop.currentSprite.getHeight() / 2.0f;
            backdrop.nextPosBase = new Vector2(offX, offY);
        } else if (side > 0) {
            float offX = Gdx.graphics.getWidth() + backdrop.currentSprite.getWidth();
            float offY = (Gdx.graphics.getHeight() / 2)
                       - backdrop.currentSprite.getHeight() / 2.0f;
            backdrop.nextPosBase = new Vector2(offX, offY);
        }
        // Positions for the next sprite also use the current sprite's size, not its own.
        float targetX = (Gdx.graphics.getWidth() / 2)
                      - backdrop.currentSprite.getWidth() / 2.0f;
        float targetY = (Gdx.graphics.getHeight() / 2)
                      - backdrop.currentSprite.getHeight() / 2.0f;
        backdrop.nextSlideDirection = new Vector2(targetX, targetY);
        backdrop.nextPos = new Vector2(backdrop.nextPosBase);
    }

    // exitPending stays true from here on; the request flags are cleared only when the screen
    // switches.
    if (playRequested || roomRequested) {
        exitPending = true;
    }

    if (loadCredits) {
        // These paths depend on GameApp.imageFolder at the moment credits load. The unload block
        // below reads the same static paths, so they must not change between loading and
        // unloading.
        AssetPaths.creditBoxImage = "image" + "/" + GameApp.imageFolder + "/credit/CreditBox.png";
        AssetPaths.creditTitleImage = "image" + "/" + GameApp.imageFolder + "/credit/CreditTitle.png";
        AssetPaths.creditImage = "image" + "/" + GameApp.imageFolder + "/credit/Credit.png";
        AssetPaths.closeImage = "image" + "/" + GameApp.imageFolder + "/room/Close.png";

        // finishLoading() blocks this frame until all four textures are ready, which loadSprites()
        // and the get() below need.
        TextureLoader.TextureParameter texParams = new TextureLoader.TextureParameter();
        texParams.minFilter = Texture.TextureFilter.Linear;
        GameApp.assets.load(AssetPaths.creditBoxImage, Texture.class, texParams);
        GameApp.assets.load(AssetPaths.creditTitleImage, Texture.class, texParams);
        GameApp.assets.load(AssetPaths.creditImage, Texture.class, texParams);
        GameApp.assets.load(AssetPaths.closeImage, Texture.class, texParams);
        GameApp.assets.finishLoading();

        creditPanels[0].loadSprites();
        creditPanels[0].fadingIn = true;

        creditPanels[1].loadSprites();
        creditPanels[1].fadingIn = true;

        // A fresh icon is made only in mode 1, sized at 0.9 of the texture times the button scale:
        // a 100 pixel texture at scale 2 gives 180.
        if (closeButtons[0].mode == 1) {
            Texture closeTex = GameApp.assets.get(AssetPaths.closeImage, Texture.class);
            closeButtons[0].icon = new Sprite(closeTex);
            closeButtons[0].icon.setSize(
                0.9f * closeButtons[0].icon.getTexture().getWidth() * closeButtons[0].scale,
                0.9f * closeButtons[0].icon.getTexture().getHeight() * closeButtons[0].scale
            );
        }
        // This uses closeButtons[0].icon whether or not mode was 1, so the icon must already be set
        // here.
        closeButtons[0].setSize(closeButtons[0].icon.getWidth(), closeButtons[0].icon.getHeight());
        // The assignments inside the call also store the size in velocityX and velocityY.
        closeButtons[0].setBounds(0, 0,
                closeButtons[0].buttonWidth = closeButtons[0].getWidth(),
                closeButtons[0].buttonHeight = closeButtons[0].getHeight());
        // Placed at panel 0's current position first; from the next frame render() moves it to the
        // panel's corner.
        closeButtons[0].setPosition(closeButtons[0].offset.x, closeButtons[0].offset.y);

        // Each load adds new cards to contentTable. Only the creditsHidden block empties it, so
        // repeated loads without that block would stack cards.
        for (int cardIndex = 0; cardIndex < creditCards.length; cardIndex++) {
            creditCards[cardIndex] = new BannerActor(cardIndex + 1, backdrop.scale);
            contentTable.add(creditCards[cardIndex]).center();
        }

        loadCredits = false;
        // Cleared before the creditsHidden block further down runs in this same frame, so the
        // credit textures just loaded are not cleared and unloaded at once. It must be set true
        // again to release them.
        creditsHidden = false;
        creditsOpen = true;
    }

    // Only the panel fades are reversed; the credit textures stay loaded until creditsHidden is
    // set true again.
    if (unloadCredits) {
        creditPanels[0].fadingIn = false;
        creditPanels[1].fadingIn = false;

        unloadCredits = false;
        creditsOpen = false;
    }

    // Each unload is guarded by isLoaded() because this runs every frame while the flag is true,
    // and the textures are loaded at most once per opening.
    if (creditsHidden) {
        contentTable.clear();
        if (GameApp.assets.isLoaded(AssetPaths.creditBoxImage)) {
            GameApp.assets.unload(AssetPaths.creditBoxImage);
        }
        if (GameApp.assets.isLoaded(AssetPaths.creditTitleImage)) {
            GameApp.assets.unload(AssetPaths.creditTitleImage);
        }
        if (GameApp.assets.isLoaded(AssetPaths.creditImage)) {
            GameApp.assets.unload(AssetPaths.creditImage);
        }
        if (GameApp.assets.isLoaded(AssetPaths.closeImage)) {
            GameApp.assets.unload(AssetPaths.closeImage);
        }
    }

    if (exitPending) {
        // Assets are unloaded and the screen switched only on the frame this returns true; until
        // then the menu keeps drawing under the overlay.
        if (fade.advanceFade()) {
            // These unloads are unguarded, so each path must still be loaded when the fade ends;
            // only newLogoImage is checked first.
            GameApp.assets.unload(AssetPaths.titleImage);
            GameApp.assets.unload(AssetPaths.buildingImage);
            GameApp.assets.unload(AssetPaths.settingImage);
            GameApp.assets.unload(AssetPaths.profileImageAlt);
            GameApp.assets.unload(AssetPaths.webImageAlt);
            GameApp.assets.unload(AssetPaths.settingOpenedImage);
            GameApp.assets.unload(AssetPaths.webOpenedImage);
            GameApp.assets.unload(AssetPaths.aboutImage);
            GameApp.assets.unload(AssetPaths.soundOnImage);
            GameApp.assets.unload(AssetPaths.soundOffImage);
            GameApp.assets.unload(AssetPaths.musicOnImage);
            GameApp.assets.unload(AssetPaths.musicOffImage);
            GameApp.assets.unload(AssetPaths.facebookImage);
            GameApp.assets.unload(AssetPaths.rateImage);
            GameApp.assets.unload(AssetPaths.twitterImage);
            GameApp.assets.unload(AssetPaths.leftImage);
            GameApp.assets.unload(AssetPaths.rightImage);
            GameApp.assets.unload(AssetPaths.playImage);

            if (GameApp.assets.isLoaded(AssetPaths.newLogoImage)) {
                GameApp.assets.unload(AssetPaths.newLogoImage);
            }
            GameApp.assets.unload(AssetPaths.multiplayerSliderImage);
            GameApp.assets.unload(AssetPaths.multiplayerBalloonImage);
            GameApp.assets.unload(AssetPaths.singleplayerBalloonImage);

            // The play path leaves the music loaded for the loading screen; the room path stops
            // and unloads it before switching.
            if (playRequested) {
                playRequested = false;
                System.gc();
                ((Game) Gdx.app.getApplicationListener()).setScreen(
                    new LoadingScreen(true)
                );
            } else if (roomRequested) {
                roomRequested = false;
                GameApp.music.stop();
                GameApp.assets.unload(AssetPaths.musicPath);
                System.gc();
                ((Game) Gdx.app.getApplicationListener()).setScreen(
                    new RoomScreen(1)
                );
            }
        }

        // After a switch the request flag is already false, so the method returns. During the room
        // fade, volume drops 0.05 a frame and clamps at 0, so from 0.5 it is silent after ten
        // frames.
        if (!roomRequested) {
            return;
        } else {
            musicVolume = musicVolume - 0.05f;
            if (musicVolume <= 0.0f) {
                musicVolume = 0.0f;
            }
            GameApp.music.setVolume(musicVolume);
        }
    }
}

    /**
     * Stage.dispose() clears its actors without disposing them, so each actor group is released by
     * hand here.
     */
    @Override
    public void dispose() {
        // fade's shapeRenderer is also the backdrop's, as assigned in show(). Game.setScreen
        // calls hide(), which frees them here, as every switch builds a new menu.
        stage.dispose();
        fade.shapeRenderer.dispose();
        backdrop.dispose();

        for (int tileIndex = 0; tileIndex < tiles.length; tileIndex++) {
            tiles[tileIndex].dispose();
        }
        for (int btnIndex = 0; btnIndex < creditPanels.length; btnIndex++) {
            creditPanels[btnIndex].dispose();
        }
        for (int pntIndex = 0; pntIndex < closeButtons.length; pntIndex++) {
            closeButtons[pntIndex].dispose();
        }
        if (creditCards != null) { 
            for(int cardIndex = 0; cardIndex < creditCards.length; cardIndex++) {
                BannerActor card = creditCards[cardIndex];
            }
        }
    }

    /**
     * Empty: neither the stage viewport nor the sizes set in show() change when the window does.
     */
    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Every hide disposes this instance. Showing it again relies on show() building new actors,
     * while the static flags keep their values.
     */
    @Override
    public void hide() {
        dispose();
    }
}
