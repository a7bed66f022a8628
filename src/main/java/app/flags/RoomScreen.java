/*
 * Runs a room screen whose three sliding panels (shop, storage and achievements) sit on one libGDX
 * Stage beside the room art, five badges, the popup layer and a black curtain. Other actors raise
 * public static flags, and render reads each one every frame, clears it and acts on it. A panel
 * fills over several frames through loadStep: 0 clears and queues textures, 1 waits for the asset
 * manager, 2 builds buttons and 3 finishes. Choosing items runs a similar confirmStep machine that
 * prices the choice and previews it on the boy. The static button arrays, category, chosenNumbers
 * and the button counts share one numbering that maps buttons to catalog and profile rows. Exiting
 * fades the music and the curtain, then switches screen according to roomNumber.
 */
package app.flags;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.asset.GameState;
import app.engine.Engine;
import app.ui.BoardCellActor;
import app.ui.FadeOverlay;
import app.ui.LevelBadge;
import app.ui.LevelButton;
import app.ui.LevelMarker;
import app.ui.LevelNode;
import app.ui.RoomUi;
import app.ui.ScoreHud;
import app.ui.SlidingPanel;
import app.ui.UpgradePanel;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

/**
 * A libGDX Screen that builds everything in show and frees it in dispose, which hide calls. The
 * statics outlive any one instance, so show has to reset the flags and counters it depends on.
 */
public final class RoomScreen implements Screen {
    /**
     * Slots 0 to 4 hold the fixed tab placeholders; dynamic buttons follow from index
     * placeholderCount.
     */
    public static BoardCellActor[] shopItemButtons;
    /**
     * Storage buttons, laid out like the shop array. Slots 0 to 4 hold the placeholders made in
     * show, and buttons built while loading start at index placeholderCount. There are 100 slots.
     */
    public static LevelNode[] storageItemButtons;
    /**
     * Achievement markers. Index 0 holds the placeholder made in show, and markers built while
     * loading start at index placeholderCount, which is 1 for this panel.
     */
    public static LevelMarker[] achievementMarkers;
    /**
     * Cleared when a panel close completes at loadStep 3.
     */
    public static boolean busy;
    /**
     * Together with inStorage and inAchievement, this picks which branch of the loading and
     * confirm machines runs. The checks go in the order shop, storage, achievement, so only the
     * first true flag counts.
     */
    public static boolean inShop;
    public static boolean inStorage;
    public static boolean inAchievement;
    /**
     * A one-shot request for the button sound. It is cleared at the top of render and plays only
     * when soundOn is set.
     */
    public static boolean buttonSoundPending;
    /**
     * Turns on isExiting at the end of render. show resets it, and so does the end of the fade.
     */
    public static boolean exitRequested;
    /**
     * Open requests are one-shot: each is cleared in the same frame it is handled, which also
     * starts that panel's loading.
     */
    public static boolean openShopRequested;
    public static boolean openStorageRequested;
    public static boolean openAchievementsRequested;
    /**
     * Close flags stay raised until loadStep reaches 3. A close asked for during loading is
     * retried every frame until the load finishes.
     */
    public static boolean closeShopFlag;
    public static boolean closeStorageFlag;
    public static boolean closeAchievementFlag;
    /**
     * Gates the per-frame loading machine. Opening a panel sets it, and the machine clears it at
     * step 3, as does any close.
     */
    public static boolean isLoadingData;
    /**
     * Gates the confirm machine, which clears it once confirmStep reaches 3.
     */
    public static boolean confirming;
    /**
     * When raised, render calls resetSelection, and resetSelection clears the flag again.
     */
    public static boolean resetRequested;
    /**
     * Badge flags for the three panel buttons. They are read from the profile in show and again
     * after any panel closes.
     */
    public static boolean shopNotice;
    public static boolean storageNotice;
    public static boolean achievementNotice;
    /**
     * Per-tab "new item" flags. The shop array is sized by catalog groups and the storage array by
     * profile groups, and each is refreshed at loading step 0.
     */
    public static boolean[] shopTabNotices;
    public static boolean[] storageTabNotices;
    /**
     * A one-shot purchase request for the current category and chosenNumbers, handled after the
     * confirm machine in the same frame.
     */
    public static boolean buyRequested;
    /**
     * A one-shot request to equip the chosen storage items for the current category.
     */
    public static boolean equipRequested;
    public static boolean claimSoundPending;
    /**
     * Loading stage of the open panel, from 0 to 3. Other code waits for 3: the close handlers and
     * the button-repositioning loop.
     */
    public static int loadStep;
    /**
     * Stage of the confirm machine, from 0 to 3. Loading sets it to 3 when it finishes.
     */
    public static int confirmStep;
    /**
     * The tab shown in the shop or storage panel. Loading maps 1 to hair/eye, 2 to cloth/shoe, 3
     * to power-ups, 4 to upgrades and 5 to stages. Opening shop or storage resets it to 1.
     */
    public static int category;
    /**
     * The price shown for the current choice. The buy handler checks coins against it and
     * subtracts it.
     */
    public static int totalPrice;
    /**
     * In confirm step 0, buttons of this group are deselected unless their number is the chosen
     * one. Loading resets it to 0.
     */
    public static int selectedGroup;
    /**
     * Six entries, one per group, or one per power-up digit in storage. A -1 means nothing is
     * chosen.
     */
    public static int[] chosenNumbers;
    /**
     * Power-up units to buy. It starts at 1 on confirm and drops to 0 when nothing more can be
     * bought.
     */
    public static int purchaseQuantity;
    /**
     * Power-up units still allowed: the catalog maximum minus the profile count.
     */
    public static int maxPurchaseQuantity;
    /**
     * A pending change to purchaseQuantity. It is applied once in render and then cleared back to
     * 0.
     */
    public static int quantityDelta;
    /**
     * Three scroll offsets, all zeroed at loading step 0.
     */
    public static float[] scrollOffsets;
    public static float dragAnchorX;
    /**
     * Index of the first dynamically built button: 5 for shop and storage, 1 for achievements. It
     * is reset on every panel open, because show leaves it at 1.
     */
    public static int placeholderCount;
    /**
     * Number of non-item buttons at the start of the dynamic range, set per category at loading
     * step 2.
     */
    public static int controlButtonCount;
    /**
     * Number of dynamic buttons, controls included. Loops run from placeholderCount to
     * placeholderCount + dynamicButtonCount - 1.
     */
    public static int dynamicButtonCount;
    /**
     * A message waiting to be shown on the open panel. The empty string means none.
     */
    public static String pendingMessage;
    /**
     * Set once exitRequested is seen. From then on each frame lowers the music and advances the
     * curtain until the screen switches.
     */
    public boolean isExiting;
    /**
     * Read once in show, and it gates only the button and slide sounds. Other sounds read the
     * preference each time they play.
     */
    public boolean soundOn;
    public Sound buttonPushSound;
    public Sound slideSound;
    public Sound buySound;
    public Sound claimSound;
    public Sound itemSelectSound;
    public RoomUi roomUi;
    public LevelBadge[] buttons;
    public UpgradePanel shopUi;
    public ScoreHud storageUi;
    public SlidingPanel achievementUi;
    public LevelButton[] achievementButtons;
    public FadeOverlay fade;
    public Stage stage;
    public Table shopTable;
    public Table shopSecondTable;
    public Table storageTable;
    public Table shopItems;
    public Table shopSecondItems;
    public Table storageItems;
    public ScrollPane shopScrollPanel;
    public ScrollPane shopSecondScrollPanel;
    public ScrollPane storageScrollPanel;
    public Table achievementTable;
    public Table achievementGrid;
    public ScrollPane achievementScrollPanel;
    /**
     * Music volume during the exit fade. It starts at 0.5, the level show plays the music at, and
     * drops 0.05 per frame.
     */
    public float bgmVolume = 0.5f;
    /**
     * Chooses where the exit goes: 1 leads to a new menu screen, 2 to Engine.currentScreen.
     */
    public final int roomNumber;

    /**
     * Stores only the room number. The stage, panels, sounds and buttons are all built in show.
     */
    public RoomScreen(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    /**
     * Builds the whole screen. It loads textures synchronously, then adds actors in draw order,
     * gets the sounds, builds the three panels with their scroll tables, creates placeholder
     * buttons, resets the shared statics, starts the music and routes input to the stage.
     */
    @Override
    public final void show() {
        // Queues the start textures that loadRoomTextures builds on.
        AssetPaths.loadStartTextures();
        // The room's own art, sounds and music, and the standby boy, which nothing else loads on
        // the way from the menu; loadRoomTextures needs loadStartTextures to have run first.
        AssetPaths.loadRoomTextures();
        // Blocks until every queued asset is loaded, so the assets.get calls for sounds and music
        // below can succeed.
        GameApp.assets.finishLoading();
        // scene2d draws root actors in the order they are added. The room UI goes first as the
        // backdrop, and later actors draw over it.
        stage = new Stage();
        fade = new FadeOverlay();
        fade.setName("BlackCurtain");
        roomUi = new RoomUi();
        roomUi.setName("RoomScreenUI");
        stage.addActor(roomUi);

        // Five badges numbered 1 to 5, all sized with the room UI's scale.
        buttons = new LevelBadge[5];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new LevelBadge(i + 1, roomUi.scale);
            buttons[i].setName("RoomScreenButton");
            stage.addActor(buttons[i]);
        }

        // The popup layer and the curtain draw over the room UI and badges. The panels, tables and
        // placeholders added later draw after them.
        stage.addActor(Engine.popupLayer);
        stage.addActor(fade);

        buttonPushSound = GameApp.assets.get(Sound.class, AssetPaths.buttonPushSoundPath);
        slideSound = GameApp.assets.get(Sound.class, AssetPaths.slideSoundPath);
        buySound = GameApp.assets.get(Sound.class, AssetPaths.buySoundPath);
        claimSound = GameApp.assets.get(Sound.class, AssetPaths.claimSoundPath);
        itemSelectSound = GameApp.assets.get(Sound.class, AssetPaths.itemSelectSoundPath);

        GameApp.preferences.getBoolean("music");
        soundOn = GameApp.preferences.getBoolean("sound");

        // The shop panel borrows the curtain's shape renderer, and the other panels reuse shopUi's
        // fonts and shapes. dispose therefore frees those once, through shopUi and fade.
        shopUi = new UpgradePanel(roomUi.scale);
        shopUi.setName("RoomScreenShopUI");
        shopUi.shapes = fade.shapeRenderer;
        stage.addActor(shopUi);

        storageUi = new ScoreHud(roomUi.scale);
        storageUi.setName("RoomScreenStorageUI");
        storageUi.font = shopUi.font20;
        storageUi.smallFont = shopUi.font34;
        storageUi.shapeRenderer = shopUi.shapes;
        stage.addActor(storageUi);

        achievementUi = new SlidingPanel(roomUi.scale);
        achievementUi.setName("RoomScreenAchievementUI");
        achievementUi.loadingFont = shopUi.font20;
        stage.addActor(achievementUi);

        // Each item list is a Table inside a ScrollPane. Shop lists scroll only sideways, because
        // disableY is true and disableX is false.
        shopItems = new Table();
        shopScrollPanel = new ScrollPane(shopItems);
        shopScrollPanel.disableX = false;
        shopScrollPanel.disableY = true;
        shopScrollPanel.needsLayout = true;

        shopTable = new Table();
        // The first rack is 51.5% by 30% of the shop panel, centred at 66.5% across and 55.5% up.
        // For a 1000 by 600 panel at the origin it is 515 by 180, placed at x 407.5 and y 243.
        shopTable.setSize(shopUi.getWidth() * 0.515f, shopUi.getHeight() * 0.3f);
        shopTable.setPosition(shopUi.getWidth() * 0.665f + shopUi.getX() - shopTable.getWidth() * 0.5f,
                shopUi.getHeight() * 0.555f + shopUi.getY() - shopTable.getHeight() * 0.5f);
        Cell shopCell = shopTable.add(shopScrollPanel);
        shopCell.expand();
        shopCell.fill();
        shopTable.setName("RackTable1");

        stage.addActor(shopTable);

        shopSecondItems = new Table();
        shopSecondScrollPanel = new ScrollPane(shopSecondItems);
        shopSecondScrollPanel.disableX = false;
        shopSecondScrollPanel.disableY = true;
        shopSecondScrollPanel.needsLayout = true;

        // The second rack has the same size and is centred lower, at 21.7% of the panel height. It
        // holds eyes or shoes, below the hairs or cloths.
        shopSecondTable = new Table();
        shopSecondTable.setSize(shopUi.getWidth() * 0.515f, shopUi.getHeight() * 0.3f);
        shopSecondTable.setPosition(shopUi.getWidth() * 0.665f + shopUi.getX() - shopSecondTable.getWidth() * 0.5f,
                shopUi.getHeight() * 0.217f + shopUi.getY() - shopSecondTable.getHeight() * 0.5f);
        // Unlike the first rack, this cell expands without fill, so the pane keeps its own
        // preferred size inside the cell.
        shopSecondTable.add(shopSecondScrollPanel).expand();
        shopSecondTable.setName("RackTable2");

        stage.addActor(shopSecondTable);

        storageItems = new Table();
        storageScrollPanel = new ScrollPane(storageItems);
        storageScrollPanel.disableX = false;
        storageScrollPanel.disableY = true;
        storageScrollPanel.needsLayout = true;

        // The storage rack is 85.1% by 63% of the storage panel, centred at 50% across and 46% up.
        // The reposition loop later parks it off-screen for every category except stages.
        storageTable = new Table();
        storageTable.setSize(storageUi.getWidth() * 0.851f, storageUi.getHeight() * 0.63f);
        storageTable.setPosition(storageUi.getWidth() * 0.5f + storageUi.getX() - storageTable.getWidth() * 0.5f,
                storageUi.getHeight() * 0.46f + storageUi.getY() - storageTable.getHeight() * 0.5f);
        storageTable.add(storageScrollPanel).expand();
        storageTable.setName("RackTable3");

        stage.addActor(storageTable);

        // Achievements scroll only vertically, one row per achievement.
        achievementGrid = new Table();
        achievementScrollPanel = new ScrollPane(achievementGrid);
        achievementScrollPanel.disableX = true;
        achievementScrollPanel.disableY = false;
        achievementScrollPanel.needsLayout = true;

        achievementTable = new Table();
        achievementTable.setSize(achievementUi.getWidth() * 0.9f, achievementUi.getHeight() * 0.8f);
        achievementTable.setPosition(achievementUi.getWidth() / 2.0f + achievementUi.getX() - achievementTable.getWidth() / 2.0f,
                achievementUi.getHeight() * 0.48f + achievementUi.getY() - achievementTable.getHeight() / 2.0f);
        Cell achievementCell = achievementTable.add(achievementScrollPanel);
        achievementCell.expand();
        achievementCell.fill();
        achievementTable.setName("AchievementTable");

        stage.addActor(achievementTable);

        // 100 slots. The five category-0 placeholders are numbered 1 to 5 and parked at -10000 so
        // they are not seen. Loading uses slots 1 to 4 as the tab buttons.
        shopItemButtons = new BoardCellActor[100];
        placeholderCount = 5;
        for (int i = 0; i < placeholderCount; i++) {
            shopItemButtons[i] = new BoardCellActor(0, i + 1, roomUi.scale, shopUi.startPos, shopUi.getWidth(), shopUi.getHeight());
            shopItemButtons[i].setName("RoomScreenShopDefaultButton");
            shopItemButtons[i].setPosition(-10000.0f, -10000.0f);
            stage.addActor(shopItemButtons[i]);
        }

        storageItemButtons = new LevelNode[100];
        // Set again to 5 because the storage placeholders use the same count.
        placeholderCount = 5;
        for (int i = 0; i < placeholderCount; i++) {
            storageItemButtons[i] = new LevelNode(0, i + 1, roomUi.scale, storageUi.startPos, storageUi.getWidth(), storageUi.getHeight());
            storageItemButtons[i].setName("RoomScreenStorageDefaultButton");
            storageItemButtons[i].setPosition(-10000.0f, -10000.0f);
            stage.addActor(storageItemButtons[i]);
        }

        achievementMarkers = new LevelMarker[100];
        // After show this leaves placeholderCount at 1, so opening shop or storage must set it
        // back to 5.
        placeholderCount = 1;
        for (int i = 0; i < placeholderCount; i++) {
            // The single achievement placeholder is numbered 1 and takes the storage panel's
            // position and size.
            achievementMarkers[i] = new LevelMarker(i + 1, 0, roomUi.scale, storageUi.startPos, storageUi.getWidth(), storageUi.getHeight());
            achievementMarkers[i].setName("RoomScreenAchievementDefaultButton");
            achievementMarkers[i].setPosition(-10000.0f, -10000.0f);
            stage.addActor(achievementMarkers[i]);
        }

        // The statics keep their values from any previous room screen, so several request flags
        // and counters are cleared here before this screen starts.
        exitRequested = false;
        openShopRequested = false;
        openStorageRequested = false;
        closeShopFlag = false;
        closeStorageFlag = false;
        resetRequested = false;
        totalPrice = 0;
        dynamicButtonCount = 0;
        // Three scroll offsets, zeroed again at each loading step 0.
        scrollOffsets = new float[3];
        dragAnchorX = 1.0E8f;
        // Six entries, enough for the six power-up digits used in storage.
        chosenNumbers = new int[6];
        busy = false;
        // The empty string means no message. render checks it every frame.
        pendingMessage = "";

        // Starting badge state for the shop, storage and achievement buttons, read from the saved
        // profile.
        shopNotice = AssetPaths.saveManager.profile.hasShopNotice();
        storageNotice = AssetPaths.saveManager.profile.hasStorageNotice();
        achievementNotice = AssetPaths.saveManager.profile.hasAchievementNotice();

        // shopTabNotices has one entry per item-table group, and storageTabNotices one per storage group.
        shopTabNotices = new boolean[AssetPaths.itemTable.catalog.itemCounts.length];
        for (int tableIndex = 0; tableIndex < shopTabNotices.length; tableIndex++) {
            shopTabNotices[tableIndex] = AssetPaths.saveManager.profile.hasNewShopItem(tableIndex);
        }

        storageTabNotices = new boolean[AssetPaths.saveManager.profile.counts.length];
        for (int tableIndex = 0; tableIndex < storageTabNotices.length; tableIndex++) {
            storageTabNotices[tableIndex] = AssetPaths.saveManager.profile.hasNewStorageItem(tableIndex);
        }

        // Starts the room music on a loop at 0.5, the same level bgmVolume starts from, so the
        // exit fade begins at the playing volume.
        if (GameApp.preferences.getBoolean("music")) {
            GameApp.music = GameApp.assets.get(Music.class, AssetPaths.roomMusicPath);
            GameApp.music.setLooping(true);
            GameApp.music.setVolume(0.5f);
            GameApp.music.play();
        }

        // From here on the stage receives touches, so its actors can start raising the static
        // request flags.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public final void pause() {

    }

    /**
     * The screen is freed as soon as the game switches away from it, so it cannot be shown again
     * without new resources.
     */
    @Override
    public final void hide() {
        dispose();
    }

    @Override
    public final void resize(int width, int height) {

    }

    /**
     * One frame. It plays pending sounds, updates the engine, handles panel opens and closes,
     * advances the loading and confirm machines, applies quantity, reset, message, buy, equip and
     * claim requests, repositions buttons, runs the exit fade, then acts and draws the stage. A
     * flag raised during stage.act is handled on the next frame.
     */
    @Override
    public final void render(float delta) {
        // Clears the frame to opaque black before anything is drawn.
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // sound
        if (buttonSoundPending) {
            buttonSoundPending = false;
            if (soundOn) {
                buttonPushSound.play();
            }
        }

        // The engine updates before the panel logic, so entries it queues this frame are picked up
        // by nextPending in a close handled below.
        Engine.update(delta);

        // show shop UI
        if (openShopRequested) {
            openShopRequested = false;
            if (soundOn) {
                slideSound.play();
            }
            // Reset because opening achievements sets placeholderCount to 1.
            placeholderCount = 5;
            // Shows the current coins, zeroes the price and slides the panel in.
            shopUi.setCoins(AssetPaths.saveManager.getProfile().getCoins());
            shopUi.setTotalPrice(0);
            shopUi.setShown(true);

            // With placeholderCount at 5, i runs from 1 to 4. The first pass starts loading at
            // category 1. Passes 2 to 4 clear the highlight on those tab placeholders, and loading
            // step 2 then highlights the active tab.
            for (int i = 1; i < placeholderCount; i++) {
                if (i == 1) {
                    isLoadingData = true;
                    loadStep = 0;
                    category = 1;
                } else {
                    shopItemButtons[i].selectAlternate(false);
                }
            }
        }

        // hide shop UI
        if (closeShopFlag) {
            // A close needs the load to have reached step 3. Before that the flag stays raised,
            // and the whole block is retried next frame.
            if (loadStep == 3) {
                closeShopFlag = false;
                busy = false;
            }

            // Runs once, in the frame the close goes through. It hides the panel and empties all
            // three item tables, because storage also fills the shop racks.
            if (!closeShopFlag) {
                if (soundOn) {
                    slideSound.play();
                }
                isLoadingData = false;
                shopUi.setShown(false);
                shopItems.clearChildren();
                shopSecondItems.clearChildren();
                storageItems.clearChildren();

                // Drains Engine.nextPending until it returns 0. For each stage number n it queues
                // a popup and marks flags[n-1] and achievement notice n-1. For example, 3 followed
                // by 0 marks index 2 only.
                int unlockedStage = -1;
                while (unlockedStage != 0) {
                    unlockedStage = Engine.nextPending();
                    if (unlockedStage != 0) {
                        Engine.queuePopup(unlockedStage);
                        GameState data = AssetPaths.saveManager.getProfile();
                        int stageIndex = unlockedStage - 1;
                        data.flags.set(stageIndex, Boolean.TRUE);
                        AssetPaths.saveManager.getProfile().setAchievementNotice(stageIndex, true);
                    }
                }
                // Recomputed after the drain, so a newly marked achievement notice shows on the
                // badge at once.
                shopNotice = AssetPaths.saveManager.getProfile().hasShopNotice();
                storageNotice = AssetPaths.saveManager.getProfile().hasStorageNotice();
                achievementNotice = AssetPaths.saveManager.getProfile().hasAchievementNotice();
                // Puts the preview back to the equipped parts before the room UI is refreshed,
                // then writes the profile to storage.
                resetSelection();
                roomUi.refresh();
                AssetPaths.saveManager.save();
            }
        }

        // show storage UI
        if (openStorageRequested) {
            openStorageRequested = false;
            if (soundOn) {
                slideSound.play();
            }
            // Reset because an achievements open leaves placeholderCount at 1. Storage otherwise
            // opens like the shop: category 1, tabs 2 to 4 unhighlighted, loading from step 0.
            placeholderCount = 5;
            storageUi.setCoins(AssetPaths.saveManager.getProfile().getCoins());
            storageUi.setShown(true);

            for (int i = 1; i < placeholderCount; i++) {
                if (i == 1) {
                    isLoadingData = true;
                    loadStep = 0;
                    category = 1;
                } else {
                    storageItemButtons[i].selectAlternate(false);
                }
            }
        }

        // hide storage UI
        if (closeStorageFlag) {
            if (loadStep == 3) {
                closeStorageFlag = false;
                busy = false;
            }

            if (!closeStorageFlag) {
                if (soundOn) {
                    slideSound.play();
                }
                // Closing storage clears the same three tables, because storage reuses the shop
                // racks for hair/eye and cloth/shoe.
                isLoadingData = false;
                storageUi.setShown(false);
                shopItems.clearChildren();
                shopSecondItems.clearChildren();
                storageItems.clearChildren();

                int unlockedStage = -1;
                while (unlockedStage != 0) {
                    unlockedStage = Engine.nextPending();
                    if (unlockedStage != 0) {
                        Engine.queuePopup(unlockedStage);
                        GameState data = AssetPaths.saveManager.getProfile();
                        int stageIndex = unlockedStage - 1;
                        data.flags.set(stageIndex, Boolean.TRUE);
                        AssetPaths.saveManager.getProfile().setAchievementNotice(stageIndex, true);
                    }
                }
                shopNotice = AssetPaths.saveManager.getProfile().hasShopNotice();
                storageNotice = AssetPaths.saveManager.getProfile().hasStorageNotice();
                achievementNotice = AssetPaths.saveManager.getProfile().hasAchievementNotice();
                resetSelection();
                roomUi.refresh();
                AssetPaths.saveManager.save();
            }
        }

        // show achievement UI
        if (openAchievementsRequested) {
            openAchievementsRequested = false;
            if (soundOn) {
                slideSound.play();
            }
            // Achievements keep one placeholder, so markers start at index 1. Opening clears
            // notices 0 to 20, and the badge takes that into account when it is recomputed on
            // close.
            placeholderCount = 1;
            loadStep = 0;
            isLoadingData = true;
            achievementUi.setShown(true);

            // 21 achievements
            for (int i = 0; i < 21; i++) {
                AssetPaths.saveManager.getProfile().setAchievementNotice(i, false);
            }
        }

        // hide achievement UI
        if (closeAchievementFlag) {
            if (loadStep == 3) {
                closeAchievementFlag = false;
                busy = false;
            }

            // The achievement close drains pending unlocks like the others. It then empties the
            // grid and frees the achievement textures, without calling resetSelection.
            if (!closeAchievementFlag) {
                if (soundOn) {
                    slideSound.play();
                }
                isLoadingData = false;
                achievementUi.setShown(false);

                int unlockedStage = -1;
                while (unlockedStage != 0) {
                    unlockedStage = Engine.nextPending();
                    if (unlockedStage != 0) {
                        Engine.queuePopup(unlockedStage);
                        GameState data = AssetPaths.saveManager.getProfile();
                        int stageIndex = unlockedStage - 1;
                        data.flags.set(stageIndex, Boolean.TRUE);
                        AssetPaths.saveManager.getProfile().setAchievementNotice(stageIndex, true);
                    }
                }
                shopNotice = AssetPaths.saveManager.getProfile().hasShopNotice();
                storageNotice = AssetPaths.saveManager.getProfile().hasStorageNotice();
                achievementNotice = AssetPaths.saveManager.getProfile().hasAchievementNotice();
                achievementGrid.clearChildren();

                AssetPaths.disposeAchievementTextures();
                AssetPaths.saveManager.save();
            }
        }

        // The machine advances at most one step per frame. Step 1 repeats until the asset manager
        // reports the queue done, so the screen keeps drawing while textures stream in.
        if (isLoadingData) {

            // shop UI data loading
            if (inShop) {
                // Shop loading. Step 0 drops the old buttons and textures and queues the new
                // category's textures, step 1 waits, step 2 builds and places the buttons, and
                // step 3 ends loading.
                switch (loadStep) {
                    case 0:
                        dynamicButtonCount = 0;
                        scrollOffsets[0] = 0.0f;
                        scrollOffsets[1] = 0.0f;
                        scrollOffsets[2] = 0.0f;
                        purchaseQuantity = 0;
                        maxPurchaseQuantity = 0;
                        quantityDelta = 0;
                        // Zeroing the quantity, its limit and the pending delta stops a previous
                        // power-up choice from affecting the new tab.
                        selectedGroup = 0;

                        shopItems.clearChildren();
                        shopSecondItems.clearChildren();
                        storageItems.clearChildren();

                        // All five shop texture sets are freed before one is queued below, so only
                        // the current category's set stays loaded.
                        AssetPaths.disposeHairEyeShopTextures();
                        AssetPaths.disposeClothShoeShopTextures();
                        AssetPaths.disposePowerUpShopTextures();
                        AssetPaths.disposeUpgradeShopTextures();
                        AssetPaths.disposeStageShopTextures();

                        // Scans root actors by index and removes the old dynamic shop buttons by
                        // name. After a removal, i and size both go down, so the actor that moved
                        // into slot i is checked next. For example, with [A, Btn, C], removing Btn
                        // at 1 brings C into 1, and C is checked next.
                        int size = stage.getActors().size;
                        for (int i = 0; i < size; i++) {
                            Actor actor = stage.getActors().get(i);
                            if (actor.getName().contains("RoomScreenShopButton")
                                    || actor.getName().contains("RoomScreenShopCategoryButton")) {
                                Group group = actor.getParent();
                                if (group != null) {
                                    group.removeActor(actor, true);
                                }

                                --i;
                                --size;
                            }
                        }

                        resetSelection();
                        // Redraws preview parts 0 to 7 after resetSelection has restored the
                        // equipped parts.
                        for (int j = 0; j < 8; j++) {
                            shopUi.refreshPart(j);
                        }

                        // Only categories 1 to 5 queue textures. Step 1 still waits on the asset
                        // manager whatever was queued.
                        if (category == 1) {
                            AssetPaths.loadHairEyeShopTextures();
                        } else if (category == 2) {
                            AssetPaths.loadClothShoeShopTextures();
                        } else if (category == 3) {
                            AssetPaths.loadPowerUpShopTextures();
                        } else if (category == 4) {
                            AssetPaths.loadUpgradeShopTextures();
                        } else if (category == 5) {
                            AssetPaths.loadStageShopTextures();
                        }

                        // Refreshes each shop tab's "new" flag from the profile.
                        for (int j = 0; j < shopTabNotices.length; ++j) {
                            shopTabNotices[j] = AssetPaths.saveManager.getProfile().hasNewShopItem(j);
                        }

                        ++loadStep;
                        break;
                    case 1:
                        // AssetManager.update loads a slice and returns true only when nothing is
                        // left in the queue.
                        if (GameApp.assets.update()) {
                            ++loadStep;
                        }
                        break;
                    case 2:
                        // Step 2 shows the tab and sets the control and dynamic counts. Hair/eye
                        // and cloth/shoe also work out chosenNumbers from the equipped ids.
                        if (category == 1) {
                            shopUi.showHairAndEyeTab();
                            // controlButtonCount counts the non-item buttons placed before the
                            // items in the dynamic range. Button numbers start at 1, so an item's
                            // number is controlButtonCount plus its 1-based position. Example:
                            // 4 hairs and 3 eyes give dynamicButtonCount 9, with hairs numbered 3 to
                            // 6 and eyes 7 to 9.
                            controlButtonCount = 2;
                            dynamicButtonCount = 2 + AssetPaths.itemTable.getCatalog().getCount(0)
                                    + AssetPaths.itemTable.getCatalog().getCount(1);
                            // chosenNumbers holds the chosen button number for each group, or -1
                            // for none. With 4 hairs, an equipped hair 2 and eye 1 give 4 and 7.
                            chosenNumbers[0] = controlButtonCount + AssetPaths.saveManager.getProfile().getEquipped(0);
                            chosenNumbers[1] = controlButtonCount + AssetPaths.itemTable.getCatalog().getCount(0)
                                    + AssetPaths.saveManager.getProfile().getEquipped(1);
                        } else if (category == 2) {
                            shopUi.showClothAndShoeTab();
                            controlButtonCount = 2;
                            dynamicButtonCount = 2 + AssetPaths.itemTable.getCatalog().getCount(2)
                                    + AssetPaths.itemTable.getCatalog().getCount(3);
                            // Equipped id 0 means no cloth, which becomes -1 so nothing is chosen.
                            // Shoes below follow the same rule.
                            if (AssetPaths.saveManager.getProfile().getEquipped(2) == 0) {
                                chosenNumbers[0] = -1;
                            } else {
                                chosenNumbers[0] = controlButtonCount + AssetPaths.saveManager.getProfile().getEquipped(2);
                            }

                            if (AssetPaths.saveManager.getProfile().getEquipped(3) == 0) {
                                chosenNumbers[1] = -1;
                            } else {
                                chosenNumbers[1] = controlButtonCount + AssetPaths.itemTable.getCatalog().getCount(2)
                                        + AssetPaths.saveManager.getProfile().getEquipped(3);
                            }
                        } else if (category == 3) {
                            shopUi.showPowerUpTab();
                            // Three control buttons. The ones at placeholderCount + 1 and + 2
                            // change their sprites as purchaseQuantity reaches 1 or the limit.
                            controlButtonCount = 3;
                            dynamicButtonCount = 3 + AssetPaths.itemTable.getCatalog().getCount(4);
                        } else if (category == 4) {
                            shopUi.showUpgradeTab();
                            // Upgrades and stages have one control button ahead of their items.
                            controlButtonCount = 1;
                            dynamicButtonCount = 1 + AssetPaths.itemTable.getCatalog().getCount(5);
                        } else if (category == 5) {
                            shopUi.showStageTab();
                            controlButtonCount = 1;
                            dynamicButtonCount = 1 + AssetPaths.itemTable.getCatalog().getCount(6);
                        }

                        // Dynamic buttons start at index placeholderCount, after the fixed tab
                        // buttons. The array holds 100 entries, which bounds placeholderCount +
                        // dynamicButtonCount. The button number is iter + 1 - placeholderCount.
                        for (int iter = placeholderCount; iter < placeholderCount + dynamicButtonCount; ++iter) {
                            // Controls are named ShopCategoryButton and items ShopButton. The
                            // removal loop at the next step 0 finds them by these names.
                            shopItemButtons[iter] = new BoardCellActor(category, iter + 1 - placeholderCount, roomUi.getScale(),
                                    shopUi.getPosition(), shopUi.getWidth(), shopUi.getHeight());
                            if (iter < placeholderCount + controlButtonCount) {
                                shopItemButtons[iter].setName("RoomScreenShopCategoryButton");
                            } else {
                                shopItemButtons[iter].setName("RoomScreenShopButton");
                            }

                            // The 0-based position among all items. With 5 placeholders, 2
                            // controls and 4 hairs, iter 7 gives hair 0, and iter 11 gives 4,
                            // which the eye branch lowers to eye 0.
                            int itemIndex = iter - placeholderCount - controlButtonCount;
                            int index;
                            // index is the catalog row: 0 hair, 1 eye, 2 cloth, 3 shoe, 4
                            // power-up, 5 upgrade, 6 stage, 7 transaction. Each button reports its
                            // own groupIndex.
                            if (category == 1) {
                                if (shopItemButtons[iter].getGroupIndex() == 0) {
                                    shopItemButtons[iter].setType("Hair");
                                }

                                if (shopItemButtons[iter].getGroupIndex() == 1) {
                                    shopItemButtons[iter].setType("Eye");
                                    itemIndex -= AssetPaths.itemTable.getCatalog().getCount(0);
                                    index = 1;
                                } else {
                                    index = 0;
                                }
                            } else if (category == 2) {
                                // Group 0 gets row 2, and any other group first gets row 0. Group
                                // 1 is then moved to row 3 as a shoe.
                                if (shopItemButtons[iter].getGroupIndex() == 0) {
                                    shopItemButtons[iter].setType("Cloth");
                                    index = 2;
                                } else {
                                    index = 0;
                                }

                                if (shopItemButtons[iter].getGroupIndex() == 1) {
                                    shopItemButtons[iter].setType("Shoe");
                                    itemIndex -= AssetPaths.itemTable.getCatalog().getCount(2);
                                    index = 3;
                                }
                            } else if (category == 3) {
                                shopItemButtons[iter].setType("PowerUp");
                                index = 4;
                            } else if (category == 4) {
                                shopItemButtons[iter].setType("Upgrade");
                                index = 5;
                            } else if (category == 5) {
                                shopItemButtons[iter].setType("Stage");
                                index = 6;
                            } else if (category == 6) {
                                shopItemButtons[iter].setType("Transaction");
                                index = 7;
                            } else {
                                index = 0;
                            }

                            // Only item buttons take catalog data. Control buttons keep just their
                            // category and number.
                            if (iter >= placeholderCount + controlButtonCount) {
                                shopItemButtons[iter].setTitle(AssetPaths.itemTable.getCatalog().getItem(index, itemIndex).getName());
                                shopItemButtons[iter].setDescription(AssetPaths.itemTable.getCatalog().getItem(index, itemIndex).getDescription());
                                shopItemButtons[iter].setMarked(AssetPaths.saveManager.getProfile().isItemNew(index, itemIndex));
                                shopItemButtons[iter].setPurchasable(!AssetPaths.saveManager.getProfile().isLocked(index, itemIndex));
                                // Power-up stock is what can still be bought: the catalog maximum
                                // minus the owned count. For example, max 10 with 7 owned gives 3.
                                // Other rows show the catalog maximum.
                                if (category == 3) {
                                    shopItemButtons[iter].setStock(AssetPaths.itemTable.getCatalog().getItem(index, itemIndex).getMaxCount()
                                            - AssetPaths.saveManager.getProfile().getItem(index, itemIndex).getCount());
                                } else {
                                    shopItemButtons[iter].setStock(AssetPaths.itemTable.getCatalog().getItem(index, itemIndex).getMaxCount());
                                }

                                shopItemButtons[iter].setPrice(AssetPaths.itemTable.getCatalog().getItem(index, itemIndex).getPrice());

                                // The price text is formatted by the panel, and the panel's price
                                // box and coin sprites are shared by every item.
                                shopItemButtons[iter].setPriceLabel(shopUi.formatNumber(shopItemButtons[iter].getPrice()));
                                shopItemButtons[iter].setPriceBoxSprite(shopUi.getPriceBoxSprite());
                                shopItemButtons[iter].setCoinSprite(shopUi.getCoinSprite());
                                if (category == 5) {
                                    // Stage buttons use the panel's stage font, and all other
                                    // items use the item font.
                                    shopItemButtons[iter].setFont(shopUi.getStageFont());
                                } else {
                                    shopItemButtons[iter].setFont(shopUi.getItemFont());
                                }
                            }
                        }

                        // Adds buttons from the highest index down. Table.add puts each new cell
                        // after the last one, so the racks list items from the highest number down
                        // to the lowest.
                        for (int buttonIndex = placeholderCount + dynamicButtonCount - 1; buttonIndex >= placeholderCount; --buttonIndex) {
                            // Non-item buttons go straight onto the stage. Hair and cloth go into
                            // shopItems, and eye and shoe into shopSecondItems, inside the scroll panes.
                            if (buttonIndex < placeholderCount + controlButtonCount) {
                                // Controls, power-ups, upgrades and stages go onto the stage root,
                                // where the next step 0 removal loop can find them.
                                stage.addActor(shopItemButtons[buttonIndex]);
                            } else if (category == 1) {
                                if (shopItemButtons[buttonIndex].getGroupIndex() == 0) {
                                    shopItems.add(shopItemButtons[buttonIndex]);
                                }

                                if (shopItemButtons[buttonIndex].getGroupIndex() == 1) {
                                    shopSecondItems.add(shopItemButtons[buttonIndex]);
                                }
                            } else if (category == 2) {
                                if (shopItemButtons[buttonIndex].getGroupIndex() == 0) {
                                    shopItems.add(shopItemButtons[buttonIndex]);
                                }

                                if (shopItemButtons[buttonIndex].getGroupIndex() == 1) {
                                    shopSecondItems.add(shopItemButtons[buttonIndex]);
                                }
                            } else if (category == 3) {
                                stage.addActor(shopItemButtons[buttonIndex]);
                            } else if (category == 4) {
                                stage.addActor(shopItemButtons[buttonIndex]);
                            } else if (category == 5) {
                                stage.addActor(shopItemButtons[buttonIndex]);
                            } else if (category == 6) {
                                stage.addActor(shopItemButtons[buttonIndex]);
                            }
                        }

                        // highlight the tab of the current category
                        for (int tab = 1; tab < placeholderCount; ++tab) {
                            if (tab != category && tab < 5) {
                                shopItemButtons[tab].selectAlternate(false);
                            } else if (tab + 1 != category && tab == 5) {
                                shopItemButtons[tab].selectAlternate(false);
                            } else if (tab == category && tab < 5) {
                                shopItemButtons[tab].selectAlternate(true);
                            } else if (tab + 1 == category && tab == 5) {
                                shopItemButtons[tab].selectAlternate(true);
                            }
                        }

                        // Marks the equipped items. The index is placeholderCount plus the button
                        // number minus 1. Example: placeholders 5, controls 2 and equipped hair 2 give index
                        // 8.
                        if (category == 1) {
                            shopItemButtons[placeholderCount + controlButtonCount
                                    + AssetPaths.saveManager.getProfile().getEquipped(0) - 1].setSelected(true);
                            shopItemButtons[placeholderCount + controlButtonCount + AssetPaths.itemTable.getCatalog().getCount(0)
                                    + AssetPaths.saveManager.getProfile().getEquipped(1) - 1].setSelected(true);
                        } else if (category == 2) {
                            // Cloth and shoe are marked only when their equipped id is not 0,
                            // since 0 has no button.
                            if (AssetPaths.saveManager.getProfile().getEquipped(2) != 0) {
                                shopItemButtons[placeholderCount + controlButtonCount
                                        + AssetPaths.saveManager.getProfile().getEquipped(2) - 1].setSelected(true);
                            }

                            if (AssetPaths.saveManager.getProfile().getEquipped(3) != 0) {
                                shopItemButtons[placeholderCount + controlButtonCount + AssetPaths.itemTable.getCatalog().getCount(2)
                                        + AssetPaths.saveManager.getProfile().getEquipped(3) - 1].setSelected(true);
                            }
                        }

                        ++loadStep;
                        break;
                    // Loading leaves loadStep at 3, which releases waiting closes and turns on
                    // button repositioning.
                    case 3:
                        isLoadingData = false;
                        confirmStep = 3;
                }
            } else if (inStorage) {
                // storage UI data loading
                switch (loadStep) {
                    case 0:
                        dynamicButtonCount = 0;
                        scrollOffsets[0] = 0.0f;
                        scrollOffsets[1] = 0.0f;
                        scrollOffsets[2] = 0.0f;
                        purchaseQuantity = 0;
                        maxPurchaseQuantity = 0;
                        quantityDelta = 0;
                        selectedGroup = 0;

                        shopItems.clearChildren();
                        shopSecondItems.clearChildren();
                        storageItems.clearChildren();

                        AssetPaths.disposeHairEyeShopTextures();
                        AssetPaths.disposeClothShoeShopTextures();
                        AssetPaths.disposePowerUpShopTextures();
                        AssetPaths.disposeUpgradeShopTextures();
                        AssetPaths.disposeStageShopTextures();

                        // resetSelection runs before the old storage buttons are removed, the
                        // opposite order to the shop.
                        resetSelection();
                        for (int j = 0; j < 8; j++) {
                            storageUi.refreshPart(j);
                        }

                        // The same index-adjusting removal as in the shop, matching the storage
                        // button names.
                        int size = stage.getActors().size;
                        for (int i = 0; i < size; i++) {
                            Actor actor = stage.getActors().get(i);
                            if (actor.getName().contains("RoomScreenStorageButton")
                                    || actor.getName().contains("RoomScreenStorageCategoryButton")) {
                                Group group = actor.getParent();
                                if (group != null) {
                                    group.removeActor(actor, true);
                                }

                                --i;
                                --size;
                            }
                        }

                        if (category == 1) {
                            AssetPaths.loadHairEyeShopTextures();
                        } else if (category == 2) {
                            AssetPaths.loadClothShoeShopTextures();
                        } else if (category == 3) {
                            AssetPaths.loadPowerUpShopTextures();
                        } else if (category == 4) {
                            AssetPaths.loadUpgradeShopTextures();
                        } else if (category == 5) {
                            AssetPaths.loadStageShopTextures();
                        }

                        // Refreshes each storage tab's "new" flag from the profile.
                        for (int j = 0; j < storageTabNotices.length; ++j) {
                            storageTabNotices[j] = AssetPaths.saveManager.getProfile().hasNewStorageItem(j);
                        }

                        ++loadStep;
                        break;
                    case 1:
                        if (GameApp.assets.update()) {
                            ++loadStep;
                        }
                        break;
                    case 2:
                        if (category == 1) {
                            storageUi.showHairAndEyeTab();
                            controlButtonCount = 2;
                            // The count is the owned items, and a chosen number is controls plus
                            // the 0-based position in the owned list plus 1. With 2 controls and
                            // the equipped hair at position 1, the number is 4.
                            dynamicButtonCount = 2 + AssetPaths.saveManager.getProfile().getCount(0)
                                    + AssetPaths.saveManager.getProfile().getCount(1);
                            chosenNumbers[0] = controlButtonCount + AssetPaths.saveManager.getProfile()
                                    .indexOf(0, AssetPaths.saveManager.getProfile().getEquipped(0)) + 1;
                            chosenNumbers[1] = controlButtonCount + AssetPaths.saveManager.getProfile().getCount(0)
                                    + AssetPaths.saveManager.getProfile().indexOf(1, AssetPaths.saveManager.getProfile().getEquipped(1)) + 1;
                        } else if (category == 2) {
                            storageUi.showClothAndShoeTab();
                            controlButtonCount = 2;
                            dynamicButtonCount = 2 + AssetPaths.saveManager.getProfile().getCount(2)
                                    + AssetPaths.saveManager.getProfile().getCount(3);
                            // indexOf gives -1 when the equipped id is not in the owned list. That
                            // is the case for none, id 0, so nothing is chosen.
                            if (AssetPaths.saveManager.getProfile().indexOf(2, AssetPaths.saveManager.getProfile().getEquipped(2)) != -1) {
                                chosenNumbers[0] = controlButtonCount + AssetPaths.saveManager.getProfile()
                                        .indexOf(2, AssetPaths.saveManager.getProfile().getEquipped(2)) + 1;
                            } else {
                                chosenNumbers[0] = -1;
                            }

                            if (AssetPaths.saveManager.getProfile().indexOf(3, AssetPaths.saveManager.getProfile().getEquipped(3)) != -1) {
                                chosenNumbers[1] = controlButtonCount + AssetPaths.saveManager.getProfile().getCount(2)
                                        + AssetPaths.saveManager.getProfile().indexOf(3, AssetPaths.saveManager.getProfile().getEquipped(3)) + 1;
                            } else {
                                chosenNumbers[1] = -1;
                            }
                        } else if (category == 3) {
                            storageUi.showPowerUpTab();
                            // No controls for power-ups, so item n is button number n.
                            controlButtonCount = 0;
                            dynamicButtonCount = AssetPaths.saveManager.getProfile().getCount(4) + 0;

                            // the equipped power-ups are stored as a six digit string of 0 and 1
                            String binaryString = "" + AssetPaths.saveManager.getProfile().getEquipped(4);
                            // Pads on the left to six digits, and each '1' marks that position as
                            // chosen. For an equipped value of 101 the string is 000101, which
                            // gives chosenNumbers 3 = 4 and 5 = 6, and -1 for the rest.
                            int length = binaryString.length();
                            if (binaryString.length() < 6) {
                                for (int i = 0; i < 6 - length; i++) {
                                    binaryString = "0" + binaryString;
                                }
                            }

                            for (int i = 0; i < binaryString.length(); ++i) {
                                if (binaryString.charAt(i) == '1') {
                                    chosenNumbers[i] = controlButtonCount + i + 1;
                                } else {
                                    chosenNumbers[i] = -1;
                                }
                            }
                        } else if (category == 5) {
                            storageUi.showStageTab();
                            // The stage tab has one control. Its items are the owned stages.
                            controlButtonCount = 1;
                            dynamicButtonCount = 1 + AssetPaths.saveManager.getProfile().getCount(6);
                        }

                        for (int i = placeholderCount; i < placeholderCount + dynamicButtonCount; ++i) {
                            // Storage buttons follow storageUi.getCurrentPos, where shop buttons
                            // use shopUi.getPosition.
                            storageItemButtons[i] = new LevelNode(category, i + 1 - placeholderCount, roomUi.getScale(),
                                    storageUi.getCurrentPos(), storageUi.getWidth(), storageUi.getHeight());
                            if (i < placeholderCount + controlButtonCount) {
                                storageItemButtons[i].setName("RoomScreenStorageCategoryButton");
                            } else {
                                storageItemButtons[i].setName("RoomScreenStorageButton");
                            }

                            // The 0-based position among owned items. The eye and shoe branches
                            // subtract the owned hair or cloth count, as the shop does with
                            // catalog counts.
                            int itemIndex = i - placeholderCount - controlButtonCount;
                            int index;
                            if (category == 1) {
                                if (storageItemButtons[i].getGroupIndex() == 0) {
                                    storageItemButtons[i].setType("Hair");
                                }

                                if (storageItemButtons[i].getGroupIndex() == 1) {
                                    storageItemButtons[i].setType("Eye");
                                    itemIndex -= AssetPaths.saveManager.getProfile().getCount(0);
                                    index = 1;
                                } else {
                                    index = 0;
                                }
                            } else if (category == 2) {
                                if (storageItemButtons[i].getGroupIndex() == 0) {
                                    storageItemButtons[i].setType("Cloth");
                                    index = 2;
                                } else {
                                    index = 0;
                                }

                                if (storageItemButtons[i].getGroupIndex() == 1) {
                                    storageItemButtons[i].setType("Shoe");
                                    itemIndex -= AssetPaths.saveManager.getProfile().getCount(2);
                                    index = 3;
                                }
                            } else if (category == 3) {
                                storageItemButtons[i].setType("PowerUp");
                                // A power-up button starts selected when its digit position in
                                // chosenNumbers is set.
                                if (storageItemButtons[i].getGroupIndex() >= 0
                                        && chosenNumbers[i - placeholderCount - controlButtonCount] >= 0) {
                                    storageItemButtons[i].setSelected(true);
                                }
                                index = 4;
                            } else if (category == 5) {
                                storageItemButtons[i].setType("Stage");
                                index = 6;
                            } else {
                                index = 0;
                            }

                            // Item buttons take their name, description, count and "new" flag from
                            // the owned entry.
                            if (i >= placeholderCount + controlButtonCount) {
                                storageItemButtons[i].setLabel(AssetPaths.saveManager.getProfile().getItem(index, itemIndex).getName());
                                storageItemButtons[i].setDescription(AssetPaths.saveManager.getProfile().getItem(index, itemIndex).getDescription());
                                storageItemButtons[i].setCount(AssetPaths.saveManager.getProfile().getItem(index, itemIndex).getCount());
                                storageItemButtons[i].setMarked(AssetPaths.saveManager.getProfile().getItem(index, itemIndex).isNew);
                                storageItemButtons[i].setLabelBoxSprite(storageUi.getPreviewTitleSprite());
                                if (category == 5) {
                                    storageItemButtons[i].setFont(shopUi.getStageFont());
                                } else {
                                    storageItemButtons[i].setFont(shopUi.getItemFont());
                                }
                            }

                            // Stage items go into storageItems, the storage scroll pane, because the add
                            // loop below does not handle category 5.
                            if (category == 5 && storageItemButtons[i].getName() == "RoomScreenStorageButton") {
                                storageItems.add(storageItemButtons[i]);
                            }
                        }

                        // Hair/eye and cloth/shoe reuse the shop racks. The reposition loop moves
                        // those tables onto the storage panel.
                        for (int buttonIndex = placeholderCount + dynamicButtonCount - 1; buttonIndex >= placeholderCount; --buttonIndex) {
                            if (buttonIndex < placeholderCount + controlButtonCount) {
                                stage.addActor(storageItemButtons[buttonIndex]);
                            } else if (category == 1) {
                                if (storageItemButtons[buttonIndex].getGroupIndex() == 0) {
                                    shopItems.add(storageItemButtons[buttonIndex]);
                                }

                                if (storageItemButtons[buttonIndex].getGroupIndex() == 1) {
                                    shopSecondItems.add(storageItemButtons[buttonIndex]);
                                }
                            } else if (category == 2) {
                                if (storageItemButtons[buttonIndex].getGroupIndex() == 0) {
                                    shopItems.add(storageItemButtons[buttonIndex]);
                                }

                                if (storageItemButtons[buttonIndex].getGroupIndex() == 1) {
                                    shopSecondItems.add(storageItemButtons[buttonIndex]);
                                }
                            } else if (category == 3) {
                                stage.addActor(storageItemButtons[buttonIndex]);
                            }
                        }

                        // highlight the tab of the current category
                        for (int line = 1; line < placeholderCount; ++line) {
                            if (line < 4 && line != category) {
                                storageItemButtons[line].selectAlternate(false);
                            } else if (line == 4 && line + 1 != category) {
                                storageItemButtons[line].selectAlternate(false);
                            } else if (line < 4 && line == category) {
                                storageItemButtons[line].selectAlternate(true);
                            } else if (line == 4 && line + 1 == category) {
                                storageItemButtons[line].selectAlternate(true);
                            }
                        }

                        // Storage marks the equipped item at placeholderCount + controls + its
                        // 0-based owned position. With 5, 2 and position 1 the index is 8.
                        if (category == 1) {
                            storageItemButtons[placeholderCount + controlButtonCount
                                    + AssetPaths.saveManager.getProfile().indexOf(0, AssetPaths.saveManager.getProfile().getEquipped(0))]
                                    .setSelected(true);
                            storageItemButtons[placeholderCount + controlButtonCount + AssetPaths.saveManager.getProfile().getCount(0)
                                    + AssetPaths.saveManager.getProfile().indexOf(1, AssetPaths.saveManager.getProfile().getEquipped(1))]
                                    .setSelected(true);
                        } else if (category == 2) {
                            if (AssetPaths.saveManager.getProfile().indexOf(2, AssetPaths.saveManager.getProfile().getEquipped(2)) != -1) {
                                storageItemButtons[placeholderCount + controlButtonCount
                                        + AssetPaths.saveManager.getProfile().indexOf(2, AssetPaths.saveManager.getProfile().getEquipped(2))]
                                        .setSelected(true);
                            }

                            if (AssetPaths.saveManager.getProfile().indexOf(3, AssetPaths.saveManager.getProfile().getEquipped(3)) != -1) {
                                storageItemButtons[placeholderCount + controlButtonCount + AssetPaths.saveManager.getProfile().getCount(2)
                                        + AssetPaths.saveManager.getProfile().indexOf(3, AssetPaths.saveManager.getProfile().getEquipped(3))]
                                        .setSelected(true);
                            }
                        }

                        ++loadStep;
                        break;
                    case 3:
                        isLoadingData = false;
                        confirmStep = 3;
                }
            } else if (inAchievement) {
                // achievement UI data loading
                switch (loadStep) {
                    // Achievements always build 21 entries with no controls, and they queue only
                    // the achievement textures.
                    case 0:
                        controlButtonCount = 0;
                        dynamicButtonCount = 21;
                        AssetPaths.loadAchievementTextures();
                        ++loadStep;
                        break;
                    case 1:
                        if (GameApp.assets.update()) {
                            ++loadStep;
                        }
                        break;
                    case 2:
                        // Two passes over the 21 catalog entries. Reward type 1 entries come first
                        // and type 2 entries follow, because counter carries on. Entries of any
                        // other type get no row.
                        achievementButtons = new LevelButton[21];
                        Table[] rowTables = new Table[21];
                        int counter = 0;

                        // Each entry gets its own one-cell row table, and its button gets the
                        // panel's fonts and shape renderer.
                        for (int id = 0; id < achievementButtons.length; ++id) {
                            if (AssetPaths.achievementTable.achievements.getItem(id).getRewardType() == 1) {
                                rowTables[counter] = new Table();
                                achievementButtons[counter] = new LevelButton(counter + 1,
                                        AssetPaths.achievementTable.achievements.getItem(id).getId(), roomUi.getScale());
                                achievementButtons[counter].setTitleFont(shopUi.getTitleFont());
                                achievementButtons[counter].setCountFont(shopUi.getItemFont());
                                achievementButtons[counter].setDescriptionFont(shopUi.getDescriptionFont());
                                achievementButtons[counter].setShapeRenderer(shopUi.getShapes());
                                rowTables[counter].add(achievementButtons[counter]);
                                // Markers start at index placeholderCount (1 here), because index
                                // 0 holds the placeholder created in show. Marker k+1 belongs to
                                // button k.
                                int markerIndex = placeholderCount + counter;
                                achievementMarkers[markerIndex] = new LevelMarker(markerIndex + 1,
                                        AssetPaths.achievementTable.achievements.getItem(id).getId(), roomUi.getScale(),
                                        new Vector2(achievementButtons[counter].getX(), achievementButtons[counter].getY()),
                                        achievementButtons[counter].getWidth(), achievementButtons[counter].getHeight());
                                achievementButtons[counter].setMarker(achievementMarkers[placeholderCount + counter]);
                                // Row 0 has only bottom padding and row 3 only top padding. Every
                                // other row has 5 pixels on both sides.
                                if (counter == 0) {
                                    Cell cell = achievementGrid.add(rowTables[counter]);
                                    cell.expand();
                                    cell.fillX();
                                    cell.padBottom = new Value.Fixed(5.0f);
                                    cell.row();
                                } else if (counter == 3) {
                                    Cell cell = achievementGrid.add(rowTables[counter]);
                                    cell.expand();
                                    cell.fillX();
                                    cell.padTop = new Value.Fixed(5.0f);
                                    cell.row();
                                } else {
                                    Cell cell = achievementGrid.add(rowTables[counter]);
                                    cell.expand();
                                    cell.fillX();
                                    cell.padTop = new Value.Fixed(5.0f);
                                    cell.padBottom = new Value.Fixed(5.0f);
                                    cell.row();
                                }

                                ++counter;
                            }
                        }

                        // The second pass adds reward type 2 entries below the type 1 rows, with
                        // the same marker and padding rules.
                        for (int id = 0; id < achievementButtons.length; ++id) {
                            if (AssetPaths.achievementTable.achievements.getItem(id).getRewardType() == 2) {
                                rowTables[counter] = new Table();
                                achievementButtons[counter] = new LevelButton(counter + 1,
                                        AssetPaths.achievementTable.achievements.getItem(id).getId(), roomUi.getScale());
                                achievementButtons[counter].setTitleFont(shopUi.getTitleFont());
                                achievementButtons[counter].setCountFont(shopUi.getItemFont());
                                achievementButtons[counter].setDescriptionFont(shopUi.getDescriptionFont());
                                achievementButtons[counter].setShapeRenderer(shopUi.getShapes());
                                rowTables[counter].add(achievementButtons[counter]);
                                int markerIndex = placeholderCount + counter;
                                achievementMarkers[markerIndex] = new LevelMarker(markerIndex + 1,
                                        AssetPaths.achievementTable.achievements.getItem(id).getId(), roomUi.getScale(),
                                        new Vector2(achievementButtons[counter].getX(), achievementButtons[counter].getY()),
                                        achievementButtons[counter].getWidth(), achievementButtons[counter].getHeight());
                                achievementButtons[counter].setMarker(achievementMarkers[placeholderCount + counter]);
                                if (counter == 0) {
                                    Cell cell = achievementGrid.add(rowTables[counter]);
                                    cell.expand();
                                    cell.fillX();
                                    cell.padBottom = new Value.Fixed(5.0f);
                                    cell.row();
                                } else if (counter == 3) {
                                    Cell cell = achievementGrid.add(rowTables[counter]);
                                    cell.expand();
                                    cell.fillX();
                                    cell.padTop = new Value.Fixed(5.0f);
                                    cell.row();
                                } else {
                                    Cell cell = achievementGrid.add(rowTables[counter]);
                                    cell.expand();
                                    cell.fillX();
                                    cell.padTop = new Value.Fixed(5.0f);
                                    cell.padBottom = new Value.Fixed(5.0f);
                                    cell.row();
                                }

                                ++counter;
                            }
                        }

                        // Moves on to step 3, which ends loading on the next frame.
                        ++loadStep;
                        break;
                    case 3:
                        isLoadingData = false;
                        confirmStep = 3;
                }
            }
        }

        // apply the selected items
        if (confirming) {
            if (inShop) {
                // Confirm runs in steps: 0 prices the selection and queues preview textures, 1
                // waits for them, 2 refreshes the preview, and 3 ends. Categories without textures
                // jump from 0 straight to 3. Loading leaves confirmStep at 3, so a confirm
                // raised without resetting it only clears the flag.
                switch (confirmStep) {
                    // Shop confirm, step 0: plays the select sound, drops stale highlights in the
                    // active group, then prices and previews the choice for the current category.
                    case 0:
                        if (GameApp.preferences.getBoolean("sound")) {
                            itemSelectSound.play();
                        }

                        totalPrice = 0;

                        // In the active group, every button except the chosen one loses its
                        // selection.
                        for (int i = placeholderCount; i < placeholderCount + dynamicButtonCount; ++i) {
                            if (shopItemButtons[i].getGroupIndex() == selectedGroup
                                    && shopItemButtons[i].getLevel() != chosenNumbers[shopItemButtons[i].getGroupIndex()]) {
                                shopItemButtons[i].setSelected(false);
                            }
                        }

                        // Hair/eye: each chosen item changes the boy's preview part, 5 for hair
                        // and 7 for eye. The old texture is freed when the preview differs from
                        // the equipped id, then the new id is set and queued.
                        if (category == 1) {
                            if (chosenNumbers[0] != -1) {
                                // Only items not yet owned add to the price. The item id is the
                                // button number minus controlButtonCount; for example, button 4
                                // with controls 2 is hair id 2.
                                if (AssetPaths.saveManager.getProfile().indexOf(0, chosenNumbers[0] - controlButtonCount) < 0) {
                                    // The button at index placeholderCount + number - 1 carries
                                    // that item's price.
                                    totalPrice += shopItemButtons[placeholderCount + chosenNumbers[0] - 1].getPrice();
                                }

                                if (AssetPaths.boyPartCounts[5] != AssetPaths.saveManager.getProfile().getEquipped(0)) {
                                    AssetPaths.disposeBoyTextures(0, 5);
                                }

                                AssetPaths.boyPartCounts[5] = chosenNumbers[0] - controlButtonCount;
                                AssetPaths.loadBoyTextures(0, 5);
                            }

                            // The eye id is the number minus controls minus the catalog hair
                            // count. With 2 controls and 4 hairs, number 7 is eye 1, and its price
                            // comes from index 5 + 7 - 1 = 11.
                            if (chosenNumbers[1] != -1) {
                                if (AssetPaths.saveManager.getProfile().indexOf(1, chosenNumbers[1] - controlButtonCount
                                        - AssetPaths.itemTable.getCatalog().getCount(0)) < 0) {
                                    totalPrice += shopItemButtons[placeholderCount + chosenNumbers[1] - 1].getPrice();
                                }

                                if (AssetPaths.boyPartCounts[7] != AssetPaths.saveManager.getProfile().getEquipped(1)) {
                                    AssetPaths.disposeBoyTextures(0, 7);
                                }

                                AssetPaths.boyPartCounts[7] = chosenNumbers[1] - controlButtonCount
                                        - AssetPaths.itemTable.getCatalog().getCount(0);
                                AssetPaths.loadBoyTextures(0, 7);
                            }

                            shopUi.setTotalPrice(totalPrice);
                            ++confirmStep;
                        } else if (category == 2) {
                            // Cloth/shoe use preview parts 2 and 3. Choosing none previews id 0
                            // instead of leaving the old part.
                            if (chosenNumbers[0] != -1) {
                                if (AssetPaths.saveManager.getProfile().indexOf(2, chosenNumbers[0] - controlButtonCount) < 0) {
                                    totalPrice += shopItemButtons[placeholderCount + chosenNumbers[0] - 1].getPrice();
                                }

                                if (AssetPaths.boyPartCounts[2] != AssetPaths.saveManager.getProfile().getEquipped(2)) {
                                    AssetPaths.disposeBoyTextures(0, 2);
                                }

                                AssetPaths.boyPartCounts[2] = chosenNumbers[0] - controlButtonCount;
                                AssetPaths.loadBoyTextures(0, 2);
                            } else if (chosenNumbers[0] == -1) {
                                if (AssetPaths.boyPartCounts[2] != AssetPaths.saveManager.getProfile().getEquipped(2)) {
                                    AssetPaths.disposeBoyTextures(0, 2);
                                }

                                AssetPaths.boyPartCounts[2] = 0;
                                AssetPaths.loadBoyTextures(0, 2);
                            }

                            if (chosenNumbers[1] != -1) {
                                if (AssetPaths.saveManager.getProfile().indexOf(3, chosenNumbers[1] - controlButtonCount
                                        - AssetPaths.itemTable.getCatalog().getCount(2)) < 0) {
                                    totalPrice += shopItemButtons[placeholderCount + chosenNumbers[1] - 1].getPrice();
                                }

                                if (AssetPaths.boyPartCounts[3] != AssetPaths.saveManager.getProfile().getEquipped(3)) {
                                    AssetPaths.disposeBoyTextures(0, 3);
                                }

                                AssetPaths.boyPartCounts[3] = chosenNumbers[1] - controlButtonCount
                                        - AssetPaths.itemTable.getCatalog().getCount(2);
                                AssetPaths.loadBoyTextures(0, 3);
                            } else if (chosenNumbers[1] == -1) {
                                if (AssetPaths.boyPartCounts[3] != AssetPaths.saveManager.getProfile().getEquipped(3)) {
                                    AssetPaths.disposeBoyTextures(0, 3);
                                }

                                AssetPaths.boyPartCounts[3] = 0;
                                AssetPaths.loadBoyTextures(0, 3);
                            }

                            shopUi.setTotalPrice(totalPrice);
                            ++confirmStep;
                        } else if (category == 3) {
                            // Power-ups: the quantity starts at 1 and drops to 0 when nothing more
                            // can be bought. With max 10 and 7 owned the limit is 3, and the price
                            // is quantity times the catalog price.
                            purchaseQuantity = 1;
                            if (chosenNumbers[0] != -1) {
                                // Power-up rows are 0-based, hence the extra -1 after removing
                                // controlButtonCount.
                                maxPurchaseQuantity = AssetPaths.itemTable.getCatalog().getItem(4, chosenNumbers[0] - controlButtonCount - 1).getMaxCount()
                                        - AssetPaths.saveManager.getProfile().getItem(4, chosenNumbers[0] - controlButtonCount - 1).getCount();
                            } else {
                                maxPurchaseQuantity = 0;
                            }

                            if (maxPurchaseQuantity <= 0) {
                                purchaseQuantity = 0;
                            }

                            if (chosenNumbers[0] != -1) {
                                totalPrice = purchaseQuantity
                                        * AssetPaths.itemTable.getCatalog().getItem(4, chosenNumbers[0] - controlButtonCount - 1).getPrice();
                            } else {
                                totalPrice = 0;
                            }

                            shopUi.setTotalPrice(totalPrice);
                            // The minus button at placeholderCount + 1 takes its alternate sprite
                            // at 1 or below, and the plus button at + 2 takes it at the limit.
                            if (purchaseQuantity <= 1) {
                                shopItemButtons[placeholderCount + 1].setCurrentSprite(shopItemButtons[placeholderCount + 1].getAltSprite());
                            } else {
                                shopItemButtons[placeholderCount + 1].setCurrentSprite(shopItemButtons[placeholderCount + 1].getBaseSprite());
                            }

                            if (purchaseQuantity >= maxPurchaseQuantity) {
                                shopItemButtons[placeholderCount + 2].setCurrentSprite(shopItemButtons[placeholderCount + 2].getAltSprite());
                            } else {
                                shopItemButtons[placeholderCount + 2].setCurrentSprite(shopItemButtons[placeholderCount + 2].getBaseSprite());
                            }

                            confirmStep = 3;
                        } else if (category == 4) {
                            // An upgrade costs its base price plus 250 for each level already
                            // owned, while the owned count is below 4. Base 500 at count 2 gives
                            // 1000, and from count 4 the price is 0.
                            if (chosenNumbers[0] != -1) {
                                if (AssetPaths.saveManager.getProfile().getItem(5, chosenNumbers[0] - controlButtonCount - 1).getCount() < 4) {
                                    totalPrice = AssetPaths.itemTable.getCatalog().getItem(5, chosenNumbers[0] - controlButtonCount - 1).getPrice()
                                            + AssetPaths.saveManager.getProfile().getItem(5, chosenNumbers[0] - controlButtonCount - 1).getCount() * 250;
                                } else {
                                    totalPrice = 0;
                                }

                                shopUi.setTotalPrice(totalPrice);
                            }

                            confirmStep = 3;
                        } else if (category == 5) {
                            if (chosenNumbers[0] != -1) {
                                // The stage price comes from 0-based row number - controls - 1, while
                                // the purchase below adds id number - controls. Example: controls 1 and
                                // button 3 give row 1 and id 2.
                                totalPrice = AssetPaths.itemTable.getCatalog().getItem(6, chosenNumbers[0] - controlButtonCount - 1).getPrice();
                            } else {
                                // With no stage chosen the price is 0, and confirm ends straight
                                // away.
                                totalPrice = 0;
                            }

                            shopUi.setTotalPrice(totalPrice);
                            confirmStep = 3;
                        }
                        break;
                    // Waits for the preview textures queued in step 0.
                    case 1:
                        if (GameApp.assets.update()) {
                            ++confirmStep;
                        }
                        break;
                    // Redraws only the preview parts this category touched: 5 and 7 for hair/eye,
                    // 2 and 3 for cloth/shoe.
                    case 2:
                        if (category == 1) {
                            if (chosenNumbers[0] != -1) {
                                shopUi.refreshPart(5);
                            }

                            if (chosenNumbers[1] != -1) {
                                shopUi.refreshPart(7);
                            }

                            shopUi.setTotalPrice(totalPrice);
                            ++confirmStep;
                        } else if (category == 2) {
                            shopUi.refreshPart(2);
                            shopUi.refreshPart(3);
                            shopUi.setTotalPrice(totalPrice);
                            ++confirmStep;
                        }
                        break;
                    case 3:
                        confirming = false;
                }
            } else if (inStorage) {
                // Storage confirm works like the shop but without prices. The preview takes the id
                // of the owned item at position number - controls - 1.
                switch (confirmStep) {
                    case 0:
                        if (GameApp.preferences.getBoolean("sound")) {
                            itemSelectSound.play();
                        }

                        for (int i = placeholderCount; i < placeholderCount + dynamicButtonCount; ++i) {
                            if (storageItemButtons[i].getGroupIndex() == selectedGroup
                                    && storageItemButtons[i].getLevel() != chosenNumbers[storageItemButtons[i].getGroupIndex()]) {
                                storageItemButtons[i].setSelected(false);
                            }
                        }

                        if (category == 1) {
                            if (chosenNumbers[0] != -1) {
                                if (AssetPaths.boyPartCounts[5] != AssetPaths.saveManager.getProfile().getEquipped(0)) {
                                    AssetPaths.disposeBoyTextures(0, 5);
                                }

                                // With 2 controls, number 4 is owned position 1, and that entry's
                                // id becomes the hair preview.
                                AssetPaths.boyPartCounts[5] = AssetPaths.saveManager.getProfile()
                                        .getItem(0, chosenNumbers[0] - controlButtonCount - 1).getId();
                                AssetPaths.loadBoyTextures(0, 5);
                            }

                            if (chosenNumbers[1] != -1) {
                                if (AssetPaths.boyPartCounts[7] != AssetPaths.saveManager.getProfile().getEquipped(1)) {
                                    AssetPaths.disposeBoyTextures(0, 7);
                                }

                                // For an eye the owned hair count is subtracted as well. With 2
                                // controls and 3 owned hairs, number 7 is owned eye position 1.
                                AssetPaths.boyPartCounts[7] = AssetPaths.saveManager.getProfile().getItem(1, chosenNumbers[1]
                                        - controlButtonCount - 1 - AssetPaths.saveManager.getProfile().getCount(0)).getId();
                                AssetPaths.loadBoyTextures(0, 7);
                            }

                            ++confirmStep;
                        } else if (category == 2) {
                            // Unlike the shop, storage does not free the current preview when it
                            // is 0.
                            if (chosenNumbers[0] != -1) {
                                if (AssetPaths.boyPartCounts[2] != AssetPaths.saveManager.getProfile().getEquipped(2)
                                        && AssetPaths.boyPartCounts[2] != 0) {
                                    AssetPaths.disposeBoyTextures(0, 2);
                                }

                                AssetPaths.boyPartCounts[2] = AssetPaths.saveManager.getProfile()
                                        .getItem(2, chosenNumbers[0] - controlButtonCount - 1).getId();
                                AssetPaths.loadBoyTextures(0, 2);
                            } else if (chosenNumbers[0] == -1) {
                                if (AssetPaths.boyPartCounts[2] != AssetPaths.saveManager.getProfile().getEquipped(2)
                                        && AssetPaths.boyPartCounts[2] != 0) {
                                    AssetPaths.disposeBoyTextures(0, 2);
                                }

                                AssetPaths.boyPartCounts[2] = 0;
                                AssetPaths.loadBoyTextures(0, 2);
                            }

                            if (chosenNumbers[1] != -1) {
                                if (AssetPaths.boyPartCounts[3] != AssetPaths.saveManager.getProfile().getEquipped(3)
                                        && AssetPaths.boyPartCounts[3] != 0) {
                                    AssetPaths.disposeBoyTextures(0, 3);
                                }

                                AssetPaths.boyPartCounts[3] = AssetPaths.saveManager.getProfile().getItem(3, chosenNumbers[1]
                                        - controlButtonCount - 1 - AssetPaths.saveManager.getProfile().getCount(2)).getId();
                                AssetPaths.loadBoyTextures(0, 3);
                            } else if (chosenNumbers[1] == -1) {
                                if (AssetPaths.boyPartCounts[3] != AssetPaths.saveManager.getProfile().getEquipped(3)
                                        && AssetPaths.boyPartCounts[3] != 0) {
                                    AssetPaths.disposeBoyTextures(0, 3);
                                }

                                AssetPaths.boyPartCounts[3] = 0;
                                AssetPaths.loadBoyTextures(0, 3);
                            }

                            ++confirmStep;
                        } else if (category == 3) {
                            // Power-ups and stages in storage need no preview, so confirm ends at
                            // once.
                            confirmStep = 3;
                        } else if (category == 5) {
                            confirmStep = 3;
                        }
                        break;
                    case 1:
                        if (GameApp.assets.update()) {
                            ++confirmStep;
                        }
                        break;
                    case 2:
                        if (category == 1) {
                            if (chosenNumbers[0] != -1) {
                                storageUi.refreshPart(5);
                            }

                            if (chosenNumbers[1] != -1) {
                                storageUi.refreshPart(7);
                            }

                            ++confirmStep;
                        } else if (category == 2) {
                            storageUi.refreshPart(2);
                            storageUi.refreshPart(3);
                            ++confirmStep;
                        }
                        break;
                    case 3:
                        confirming = false;
                }
            }
        }

        // quantity buttons
        if (quantityDelta != 0) {
            // Applies the step from the quantity buttons and reprices from the chosen power-up
            // row. The sprites below then show whether the quantity is at 1 or at the limit.
            purchaseQuantity += quantityDelta;
            totalPrice = AssetPaths.itemTable.getCatalog().getItem(4, chosenNumbers[0] - controlButtonCount - 1).getPrice() * purchaseQuantity;
            shopUi.setTotalPrice(totalPrice);
            if (purchaseQuantity <= 1) {
                shopItemButtons[placeholderCount + 1].setCurrentSprite(shopItemButtons[placeholderCount + 1].getAltSprite());
            } else {
                shopItemButtons[placeholderCount + 1].setCurrentSprite(shopItemButtons[placeholderCount + 1].getBaseSprite());
            }

            if (purchaseQuantity >= maxPurchaseQuantity) {
                shopItemButtons[placeholderCount + 2].setCurrentSprite(shopItemButtons[placeholderCount + 2].getAltSprite());
            } else {
                shopItemButtons[placeholderCount + 2].setCurrentSprite(shopItemButtons[placeholderCount + 2].getBaseSprite());
            }

            quantityDelta = 0;
        }

        // Handled after the confirm machine, so a reset raised in the same frame overrides the new
        // choice.
        if (resetRequested) {
            resetSelection();
        }

        // Shown once on the open panel, then cleared even if no panel is open.
        String message = pendingMessage;
        if (message != "") {
            if (inShop) {
                shopUi.showMessage(message);
            } else if (inStorage) {
                storageUi.showMessage(message);
            }
            pendingMessage = "";
        }

        // purchase
        if (buyRequested) {
            buyRequested = false;
            // The purchase goes through only if the coins cover totalPrice. Otherwise the message
            // is queued and shown next frame.
            if (AssetPaths.saveManager.getProfile().getCoins() >= totalPrice) {

                if (GameApp.preferences.getBoolean("sound")) {
                    buySound.play();
                }

                // Adds only the hair and eye ids not yet owned, then charges the price, which
                // confirm built from those same unowned items.
                if (category == 1) {
                    if (AssetPaths.saveManager.getProfile().indexOf(0, chosenNumbers[0] - controlButtonCount) < 0) {
                        AssetPaths.saveManager.getProfile().addItem(0, chosenNumbers[0] - controlButtonCount);
                    }

                    if (AssetPaths.saveManager.getProfile().indexOf(1, chosenNumbers[1] - controlButtonCount
                            - AssetPaths.itemTable.getCatalog().getCount(0)) < 0) {
                        AssetPaths.saveManager.getProfile().addItem(1, chosenNumbers[1] - controlButtonCount
                                - AssetPaths.itemTable.getCatalog().getCount(0));
                    }

                    // Subtracts the price, shows the new balance and zeroes the price, since both
                    // items are now owned.
                    AssetPaths.saveManager.getProfile().setCoins(AssetPaths.saveManager.getProfile().getCoins() - totalPrice);
                    shopUi.setCoins(AssetPaths.saveManager.getProfile().getCoins());
                    totalPrice = 0;
                    shopUi.setTotalPrice(0);
                } else if (category == 2) {
                    // Cloth and shoe are added only when chosen and not already owned.
                    if (chosenNumbers[0] != -1
                            && AssetPaths.saveManager.getProfile().indexOf(2, chosenNumbers[0] - controlButtonCount) < 0) {
                        AssetPaths.saveManager.getProfile().addItem(2, chosenNumbers[0] - controlButtonCount);
                    }

                    if (chosenNumbers[1] != -1 && AssetPaths.saveManager.getProfile().indexOf(3, chosenNumbers[1]
                            - controlButtonCount - AssetPaths.itemTable.getCatalog().getCount(2)) < 0) {
                        AssetPaths.saveManager.getProfile().addItem(3, chosenNumbers[1] - controlButtonCount
                                - AssetPaths.itemTable.getCatalog().getCount(2));
                    }

                    AssetPaths.saveManager.getProfile().setCoins(AssetPaths.saveManager.getProfile().getCoins() - totalPrice);
                    shopUi.setCoins(AssetPaths.saveManager.getProfile().getCoins());
                    totalPrice = 0;
                    shopUi.setTotalPrice(0);
                } else if (category == 3) {
                    // Adds the bought quantity to the owned count, then works out the new limit.
                    // At 0 left the quantity becomes 0, and the item's stock label shows what
                    // remains.
                    AssetPaths.saveManager.getProfile().getItem(4, chosenNumbers[0] - controlButtonCount - 1).update();
                    AssetPaths.saveManager.getProfile().getItem(4, chosenNumbers[0] - controlButtonCount - 1)
                            .setCount(AssetPaths.saveManager.getProfile().getItem(4, chosenNumbers[0] - controlButtonCount - 1).getCount()
                                    + purchaseQuantity);
                    purchaseQuantity = 1;
                    int remaining = AssetPaths.itemTable.getCatalog().getItem(4, chosenNumbers[0] - controlButtonCount - 1).getMaxCount()
                            - AssetPaths.saveManager.getProfile().getItem(4, chosenNumbers[0] - controlButtonCount - 1).getCount();
                    maxPurchaseQuantity = remaining;
                    if (remaining <= 0) {
                        purchaseQuantity = 0;
                    }

                    // The bought item's button sits at index placeholderCount + number - 1.
                    shopItemButtons[chosenNumbers[0] + placeholderCount - 1].setStock(remaining);
                    if (purchaseQuantity <= 1) {
                        shopItemButtons[placeholderCount + 1].setCurrentSprite(shopItemButtons[placeholderCount + 1].getAltSprite());
                    } else {
                        shopItemButtons[placeholderCount + 1].setCurrentSprite(shopItemButtons[placeholderCount + 1].getBaseSprite());
                    }

                    if (purchaseQuantity >= maxPurchaseQuantity) {
                        shopItemButtons[placeholderCount + 2].setCurrentSprite(shopItemButtons[placeholderCount + 2].getAltSprite());
                    } else {
                        shopItemButtons[placeholderCount + 2].setCurrentSprite(shopItemButtons[placeholderCount + 2].getBaseSprite());
                    }

                    // Charges the price of this purchase before totalPrice is reset to the cost of
                    // the next batch at the new quantity.
                    AssetPaths.saveManager.getProfile().setCoins(AssetPaths.saveManager.getProfile().getCoins() - totalPrice);
                    shopUi.setCoins(AssetPaths.saveManager.getProfile().getCoins());
                    totalPrice = purchaseQuantity
                            * AssetPaths.itemTable.getCatalog().getItem(4, chosenNumbers[0] - controlButtonCount - 1).getPrice();
                    shopUi.setTotalPrice(totalPrice);
                } else if (category == 4) {
                    // Raises the upgrade level by 1, charges the price, and works out the next
                    // level's price with the same base-plus-250 rule.
                    AssetPaths.saveManager.getProfile().getItem(5, chosenNumbers[0] - controlButtonCount - 1)
                            .setCount(AssetPaths.saveManager.getProfile().getItem(5, chosenNumbers[0] - controlButtonCount - 1).getCount() + 1);
                    AssetPaths.saveManager.getProfile().setCoins(AssetPaths.saveManager.getProfile().getCoins() - totalPrice);
                    shopUi.setCoins(AssetPaths.saveManager.getProfile().getCoins());
                    if (AssetPaths.saveManager.getProfile().getItem(5, chosenNumbers[0] - controlButtonCount - 1).getCount() < 4) {
                        totalPrice = AssetPaths.itemTable.getCatalog().getItem(5, chosenNumbers[0] - controlButtonCount - 1).getPrice()
                                + AssetPaths.saveManager.getProfile().getItem(5, chosenNumbers[0] - controlButtonCount - 1).getCount() * 250;
                    } else {
                        totalPrice = 0;
                    }

                    shopUi.setTotalPrice(totalPrice);
                } else if (category == 5) {
                    // Adds the stage id (number minus controls) to the owned list and charges its
                    // price.
                    AssetPaths.saveManager.getProfile().addItem(6, chosenNumbers[0] - controlButtonCount);
                    AssetPaths.saveManager.getProfile().setCoins(AssetPaths.saveManager.getProfile().getCoins() - totalPrice);
                    shopUi.setCoins(AssetPaths.saveManager.getProfile().getCoins());
                    totalPrice = 0;
                    shopUi.setTotalPrice(0);
                }
            } else {
                // Shown on the open panel on the next frame.
                pendingMessage = "Not Enough Coins";
            }
        }

        // equip
        if (equipRequested) {
            equipRequested = false;
            // Sets the preview to the ids equipped before the change and points the standby image
            // paths at them, then saves the newly chosen owned items as equipped.
            if (category == 1) {
                AssetPaths.boyPartCounts[5] = AssetPaths.saveManager.getProfile().getEquipped(0);
                AssetPaths.boyPartCounts[7] = AssetPaths.saveManager.getProfile().getEquipped(1);
                AssetPaths.boyPartImages[0][5] = "image/" + GameApp.imageFolder + "/boy/standby/hair/" + AssetPaths.boyPartCounts[5] + ".png";
                AssetPaths.boyPartImages[0][7] = "image/" + GameApp.imageFolder + "/boy/standby/eye/" + AssetPaths.boyPartCounts[7] + ".png";
                // The owned position is number - controls - 1. With 2 controls, number 3 equips
                // the id of owned hair 0.
                AssetPaths.saveManager.getProfile().setEquipped(0, AssetPaths.saveManager.getProfile()
                        .getItem(0, chosenNumbers[0] - controlButtonCount - 1).getId());
                AssetPaths.saveManager.getProfile().setEquipped(1, AssetPaths.saveManager.getProfile().getItem(1, chosenNumbers[1]
                        - controlButtonCount - AssetPaths.saveManager.getProfile().getCount(0) - 1).getId());
                resetSelection();
            } else if (category == 2) {
                AssetPaths.boyPartCounts[2] = AssetPaths.saveManager.getProfile().getEquipped(2);
                AssetPaths.boyPartCounts[3] = AssetPaths.saveManager.getProfile().getEquipped(3);
                AssetPaths.boyPartImages[0][2] = "image/" + GameApp.imageFolder + "/boy/standby/cloth/" + AssetPaths.boyPartCounts[2] + ".png";
                AssetPaths.boyPartImages[0][3] = "image/" + GameApp.imageFolder + "/boy/standby/shoe/" + AssetPaths.boyPartCounts[3] + ".png";
                // A negative choice saves id 0, which means none, for cloth or shoe.
                if (chosenNumbers[0] < 0) {
                    AssetPaths.saveManager.getProfile().setEquipped(2, 0);
                } else {
                    AssetPaths.saveManager.getProfile().setEquipped(2, AssetPaths.saveManager.getProfile()
                            .getItem(2, chosenNumbers[0] - controlButtonCount - 1).getId());
                }

                if (chosenNumbers[1] < 0) {
                    AssetPaths.saveManager.getProfile().setEquipped(3, 0);
                } else {
                    AssetPaths.saveManager.getProfile().setEquipped(3, AssetPaths.saveManager.getProfile().getItem(3, chosenNumbers[1]
                            - controlButtonCount - AssetPaths.saveManager.getProfile().getCount(2) - 1).getId());
                }

                resetSelection();
            } else if (category == 5) {
                // Equips the chosen owned stage. stageName becomes its name in lower case and
                // stagePosition its 1-based position in the owned list.
                AssetPaths.saveManager.getProfile().setEquipped(6, AssetPaths.saveManager.getProfile()
                        .getItem(6, chosenNumbers[0] - controlButtonCount - 1).getId());
                GameApp.stageName = AssetPaths.saveManager.getProfile().getItem(6, AssetPaths.saveManager.getProfile()
                        .indexOf(6, AssetPaths.saveManager.getProfile().getEquipped(6))).getName().toLowerCase();
                GameApp.stagePosition = AssetPaths.saveManager.getProfile().indexOf(6, AssetPaths.saveManager.getProfile().getEquipped(6)) + 1;
            }
        }

        // click
        if (claimSoundPending) {
            // A one-shot request for the claim sound, gated by the sound preference.
            claimSoundPending = false;
            if (GameApp.preferences.getBoolean("sound")) {
                claimSound.play();
            }
        }

        // keep the item buttons and tables attached to their sliding panel
        for (int i = 0; i < placeholderCount + dynamicButtonCount; ++i) {
            // Runs only after loading reaches step 3, and runs every frame so the buttons and
            // racks follow their panel as it slides. Index 0 to the last dynamic button are all
            // moved.
            if (loadStep == 3) {
                if (inShop) {
                    shopItemButtons[i].placeAt(shopUi.getPosition());
                    shopTable.setPosition(shopUi.getWidth() * 0.665f + shopUi.getX() - shopTable.getWidth() * 0.5f,
                            shopUi.getHeight() * 0.555f + shopUi.getY() - shopTable.getHeight() * 0.5f);
                    shopSecondTable.setPosition(shopUi.getWidth() * 0.665f + shopUi.getX() - shopTable.getWidth() * 0.5f,
                            shopUi.getHeight() * 0.217f + shopUi.getY() - shopTable.getHeight() * 0.5f);
                } else if (inStorage) {
                    // Moves the shared racks onto the storage panel. The storage table is in view
                    // only for stages and is otherwise parked at -10000.
                    storageItemButtons[i].reposition(storageUi.getCurrentPos());
                    shopTable.setPosition(storageUi.getWidth() * 0.665f + storageUi.getX() - shopTable.getWidth() * 0.5f,
                            storageUi.getHeight() * 0.555f + storageUi.getY() - shopTable.getHeight() * 0.5f);
                    shopSecondTable.setPosition(storageUi.getWidth() * 0.665f + storageUi.getX() - shopTable.getWidth() * 0.5f,
                            storageUi.getHeight() * 0.217f + storageUi.getY() - shopTable.getHeight() * 0.5f);
                    if (category == 5) {
                        storageTable.setPosition(storageUi.getWidth() * 0.5f + storageUi.getX() - storageTable.getWidth() * 0.5f,
                                storageUi.getHeight() * 0.44f + storageUi.getY() - storageTable.getHeight() * 0.5f);
                    } else {
                        storageTable.setPosition(-10000.0f, -10000.0f);
                    }
                } else if (inAchievement) {
                    // Index 0 is the placeholder and follows the panel. Marker i follows
                    // achievementButtons[i-1], since markers were stored one past their button.
                    // With placeholderCount 1 and 21 items, i runs from 0 to 21.
                    if (i == 0) {
                        achievementMarkers[i].placeAt(achievementUi.getPosition());
                    } else {
                        achievementMarkers[i].placeAt(
                                new Vector2(achievementButtons[i - 1].getX(), achievementButtons[i - 1].getY()));
                    }

                    achievementTable.setPosition(achievementUi.getWidth() / 2.0f + achievementUi.getX() - achievementTable.getWidth() / 2.0f,
                            achievementUi.getHeight() * 0.48f + achievementUi.getY() - achievementTable.getHeight() / 2.0f);
                }
            }
        }

        // Once exiting starts, it keeps going every frame until the screen switch.
        if (exitRequested) {
            isExiting = true;
        }

        // fade out the music and leave the room
        if (isExiting) {
            // Lowers the music by 0.05 per frame and never below 0. From 0.5 it reaches silence
            // after 10 frames.
            bgmVolume -= 0.05f;
            if (bgmVolume <= 0.0f) {
                bgmVolume = 0.0f;
            }
            GameApp.music.setVolume(bgmVolume);

            // Once the curtain fade has finished, the music stops and the room textures for this
            // room number are freed.
            if (fade.advanceFade()) {
                GameApp.music.stop();
                exitRequested = false;
                // Only room numbers 1 and 2 switch screens: room 1 builds a new MenuScreen, and
                // room 2 reuses Engine.gameScreen.
                if (roomNumber == 1) {
                    // Room 1 frees room texture set 0 and room 2 frees set 1, and System.gc only
                    // asks the VM to collect.
                    AssetPaths.disposeRoomTextures(0);
                    System.gc();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
                } else if (roomNumber == 2) {
                    AssetPaths.disposeRoomTextures(1);
                    System.gc();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(Engine.currentScreen);
                }
            }
        }

        // Actors act after all the flag handling, so anything they raise is processed in the next
        // frame.
        stage.act(delta);
        stage.draw();
    }

    /**
     * Clears the current choice and price, and sets the boy preview back to the saved levels,
     * freeing any part that differs. It then reloads the textures synchronously, works out
     * chosenNumbers again for the open panel's category, and matches each item button's selection
     * to the preview.
     */
    public final void resetSelection() {
        resetRequested = false;

        // All six slots go to -1, covering the power-up digits too.
        for (int i = 0; i < 6; i++) {
            chosenNumbers[i] = -1;
        }

        totalPrice = 0;
        shopUi.setTotalPrice(0);

        // Preview slots map to saved levels as follows: part 2 to levels 2, part 3 to levels 3,
        // part 5 to levels 0 and part 7 to levels 1. A part is freed only when its preview
        // differs.
        if (AssetPaths.boyPartCounts[2] != AssetPaths.saveManager.profile.levels[2]) {
            AssetPaths.disposeBoyTextures(0, 2);
        }

        if (AssetPaths.boyPartCounts[3] != AssetPaths.saveManager.profile.levels[3]) {
            AssetPaths.disposeBoyTextures(0, 3);
        }

        if (AssetPaths.boyPartCounts[5] != AssetPaths.saveManager.profile.levels[0]) {
            AssetPaths.disposeBoyTextures(0, 5);
        }

        if (AssetPaths.boyPartCounts[7] != AssetPaths.saveManager.profile.levels[1]) {
            AssetPaths.disposeBoyTextures(0, 7);
        }

        AssetPaths.boyPartCounts[2] = AssetPaths.saveManager.profile.levels[2];
        AssetPaths.boyPartCounts[3] = AssetPaths.saveManager.profile.levels[3];
        AssetPaths.boyPartCounts[5] = AssetPaths.saveManager.profile.levels[0];
        AssetPaths.boyPartCounts[7] = AssetPaths.saveManager.profile.levels[1];
        // Blocks on finishLoading so the refreshPart calls below draw the restored parts.
        AssetPaths.loadBoyTextures(0, -1);
        GameApp.assets.finishLoading();

        if (inShop) {
            shopUi.setTotalPrice(totalPrice);
            for (int i = 0; i < 8; i++) {
                shopUi.refreshPart(i);
            }

            // In the shop the chosen numbers come straight from the saved ids. Cloth and shoe
            // level 0 becomes -1.
            if (category == 1) {
                // Same numbering as loading step 2: a shop item's number is controlButtonCount
                // plus its id.
                chosenNumbers[0] = controlButtonCount + AssetPaths.saveManager.profile.levels[0];
                chosenNumbers[1] = controlButtonCount + AssetPaths.itemTable.catalog.itemCounts[0] + AssetPaths.saveManager.profile.levels[1];
            } else if (category == 2) {
                if (AssetPaths.saveManager.profile.levels[2] == 0) {
                    chosenNumbers[0] = -1;
                } else {
                    chosenNumbers[0] = controlButtonCount + AssetPaths.saveManager.profile.levels[2];
                }

                if (AssetPaths.saveManager.profile.levels[3] == 0) {
                    chosenNumbers[1] = -1;
                } else {
                    chosenNumbers[1] = controlButtonCount + AssetPaths.itemTable.catalog.itemCounts[2] + AssetPaths.saveManager.profile.levels[3];
                }
            }

            // A button is selected only when its id matches the preview. With 2 controls and 4
            // catalog hairs, eye button 7 matches when the eye preview is 1.
            for (int i = placeholderCount; i < placeholderCount + dynamicButtonCount; i++) {
                BoardCellActor shopButton = shopItemButtons[i];
                String type = shopButton.type;

                if (type == "Hair") {
                    // Selected exactly when the item id equals the preview id. The id is the
                    // number minus controlButtonCount, minus the hair or cloth count for eyes
                    // and shoes.
                    if (AssetPaths.boyPartCounts[5] == shopButton.level - controlButtonCount) {
                        shopButton.selected = true;
                    } else {
                        shopButton.selected = false;
                    }
                } else if (type == "Eye") {
                    if (AssetPaths.boyPartCounts[7] == shopButton.level - controlButtonCount
                            - AssetPaths.itemTable.catalog.itemCounts[0]) {
                        shopButton.selected = true;
                    } else {
                        shopButton.selected = false;
                    }
                } else if (type == "Cloth") {
                    if (AssetPaths.boyPartCounts[2] == shopButton.level - controlButtonCount) {
                        shopButton.selected = true;
                    } else {
                        shopButton.selected = false;
                    }
                } else if (type == "Shoe") {
                    if (AssetPaths.boyPartCounts[3] == shopButton.level - controlButtonCount
                            - AssetPaths.itemTable.catalog.itemCounts[2]) {
                        shopButton.selected = true;
                    } else {
                        shopButton.selected = false;
                    }
                }
            }
        } else if (inStorage) {
            // In storage the chosen numbers come from owned positions, and a saved id that is not
            // owned gives -1.
            for (int i = 0; i < 8; i++) {
                storageUi.refreshPart(i);
            }

            GameState data = AssetPaths.saveManager.profile;
            if (category == 1) {
                chosenNumbers[0] = controlButtonCount + data.indexOf(0, data.levels[0]) + 1;
                chosenNumbers[1] = controlButtonCount + data.counts[0]
                        + data.indexOf(1, data.levels[1]) + 1;
            } else if (category == 2) {
                if (data.indexOf(2, data.levels[2]) != -1) {
                    chosenNumbers[0] = controlButtonCount + data.indexOf(2, data.levels[2]) + 1;
                } else {
                    chosenNumbers[0] = -1;
                }

                if (data.indexOf(3, data.levels[3]) != -1) {
                    chosenNumbers[1] = controlButtonCount + data.counts[2]
                            + data.indexOf(3, data.levels[3]) + 1;
                } else {
                    chosenNumbers[1] = -1;
                }
            }

            // A storage button is selected when the owned item at its position has the preview id.
            // With 2 controls and 3 owned hairs, eye button 7 checks owned eye 1.
            for (int i = placeholderCount; i < placeholderCount + dynamicButtonCount; i++) {
                LevelNode storageButton = storageItemButtons[i];
                String type = storageButton.type;

                if (type == "Hair") {
                    if (AssetPaths.boyPartCounts[5] == AssetPaths.saveManager.profile
                            .getItem(0, storageButton.level - controlButtonCount - 1).id) {
                        storageItemButtons[i].selected = true;
                    } else {
                        storageItemButtons[i].selected = false;
                    }
                } else if (type == "Eye") {
                    if (AssetPaths.boyPartCounts[7] == AssetPaths.saveManager.profile.getItem(1, storageButton.level
                            - controlButtonCount - AssetPaths.saveManager.profile.counts[0] - 1).id) {
                        storageItemButtons[i].selected = true;
                    } else {
                        storageItemButtons[i].selected = false;
                    }
                } else if (type == "Cloth") {
                    if (AssetPaths.boyPartCounts[2] == AssetPaths.saveManager.profile
                            .getItem(2, storageButton.level - controlButtonCount - 1).id) {
                        storageItemButtons[i].selected = true;
                    } else {
                        storageItemButtons[i].selected = false;
                    }
                } else if (type == "Shoe") {
                    if (AssetPaths.boyPartCounts[3] == AssetPaths.saveManager.profile.getItem(3, storageButton.level
                            - controlButtonCount - AssetPaths.saveManager.profile.counts[2] - 1).id) {
                        storageItemButtons[i].selected = true;
                    } else {
                        storageItemButtons[i].selected = false;
                    }
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // Frees the stage with its actors, the textures behind shopUi's fonts, and the curtain's
        // shape renderer. The other panels share these fonts and renderer.
        stage.dispose();
        shopUi.font20.getRegion().texture.dispose();
        shopUi.font22.getRegion().texture.dispose();
        shopUi.font24.getRegion().texture.dispose();
        shopUi.font26.getRegion().texture.dispose();
        shopUi.font28.getRegion().texture.dispose();
        shopUi.font34.getRegion().texture.dispose();
        fade.shapeRenderer.dispose();

        // Also frees every shop texture set, whichever category was open last.
        AssetPaths.disposeHairEyeShopTextures();
        AssetPaths.disposeClothShoeShopTextures();
        AssetPaths.disposePowerUpShopTextures();
        AssetPaths.disposeUpgradeShopTextures();
        AssetPaths.disposeStageShopTextures();
    }
}
