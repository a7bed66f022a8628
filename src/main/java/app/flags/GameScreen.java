/*
 * Runs one play session of a vertical jumper, single-player when GameApp.mode is 1 and a
 * turn-based MultiplayerMatch when it is 2. The constructor builds the Box2D world, level
 * generator, hero, HUD, stage buttons and sounds, and resets the per-round counters. Each render
 * frame then consumes the public static request flags, which any code can set, such as sounds,
 * text prompts, confirm, result close and rescue start or finish. It positions the stage buttons,
 * steps physics at a fixed 1/60 s, tests pickups against the hero fixture, drops objects that fall
 * below the camera, follows the hero and draws sky, world and stage. Round end pays out or records
 * scores, and a retry, room or home request switches screen once the fade has finished.
 */
package app.flags;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.engine.Engine;
import app.model.ActorSprites;
import app.model.AnimatedSprite;
import app.model.Banner;
import app.model.Checkpoint;
import app.model.Coin;
import app.model.FrozenEnemy;
import app.model.Girl;
import app.model.Grandma;
import app.model.LevelGenerator;
import app.model.MultiplayerMatch;
import app.model.Platform;
import app.model.PlatformContactListener;
import app.model.Player;
import app.ui.FadeOverlay;
import app.ui.GameHud;
import app.ui.MovingSpriteActor;
import app.ui.RoundResultActor;
import app.util.LayoutMath;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Transform;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.vorsz.jump4love.AndroidLauncher;

/**
 * Implements TextInputListener so that the Gdx.input.getTextInput prompts opened in render report
 * back through input() and canceled().
 */
public final class GameScreen implements Screen, Input.TextInputListener {
    /**
     * Static request and state flags that render reads and mostly clears each frame. The
     * constructor resets only some of them; rescueActive, rescueFinished, numberInputPending,
     * textInputPending, resultClosePending, showButtons and shaking keep whatever value they last
     * had.
     */
    public static boolean homeRequested, retryRequested, roomRequested, rescueActive, rescueFinished, buttonSoundPending, nameInputPending, numberInputPending, textInputPending, confirmPending, resultClosePending, slideSoundPending, showButtons, runStarted, dropping, falling, shaking;
    /**
     * Per-round tallies, zeroed in the constructor. A coin adds 1 to coins and a gem adds 5, plus
     * the same again later when item flag 1 is set. floors is not raised here, but it gates the
     * start platform and becomes the round score.
     */
    public static int coins, floors, grandmaHits, girlHits;
    /**
     * The saved profile's level array. Index 4 holds the six item flags as decimal digits, and
     * index 6 selects the checkpoint sprite offset.
     */
    public static int[] equippedLevels;
    /**
     * -1 while a second chance may still be offered, which is the mode 1 start, and -2 once the
     * round end goes on to results.
     */
    public static int secondChanceState;
    /**
     * Seconds of shaking left. checkCollisions sets it to 5 and render counts it down.
     */
    public static float shakeTimer;
    /**
     * Zero-padded six-character form of equippedLevels[4]. Character i being '1' turns on item
     * flag i: 0 gives a delayed extra refill, 1 gives delayed extra coins, 2 enables frozen
     * enemies, 4 the fall rescue and 5 the drop rescue; flags 0 to 3 are used up at round end.
     */
    public static String powerUpDigits;
    /**
     * Select what the next input() reply updates. A non-negative editIndex wins first, then a
     * non-negative inputMode, then inputKind.
     */
    public static int inputKind, inputMode, editIndex;
    /**
     * When set, render calls syncToPlatform, which reads platformFixture, so the fixture must be
     * assigned before the flag is raised.
     */
    public boolean platformSyncPending;
    public Fixture platformFixture;
    /**
     * Countdown for the delayed extra pickup effects. A hit sets it to 0.1 s, and render subtracts
     * delta every frame, even when nothing is pending.
     */
    public float effectTimer;
    /**
     * Index of the last collected pickup, used when the delayed effect fetches the coin, gem or
     * girl again.
     */
    public int hitIndex;
    /**
     * Screen-space point after camera.project, used as the origin of HUD pickup and rescue
     * effects.
     */
    public Vector3 effectPoint;
    /**
     * Hero position recorded by syncToPlatform; rescue effects are anchored to it and the jetpack
     * rescue respawns the hero 2 units above it.
     */
    public Vector2 standPosition;
    /**
     * These two flags make loop() start only on the first rescue frame, and they tell the
     * rescueFinished branch which rescue ended.
     */
    public boolean jetpackPlaying;
    public boolean cprPlaying;
    /**
     * Multiplier applied to delta before advance; the constructor sets 10 for a design height of
     * 1536 and 6 for 720.
     */
    public float timeScale;
    public int touchCount;
    public final World physicsWorld;
    public final SpriteBatch batch;
    public final Box2DDebugRenderer debugRenderer;
    public final OrthographicCamera camera;
    public final ExtendViewport viewport;
    public final Stage stage;
    public final FadeOverlay fade;
    public final ShapeRenderer shapes;
    public final String styleName;
    /**
     * Simulation time not yet consumed by a physics step, kept below 1/60 s after each advance
     * call.
     */
    public float accumulator;
    public final float cullDistance;
    /**
     * Set when a pickup hit should repeat its reward after effectTimer runs out; render clears
     * each flag when it fires.
     */
    public boolean coinPending;
    public boolean gemPending;
    public boolean refillPending;
    /**
     * Once set, a finished step no longer advances rows, the camera stops following the hero and
     * energy stops draining.
     */
    public boolean rescued;
    /**
     * Column the hero is restored to after the jetpack rescue; it also offsets the fly effect
     * target.
     */
    public int lastColumn;
    /**
     * stepPending asks render to settle the hero state after a step. stepHits records what was
     * touched: 0 coin, 1 gem, 2 girl, 3 grandma, 4 frozen enemy; index 5 is read but not set in
     * this class.
     */
    public boolean stepPending;
    public final boolean[] stepHits;
    public final GameHud hud;
    /**
     * Built only in mode 1 and null in mode 2.
     */
    public final RoundResultActor resultActor;
    /**
     * Stage button actors. Mode 1 has eight or nine laid on the result actor, with the last one
     * used as the rescue button; mode 2 has fourteen laid on the HUD panel.
     */
    public final MovingSpriteActor[] buttons;
    /**
     * Three backdrops stacked vertically and recycled upwards by scrollBackdrops.
     */
    public final ActorSprites[] backdrops;
    public final LevelGenerator worldLayout;
    /**
     * Assigned only when the design height is 1536 or 720.
     */
    public Player hero;
    public final Sound jumpSound, coinSound, loveSound, contemptSound, fallSound, dieSound, buttonPushSound, slideSound;
    /**
     * Loaded only under their item flag and the sound preference, so each can stay null.
     */
    public Sound grandsonVisitSound, frozenSound, frozenEnvSound, cprSound, jetpackSound;
    /**
     * Read once here, so later changes to the sound preference do not affect this screen.
     */
    public final boolean soundOn;

    /**
     * Order matters in the constructor. The item flags must be known before the buttons and extra
     * sounds are chosen, the HUD before the buttons that use its scale and panel, and the
     * generator and hero before the contact listener that takes both. The popup layer and fade are
     * added to the stage last so they draw above everything else.
     */
    public GameScreen() {
        timeScale = 1.0f;
        // World gravity only; the hero is built with its own gravity vector below.
        final Vector2 gravity = new Vector2(0, -9.8f);
        touchCount = 0;
        physicsWorld = new World(gravity);
        batch = new SpriteBatch();
        debugRenderer = new Box2DDebugRenderer();
        // Camera and viewport work in world units of 32 pixels each, so a design height of 720
        // gives a view 22.5 units tall.
        camera = new OrthographicCamera(GameApp.designWidth/32f, GameApp.designHeight/32f);
        viewport = new ExtendViewport(GameApp.designWidth/32f, GameApp.designHeight/32f, camera);
        // The stage uses a pixel-sized viewport with its own camera and shares the world
        // SpriteBatch.
        stage = new Stage(new ExtendViewport(Gdx.graphics.width, Gdx.graphics.height, new OrthographicCamera()), batch);
        fade = new FadeOverlay();
        shapes = fade.shapeRenderer;
        styleName = "default";
        accumulator = 0;
        runStarted = false;
        falling = false;
        dropping = false;
        homeRequested = false;
        roomRequested = false;
        retryRequested = false;
        coins = 0;
        floors = 0;
        girlHits = 0;
        grandmaHits = 0;
        // cullDistance is the distance below the camera centre at which objects are dropped. At height
        // 720 it is 720/56.89 ≈ 12.66 units, a little over half of the 22.5-unit view height
        // (720/32).
        cullDistance = GameApp.designHeight/56.89f;
        // Mode 1 starts able to offer a second chance; mode 2 starts at -2, so its round end skips
        // straight to scoring.
        if (GameApp.mode == 1) {
            secondChanceState = -1;
        } else secondChanceState = -2;
        nameInputPending = false;
        coinPending = false;
        gemPending = false;
        refillPending = false;
        rescued = false;
        lastColumn = 3;
        inputKind = 0;
        inputMode = -1;
        editIndex = -1;
        confirmPending = false;
        slideSoundPending = false;
        // equippedLevels[4] holds six item flags as decimal digits. The flag at position i of the
        // six-character form is worth 10^(5-i), so clearing flag i means subtracting that power of
        // ten.
        equippedLevels = AssetPaths.saveManager.profile.levels;
        // pad the item flags to six digits
        powerUpDigits = "" + equippedLevels[4];
        // For example, a stored value of 10 becomes "000010", so charAt(4) is '1' and item flag 4
        // is on.
        final int length = powerUpDigits.length();
        if (length < 6)
            for (int i = 0; i < 6-length; i++)
                powerUpDigits = '0'+powerUpDigits;
        stepPending = false;
        // All six step flags start false.
        stepHits = new boolean[6];
        for (int i = 0; i < stepHits.length; i++) stepHits[i] = false;
        hud = new GameHud();
        hud.shapes = fade.shapeRenderer;
        stage.addActor(hud);
        if (GameApp.mode == 1) {
            resultActor = new RoundResultActor(hud.scale);
            resultActor.shapeRenderer = fade.shapeRenderer;
            stage.addActor(resultActor);
            // A ninth button is added when either rescue flag, 4 or 5, is set. Tracing the loop,
            // indices up to the second-to-last get ids 1 upwards. The last gets id 100 when a
            // rescue flag is set and id 8 otherwise, so ids 1 to 8 are always present.
            if (powerUpDigits.charAt(4) == '1' || powerUpDigits.charAt(5) == '1') buttons = new MovingSpriteActor[9];
            else buttons = new MovingSpriteActor[8];
            for (int i = 0; i < buttons.length; i++) {
                if (i != buttons.length-1)
                    buttons[i] = new MovingSpriteActor(resultActor.backgroundSprite.width, resultActor.backgroundSprite.height, hud.scale, i+1, resultActor.position);
                else if (powerUpDigits.charAt(4) != '1' && powerUpDigits.charAt(5) != '1')
                        buttons[i] = new MovingSpriteActor(resultActor.backgroundSprite.width, resultActor.backgroundSprite.height, hud.scale, i+1, resultActor.position);
                else buttons[i] = new MovingSpriteActor(resultActor.backgroundSprite.width, resultActor.backgroundSprite.height, hud.scale, 100, resultActor.position);
                stage.addActor(buttons[i]);
            }
        } else {
            // Mode 2 uses fourteen panel buttons with ids 1, 3, 4, 5 and 9 to 18, in index order.
            buttons = new MovingSpriteActor[14];
            for (int i = 0; i < buttons.length; i++) {
                switch (i) {
                    case 0: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 1, hud.panelStart); break;
                    case 1: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 3, hud.panelStart); break;
                    case 2: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 4, hud.panelStart); break;
                    case 3: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 5, hud.panelStart); break;
                    case 4: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 9, hud.panelStart); break;
                    case 5: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 10, hud.panelStart); break;
                    case 6: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 11, hud.panelStart); break;
                    case 7: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 12, hud.panelStart); break;
                    case 8: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 13, hud.panelStart); break;
                    case 9: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 14, hud.panelStart); break;
                    case 10: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 15, hud.panelStart); break;
                    case 11: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 16, hud.panelStart); break;
                    case 12: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 17, hud.panelStart); break;
                    case 13: buttons[i] = new MovingSpriteActor(hud.panelSprite.width, hud.panelSprite.height, hud.scale, 18, hud.panelStart); break;
                }
                stage.addActor(buttons[i]);
            }
            // resultActor is null in mode 2, so its uses are tied to GameApp.mode == 1.
            resultActor = null;
        }
        backdrops = new ActorSprites[3];
        // Reset before the three backdrops are placed, because each one's y is placedCount times
        // its height.
        ActorSprites.placedCount = 0;
        for (int i = 0; i<3; i++) {
            backdrops[i] = new ActorSprites();
            backdrops[i].position = new Vector2(0, ActorSprites.placedCount*backdrops[i].height);
            backdrops[i].wall.setPosition(backdrops[i].position.x, backdrops[i].position.y);
            backdrops[i].placeClouds();
            backdrops[i].placeStars();
            backdrops[i].centerSprites();
        }
        // Pool sizes are set before the generator is built, and the loops in this class use them
        // as bounds.
        Platform.platformCount = 10;
        Checkpoint.checkpointCount = 15;
        Coin.coinCount = 10;
        Grandma.grandmaCount = 5;
        Girl.girlCount = 5;
        FrozenEnemy.frozenEnemyCount = 5;
        // The generator arguments scale with the design height; at 720 they are -9.375, about
        // 2.906 and about 6.862.
        worldLayout = new LevelGenerator(physicsWorld, -GameApp.designHeight/76.8f, GameApp.designHeight/247.74f, GameApp.designHeight/104.93f, styleName);
        // The hero gravity is designHeight/101.05, about 15.20 at 1536 and about 7.125 at 720. Any
        // other height leaves hero null, and the contact listener then receives null.
        if (GameApp.designHeight == 1536) {
            final Vector2 gravityP = new Vector2(0, -GameApp.designHeight/101.05f);
            hero = new Player(physicsWorld, gravityP, 105.7f, 650);
            timeScale = 10.0f;
        } else if (GameApp.designHeight == 720) {
            final Vector2 gravityP = new Vector2(0, -GameApp.designHeight/101.05f);
            hero = new Player(physicsWorld, gravityP, 16, 99);
            timeScale = 6.0f;
        }
        // The listener is both registered with the world and stored in its contactListener field.
        PlatformContactListener listener = new PlatformContactListener(hero, worldLayout, this);
        physicsWorld.setContactListener(listener);
        physicsWorld.contactListener = listener;
        stage.addActor(Engine.popupLayer);
        stage.addActor(fade);
        jumpSound = GameApp.assets.get(Sound.class, AssetPaths.jumpSound);
        coinSound = GameApp.assets.get(Sound.class, AssetPaths.coinSound);
        loveSound = GameApp.assets.get(Sound.class, AssetPaths.loveSound);
        contemptSound = GameApp.assets.get(Sound.class, AssetPaths.contemptSound);
        fallSound = GameApp.assets.get(Sound.class, AssetPaths.fallSound);
        dieSound = GameApp.assets.get(Sound.class, AssetPaths.dieSound);
        buttonPushSound = GameApp.assets.get(Sound.class, AssetPaths.buttonPushSoundPath);
        slideSound = GameApp.assets.get(Sound.class, AssetPaths.slideSoundPath);
        // Only one start sound path runs. A shown side panel plays the visit and slide sounds,
        // rolling plays the slide sound, and otherwise music is started at volume 0.5 and looped.
        if (hud.showSidePanel) {
            if (GameApp.preferences.getBoolean("sound")) {
                grandsonVisitSound = GameApp.assets.get(Sound.class, AssetPaths.grandsonVisitSound);
                grandsonVisitSound.play();
                slideSound.play();
            }
        } else if (hud.rolling) {
            if (GameApp.preferences.getBoolean("sound")) slideSound.play();
        } else if (GameApp.preferences.getBoolean("music")) {
            GameApp.music = GameApp.assets.get(Music.class, AssetPaths.musicPath);
            GameApp.music.setLooping(true);
            GameApp.music.setVolume(0.5f);
            GameApp.music.play();
        }
        // Extra sounds are fetched only in mode 1, only for set item flags and only with sound on.
        // Frozen uses flag 2, cpr flag 4 and jetpack flag 5.
        if (GameApp.mode == 1) {
            if (powerUpDigits.charAt(2) == '1') {
                if (GameApp.preferences.getBoolean("sound")) {
                    frozenSound = GameApp.assets.get(Sound.class, AssetPaths.frozenSound);
                    frozenEnvSound = GameApp.assets.get(Sound.class, AssetPaths.frozenEnvSound);
                }
            }
            if (powerUpDigits.charAt(4) == '1') {
                if (GameApp.preferences.getBoolean("sound"))
                    cprSound = GameApp.assets.get(Sound.class, AssetPaths.cprSound);
            }
            if (powerUpDigits.charAt(5) == '1') {
                if (GameApp.preferences.getBoolean("sound"))
                    jetpackSound = GameApp.assets.get(Sound.class, AssetPaths.jetpackSound);
            }
        }
        buttonSoundPending = false;
        GameApp.preferences.getBoolean("music");
        soundOn = GameApp.preferences.getBoolean("sound");
    }

    @Override
    public final void show() {
        // A null currentScreen lets hide() release resources; a pending room request sets it back
        // to this screen.
        Engine.currentScreen = null;
        if (fade != null) {
            // Restarts the fade from its initial alpha and step so fade.advanceFade can run again
            // for the next screen change.
            fade.alpha = fade.initialAlpha;
            fade.step = fade.defaultStep;
        }
        // Mode 1 refills every item slot of the result actor with a new AnimatedSprite, passing
        // the slot index.
        if (GameApp.mode == 1)
            for (int i = 0; i < resultActor.itemSlots.length; i++)
                resultActor.itemSlots[i] = new AnimatedSprite(4, 6, 24, 1, true, i, false);
    }

    @Override
    public final void pause() { }
    @Override
    public final void resume() { }

    @Override
    public final void resize(final int width, final int height) {
        // Both viewports follow the window size without recentring their cameras; the world camera
        // is placed on the hero in render.
        viewport.update(width, height, false);
        stage.viewport.update(width, height, false);
    }

    @Override
    public final void render(final float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // A new input listener is installed every frame. During a fall or drop only the stage
        // receives input, so only the buttons respond.
        if (!falling && !dropping) {
            if (GameApp.mode == 1) {
                // With the run started, the profile multiplier grows by delta/60, which is 1 per
                // minute of play.
                if (runStarted) AssetPaths.saveManager.profile.multiplier += delta / 60;
                Gdx.input.setInputProcessor(new GameInputListener(this));
            } else {
                if (!hud.rolling && !hud.pauseShown && !hud.resultShown)
                    Gdx.input.setInputProcessor(new SimpleInputListener(this));
                else Gdx.input.setInputProcessor(stage);
            }
        } else {
            Gdx.input.setInputProcessor(stage);
            if (falling) {
                // A fall forces state 6 unless the hero is in state 2 or 5.
                if (hero.state != 2 && hero.state != 5) hero.setState(6);
            }
            // The round ends when a drop has left the hero at least designHeight/15.36 below the
            // camera, which is 46.875 units at 720. It also ends when a fall has finished the
            // state-6 animation. This block repeats every frame while that holds.
            if ((dropping && camera.position.y - hero.body.getPosition().y >= GameApp.designHeight / 15.36f) || falling && hero.state == 6 && hero.getFrame(6, 0).animation.isAnimationFinished(hero.stateTime)) {
                GameApp.music.setVolume(0.2f);
                if (frozenEnvSound != null) frozenEnvSound.stop();
                shaking = false;
                // secondChanceState -1 means a second chance can still be offered: flag 4 covers a fall
                // and flag 5 a drop, each only while the helper's remaining time is positive.
                // Otherwise the state moves on to -2.
                if (secondChanceState == -1) {
                    // In mode 2 the state starts at -2, so this branch, which uses resultActor,
                    // runs only in mode 1. The state stays -1 while the dialog is shown.
                    if (falling && powerUpDigits.charAt(4) == '1' && resultActor.getRemainingTime() > 0) {
                        resultActor.setDialogVisible(true);
                        buttons[buttons.length - 1].setActive(true);
                    } else if (dropping && powerUpDigits.charAt(5) == '1' && resultActor.getRemainingTime() > 0) {
                        resultActor.setDialogVisible(true);
                        buttons[buttons.length - 1].setActive(true);
                    } else {
                        secondChanceState = -2;
                        resultActor.isDialogVisible = false;
                        buttons[buttons.length - 1].setActive(false);
                    }
                } else if (secondChanceState == -2) {
                    GameApp.music.stop();
                    if (GameApp.mode == 1) {
                        // This repeats every frame while the end condition holds and isRevealing
                        // is false, so the coin payout runs once only if startReveal leaves
                        // isRevealing true.
                        if (!resultActor.isRevealing) {
                            AssetPaths.saveManager.getProfile().setCoins(AssetPaths.saveManager.getProfile().getCoins() + coins);
                            resultActor.setStartValues(AssetPaths.saveManager.getProfile().getScore(), AssetPaths.saveManager.getProfile().getCoins());
                            resultActor.startReveal(true);
                            if (soundOn) slideSound.play();
                            // One unit of each of flags 0 to 3 is used per round. When a count
                            // reaches 0 the flag is cleared by subtracting 10^(5-i); for i 2 that
                            // is 1000, turning 001100 into 000100.
                            for (int i = 0; i < 4; i++) {
                                if (powerUpDigits.charAt(i) == '1') {
                                    AssetPaths.saveManager.getProfile().getItem(4, i).setCount(AssetPaths.saveManager.getProfile().getItem(4, i).getCount() - 1);
                                    if (AssetPaths.saveManager.getProfile().getItem(4, i).getCount() <= 0)
                                        AssetPaths.saveManager.getProfile().setEquipped(4, AssetPaths.saveManager.getProfile().getEquipped(4) - (int) Math.pow(10, 5 - i));
                                }
                            }
                            // The round's floors replace the stored profile score only when
                            // it is higher.
                            if (floors > AssetPaths.saveManager.getProfile().getScore())
                                AssetPaths.saveManager.getProfile().setScore(floors);
                            AssetPaths.saveManager.save();
                            // The profile's best score is submitted only while a Google account is
                            // signed in, and only after it may have been raised above.
                            AndroidLauncher l = (AndroidLauncher) GameApp.host;
                            if (GoogleSignIn.getLastSignedInAccount(l) != null) ((AndroidLauncher) GameApp.host).submitScore(AssetPaths.saveManager.getProfile().getScore());
                        }
                    } else {
                        // The resultShown guard records the round once. For example, with a total
                        // of 30 and 12 floors, 30 is shown and the total becomes 42.
                        if (!hud.resultShown) {
                            hud.setResultShown(true);
                            // The total shown is the player's total before this round's floors are added to
                            // it.
                            hud.setTotalScore(MultiplayerMatch.totals[MultiplayerMatch.currentPlayer]);
                            MultiplayerMatch.roundScores[MultiplayerMatch.currentPlayer] = floors;
                            MultiplayerMatch.totals[MultiplayerMatch.currentPlayer] += MultiplayerMatch.roundScores[MultiplayerMatch.currentPlayer];
                            MultiplayerMatch.nextTurn();

                            if (soundOn) slideSound.play();
                            // The match is marked finished, and its best total found, once
                            // roundsPlayed reaches roundCount.
                            if (MultiplayerMatch.roundsPlayed >= MultiplayerMatch.roundCount) {
                                MultiplayerMatch.finished = true;
                                MultiplayerMatch.findBestTotal();
                            }
                        }
                    }
                }
            }
            // Once the result banner is visible, the first five buttons become active.
            if (GameApp.mode == 1)
                if (resultActor.bannerVisible) for (int i = 0; i < 5; i++) buttons[i].setActive(true);
        }
        if (GameApp.mode == 1) {
            // drain the queued unlock events
            for (int i = 0; i < 21; i++) {
                // Events are 1-based, and a return of 0 means nothing is pending; q 3 sets profile
                // flag and notice index 2. At most 21 are handled per frame.
                int q = Engine.nextPending();
                if (q != 0) {
                    Engine.queuePopup(q);
                    AssetPaths.saveManager.getProfile().flags.set(q-1, true);
                    AssetPaths.saveManager.getProfile().setAchievementNotice(q - 1, true);
                }
            }
            Engine.update(delta);
        }
        // One-shot sound requests are cleared even when sound is off, so they never carry over to
        // a later frame.
        if (slideSoundPending) {
            if (soundOn) slideSound.play();
            slideSoundPending = false;
        }
        if (buttonSoundPending) {
            if (soundOn) buttonPushSound.play();
            buttonSoundPending = false;
        }
        // While a rescue runs, the dialog and rescue button stay hidden every frame, and the
        // effect is chosen by whether the round ended by a drop or a fall.
        if (rescueActive) {
            resultActor.setDialogVisible(false);
            buttons[buttons.length-1].setActive(false);
            if (dropping) {
                // loop() starts only on the first rescue frame, because jetpackPlaying is set
                // right after.
                if (!jetpackPlaying && soundOn) jetpackSound.loop();
                jetpackPlaying = true;
                // The effect is anchored 2 units above the recorded stand position, projected to
                // screen pixels for the HUD.
                effectPoint = new Vector3(standPosition.x, standPosition.y+2, 0);
                camera.project(effectPoint);
                hud.setEffectPosition(new Vector2(effectPoint.x, effectPoint.y));
                // The target x shifts by (column - lastColumn) * 100; for example, column 1 with 3
                // as lastColumn gives -200.
                hud.setEffectTarget(new Vector2(effectPoint.x+((hero.getColumn()-lastColumn)*100), -100));
                hud.setFlyEffectVisible(true);
                hud.flyEffect().setStateTime(hud.flyEffect().getStateTime()+delta);
                hud.flyEffect().update();
            } else if (falling) {
                // As with the jetpack, the cpr loop starts only once, and the revive effect sits
                // at the stand position itself.
                if (!cprPlaying && soundOn) cprSound.loop();
                cprPlaying = true;
                effectPoint = new Vector3(standPosition.x, standPosition.y, 0);
                camera.project(effectPoint);
                hud.setEffectPosition(new Vector2(effectPoint.x, effectPoint.y));
                hud.setReviveEffectVisible(true);
                hud.reviveEffect().setStateTime(hud.reviveEffect().getStateTime()+delta);
                hud.reviveEffect().update();
            }
        }
        // One-shot end of a rescue. It restores music to 0.5, and the branch taken depends on
        // which rescue sound flag is set.
        if (rescueFinished) {
            rescueFinished = false;
            GameApp.music.setVolume(0.5f);
            if (jetpackPlaying) {
                jetpackPlaying = false;
                // jetpackSound exists only if flag 5 was set with sound on, which is why stop() is
                // null-checked.
                if (jetpackSound != null) jetpackSound.stop();
                rescued = true;
                hud.resetFlyEffect();
                hud.setFlyEffectVisible(false);
                // The hero is put back 2 units above the stand position in state 1, with its
                // column restored.
                hero.getBody().setTransform(new Vector2(standPosition.x, standPosition.y+2));
                hero.setState(1);
                hero.resetStateTime();
                hero.setColumn(lastColumn);
                // One jetpack unit is used, and at zero flag 5 is cleared by subtracting 10^0;
                // 000011 becomes 000010.
                AssetPaths.saveManager.getProfile().getItem(4,5).setCount(AssetPaths.saveManager.getProfile().getItem(4,5).getCount()-1);
                if (AssetPaths.saveManager.getProfile().getItem(4,5).getCount() <= 0)
                    AssetPaths.saveManager.getProfile().setEquipped(4, AssetPaths.saveManager.getProfile().getEquipped(4)-(int)Math.pow(10, 0));
                // powerUpDigits is rebuilt from the saved levels so that a cleared flag takes effect in
                // the same frame.
                equippedLevels = AssetPaths.saveManager.getProfile().getLevels();
                powerUpDigits = "" + equippedLevels[4];
                final int length = powerUpDigits.length();
                if (length < 6)
                    for (int i = 0; i < 6-length; i++)
                        powerUpDigits = '0'+powerUpDigits;
            } else if (cprPlaying) {
                cprPlaying = false;
                if (cprSound != null) cprSound.stop();
                rescued = true;
                hud.reviveEffect().resetCycleCount();
                hud.setReviveEffectVisible(false);
                hero.setState(1);
                hero.resetStateTime();
                // The cpr rescue refills energy to the maximum. It then uses one item-4 unit and
                // clears flag 4 at zero by subtracting 10, so 000011 becomes 000001.
                hud.meter().setEnergy(hud.meter().getMaxEnergy());
                AssetPaths.saveManager.getProfile().getItem(4,4).setCount(AssetPaths.saveManager.getProfile().getItem(4,4).getCount()-1);
                if (AssetPaths.saveManager.getProfile().getItem(4,4).getCount() <= 0)
                    AssetPaths.saveManager.getProfile().setEquipped(4, AssetPaths.saveManager.getProfile().getEquipped(4)-(int)Math.pow(10, 1));
                equippedLevels = AssetPaths.saveManager.getProfile().getLevels();
                powerUpDigits = "" + equippedLevels[4];
                final int length = powerUpDigits.length();
                if (length < 6)
                    for (int i = 0; i < 6-length; i++)
                        powerUpDigits = '0'+powerUpDigits;
            }
        }
        if (nameInputPending) {
            nameInputPending = false;
            // The beloved-name prompt opens only while the profile name is empty, and input()
            // trims the reply to 9 characters before saving. Kind 1 asks for a result message,
            // trimmed to 18.
            if (inputKind == 0) {
                if ("".equals(AssetPaths.saveManager.getProfile().getName())) {
                    Gdx.input.getTextInput(this, "9 letters max, can't be changed later:", "", "The name of your beloved one");
                }
            } else if (inputKind == 1) {
                Gdx.input.getTextInput(this, "18 letters max", "", "What's on your mind?");
            }
        }
        if (numberInputPending) {
            numberInputPending = false;
            // Each number prompt is pre-filled with the current value, and input() clamps the
            // reply to the stated range.
            if (inputMode == 0) Gdx.input.getTextInput(this, "Min: 2, Max: 5", "" + MultiplayerMatch.playerCount, "");
            else if (inputMode == 1) Gdx.input.getTextInput(this, "Min: 1, Max: 5", "" + MultiplayerMatch.roundCount, "");
            else if (inputMode == 2) {
                // The upper bound is 10*4 + 300 = 340. This matches the clamp in input().
                Gdx.input.getTextInput(this, "Min: 300, Max: " + (10 * 4 + 300), "" + MultiplayerMatch.turnEnergy, "");
            }
        }
        if (textInputPending) {
            textInputPending = false;
            // Edits the name at editIndex; input() trims it to 15 characters and resets editIndex
            // to -1.
            Gdx.input.getTextInput(this, "Max 15 Characters", "" + MultiplayerMatch.names[editIndex], "");
        }
        if (confirmPending) {
            confirmPending = false;
            // A confirm press first closes the pause panel. On the result panel it starts the next
            // round until MultiplayerMatch.started is set, and the press after that returns to the menu.
            if (hud.pauseShown()) {
                hud.closePause();
            } else if (hud.isResultShown()){
                if (!MultiplayerMatch.started) {
                    hud.setResultShown(false);
                    hud.startNextRound();
                    // The energy maximum comes from MultiplayerMatch.turnEnergy, which input() clamps to 300..340.
                    hud.meter().setMaxEnergy(MultiplayerMatch.turnEnergy);
                    // Energy starts each new round full at the new maximum, and music restarts if
                    // it is enabled.
                    hud.meter().setEnergy(hud.meter().getMaxEnergy());
                    MultiplayerMatch.started = true;
                    if (GameApp.preferences.getBoolean("music")) {
                        GameApp.music = GameApp.assets.get(Music.class, AssetPaths.musicPath);
                        GameApp.music.setLooping(true);
                        GameApp.music.setVolume(0.5f);
                        GameApp.music.play();
                    }
                } else {
                    // The retry itself happens at the end of render, once the fade has finished.
                    retryRequested = true;
                }
            }
        }
        // Closes the result panel only if it is showing; the request is cleared either way.
        if (resultClosePending) {
            resultClosePending = false;
            if (hud.isResultShown()) {
                hud.setResultShown(false);
                hud.closeResult();
            }
        }
        if (GameApp.mode == 1) {
            // While the reveal is in progress, the first eight buttons follow the result actor. A
            // ninth rescue button is not moved here.
            if (resultActor.getRevealProgress() < 1) {
                for (int i = 0; i < 8; i++) buttons[i].moveTo(resultActor.getPosition());
            }
        } else {
            // In mode 2 every actor is deactivated each frame. Only the subset for the visible
            // panel is moved to it, and that subset is reactivated only when showButtons is set.
            // The others are parked at (-1000, -1000).
            for (int i = 0; i < buttons.length; i++) buttons[i].setActive(false);
            if (hud.pauseShown()) {
                if (hud.panelProgress() <= 1) {
                    for (int i = 0; i < buttons.length; i++) {
                        // Indices 0 and 4 to 7 carry ids 1, 9, 10, 11 and 12 on the pause panel.
                        if (i == 0 || i == 4 || i == 5 || i == 6 || i == 7){
                            if (showButtons) buttons[i].setActive(true);
                            buttons[i].moveTo(hud.panelPos());
                            continue;
                        }
                        buttons[i].moveTo(new Vector2(-1000,-1000));
                    }
                }
            } else if (hud.isResultShown()) {
                if (hud.resultProgress() <= 1) {
                    for (int i = 0; i < buttons.length; i++) {
                        // The result panel has three layouts: a finished match shows indices 0 and
                        // 1, a started round shows 0 and 4, and setup shows 4, 13 and one name
                        // button per player. With playerCount 3 those are indices 8 to 10.
                        if (MultiplayerMatch.finished) {
                            if (i == 0 || i == 1) {
                                if (showButtons) buttons[i].setActive(true);
                                buttons[i].moveTo(hud.scorePos());
                            }
                        }
                        else if (MultiplayerMatch.started) {
                            if (i == 0 || i == 4) {
                                if (showButtons) buttons[i].setActive(true);
                                buttons[i].moveTo(hud.scorePos());
                            }
                        }
                        else if (i == 4 || (i >= 8 && i <= MultiplayerMatch.playerCount+8-1) || i == 13) {
                            if (showButtons) buttons[i].setActive(true);
                            buttons[i].moveTo(hud.scorePos());
                        }
                    }
                }
            } else if (!hud.pauseShown()) {
                if (hud.panelProgress() <= 1) {
                    for (int i = 0; i < buttons.length; i++) {
                        if (i == 0 || i == 4 || i == 5 || i == 6 || i == 7){
                            if (showButtons) buttons[i].setActive(true);
                            buttons[i].moveTo(hud.panelPos());
                            continue;
                        }
                        buttons[i].moveTo(new Vector2(-1000,-1000));
                    }
                }
            }
        }
        if (stepPending) {
            // After a step the hero returns to state 1. A coin or gem hit keeps it; otherwise a
            // girl gives state 3, a grandma 4 and stepHits[5] 6, in that priority.
            if (!rescued) worldLayout.advanceRows();
            hero.setState(1);
            stepPending = false;
            if (!stepHits[0] && !stepHits[1]) {
                if (stepHits[2]) hero.setState(3);
                else if (stepHits[3]) hero.setState(4);
                else if (stepHits[5]) hero.setState(6);
            }
        }
        if (platformSyncPending) syncToPlatform();
        if (shaking) {
            // When the countdown passes below zero, shaking ends, music returns to 0.5 and the
            // frozen ambience stops.
            shakeTimer -= delta;
            if (shakeTimer < 0) {
                shaking = false;
                GameApp.music.setVolume(0.5f);
                if (frozenEnvSound != null) frozenEnvSound.stop();
            }
        }
        effectTimer -= delta;
        // Flag 1 repeats the coin reward 0.1 s after the hit, so with the flag a coin is worth 2
        // and a gem 10.
        if (coinPending && effectTimer <= 0) {
            coinPending = false;
            coins++;
            hud.launchCoin(0, worldLayout.getCoin(hitIndex), new Vector2(effectPoint.x, effectPoint.y));
            if (soundOn) coinSound.play();
        }
        if (gemPending && effectTimer <= 0) {
            gemPending = false;
            coins += 5;
            hud.launchCoin(1, worldLayout.getGem(hitIndex), new Vector2(effectPoint.x, effectPoint.y));
            if (soundOn) coinSound.play();
        }
        if (refillPending && effectTimer <= 0) {
            refillPending = false;
            final Banner energy = hud.meter();
            // The flag-0 refill adds another 10 energy, capped at the maximum; with 95 of 100 the
            // result is 100.
            energy.energy += 10.0f;
            if (energy.energy >= energy.maxEnergy) energy.energy = energy.maxEnergy;
            hud.launchHeart(new Vector2(effectPoint.x, effectPoint.y));
            if (soundOn) loveSound.play();
        }
        // On floors 1 the start platform is moved away once the hero is in state 1, 3 or 4. It
        // is drawn only while floors < 2.
        if (floors == 1) {
            if (hero.getState() == 1 || hero.getState() == 3 || hero.getState() == 4) {
                worldLayout.getStartPlatform().getBody().setTransform(new Vector2(1000, 1000));
            }
        }
        // Platforms and checkpoints use the same cull rule as pickups, but are parked at (1000,
        // 1000) and deactivated through methods.
        for (int i = 0; i < Platform.platformCount; i++) {
            if (worldLayout.getPlatform(i).isActive()) {
                if (camera.position.y-(worldLayout.getPlatform(i).getBody().getPosition().y+((worldLayout.getPlatform(i).getSprite().getHeight())/2)) >= cullDistance) {
                    worldLayout.getPlatform(i).getBody().setTransform(new Vector2(1000, 1000));
                    worldLayout.getPlatform(i).deactivate();
                }
            }
        }
        for (int i = 0; i < Checkpoint.checkpointCount; i++) {
            if (worldLayout.getCheckpoint(i).isActive()) {
                if (camera.position.y-(worldLayout.getCheckpoint(i).getBody().getPosition().y+((worldLayout.getCheckpoint(i).getSprite().getHeight())/2)) >= cullDistance) {
                    worldLayout.getCheckpoint(i).getBody().setTransform(new Vector2(1000, 1000));
                    worldLayout.getCheckpoint(i).deactivate();
                }
            }
        }
        // Physics runs on scaled time; at timeScale 6 a 1/60 s frame feeds 0.1 s, about six fixed
        // steps.
        advance(delta*timeScale);
        // Pickup tests are skipped in states 5 and 6.
        if (hero.getState() != 5 && hero.getState() != 6) checkCollisions();
        // The camera sits designHeight/99.1 above the hero, about 7.265 units at 720, and stays
        // still in state 5 or after a rescue.
        if (hero.getState() != 5 && !rescued) camera.position.set(new Vector3(camera.position.x, hero.getBody().getPosition().y+GameApp.designHeight/99.1f, camera.position.z));
        camera.update();
        // Backdrops, animations and then sprite positions are updated before drawing, so the batch
        // sees this frame's positions.
        scrollBackdrops();
        updateAnimations(delta);
        updateSprites();
        shapes.begin(ShapeRenderer.ShapeType.Filled);
        // The sky is a full-window filled rectangle in a day or night colour, drawn before the
        // world batch.
        if (GameApp.isDaytime) shapes.setColor(0.004f, 0.765f, 0.960f, 1);
        else shapes.setColor(0.031f, 0.153f, 0.255f, 1);
        shapes.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        shapes.end();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        drawWorld();
        batch.end();
        stage.act();
        stage.draw();
        // Energy drains only while the run is on and no drop, fall, shaking or rescue applies. A
        // fall is triggered only once the value is negative, and it is then clamped to 0.
        if (hud.meter().getEnergy() > 0 && runStarted && !dropping && !falling && !shaking && !rescued) hud.meter().drain(delta);
        else if (hud.meter().getEnergy() < 0) {
            hud.meter().setEnergy(0);
            falling = true;
            if (soundOn) dieSound.play();
        }
        // Screen changes wait for fade to finish, and System.gc() runs before the next
        // screen is built.
        if (retryRequested && fade.advanceFade()) {
            retryRequested = false;
            // In mode 2 round scores are cleared when play has wrapped back to player 0, and a
            // finished match is reset before reloading.
            if (GameApp.mode == 2) {
                // When currentPlayer is 0, the first playerCount entries of roundScores are zeroed before leaving.
                if (MultiplayerMatch.currentPlayer == 0) {
                    for (int i = 0; i < MultiplayerMatch.playerCount; i++) MultiplayerMatch.roundScores[i] = 0;
                }
                if (MultiplayerMatch.finished) MultiplayerMatch.reset();
            }
            System.gc();
            ((Game)Gdx.app.getApplicationListener()).setScreen(new LoadingScreen(false));
        }
        if (roomRequested) {
            // While a reload is pending, Engine.currentScreen points to this screen, which makes
            // hide() skip releasing resources.
            Engine.currentScreen = this;
            // Room textures are loaded synchronously before the room screen is built.
            if (fade.advanceFade()) {
                roomRequested = false;
                AssetPaths.loadRoomTextures();
                GameApp.assets.finishLoading();
                System.gc();
                ((Game)Gdx.app.getApplicationListener()).setScreen(new RoomScreen(2));
            }
        }
        if (homeRequested && fade.advanceFade()) {
            homeRequested = false;
            // Going home disposes every texture and loads the start textures; currentScreen is
            // left as show() set it, so hide() releases this screen's resources.
            AssetPaths.disposeAllTextures();
            AssetPaths.loadStartTextures();
            GameApp.assets.finishLoading();
            System.gc();
            ((Game)Gdx.app.getApplicationListener()).setScreen(new MenuScreen());
        }
    }

    @Override
    public final void input(final String message){
        if (editIndex >= 0) {
            if (message.length() > 15) {
                // Names longer than 15 characters are cut to their first 15.
                MultiplayerMatch.names[editIndex] = message.substring(0, 15);
            } else MultiplayerMatch.names[editIndex] = message;
            editIndex = -1;
        } else if (inputMode >= 0) {
            switch (inputMode) {
                case 0:
                    int v;
                    try {
                        // An unparsable reply returns early, leaving inputMode set, so the next
                        // reply goes to the same setting.
                        v = Integer.parseInt(message);
                    } catch (NumberFormatException e) { return; }
                    // Player count is clamped to 2..5, so 7 becomes 5 and 1 becomes 2.
                    if (v > 5) v = 5;
                    else if (v < 2) v = 2;
                    MultiplayerMatch.playerCount = v;
                    break;
                case 1:
                    try {
                        v = Integer.parseInt(message);
                    } catch (NumberFormatException e) { return; }
                    // Round count is clamped to 1..5.
                    if (v > 5) v = 5;
                    else if (v < 1) v = 1;
                    MultiplayerMatch.roundCount = v;
                    break;
                case 2:
                    try {
                        v = Integer.parseInt(message);
                    } catch (NumberFormatException e) { return; }
                    // Turn energy is clamped to 300..340, so 500 becomes 340 and 250 becomes 300.
                    if (v > 300+10*4) v = 300+10*4;
                    else if (v < 300) v = 300;
                    MultiplayerMatch.turnEnergy = v;
                    break;
            }
            inputMode = -1;
        } else if (inputKind == 0) {
            // The profile name is cut to 9 characters and saved at once.
            if (message.length() > 9)
                AssetPaths.saveManager.profile.name = message.substring(0, 9);
            else
                AssetPaths.saveManager.profile.name = message;
            AssetPaths.saveManager.save();
        } else if (inputKind == 1) {
            // Uses resultActor, which exists only in mode 1.
            if (message.length() > 18)
                resultActor.message = message.substring(0, 18);
            else resultActor.message = message;
            resultActor.messageVisible = true;
        }
        GameApp.host.getClass();
    }

    @Override
    public final void canceled() {
        GameApp.host.getClass();
    }

    @Override
    public final void hide() {
        // Resources are released only when Engine.currentScreen is null. show() sets it to null, and
        // a pending reload sets it to this screen.
        if (Engine.currentScreen == null) {
            physicsWorld.dispose();
            batch.dispose();
            debugRenderer.dispose();
            stage.clear();
            hud.scoreFont.getRegion().texture.dispose();
            hud.scoreFont.getRegion().texture.dispose();
            // The result actor's fonts exist only in mode 1.
            if (GameApp.mode == 1) {
                resultActor.smallFont.getRegion().texture.dispose();
                resultActor.mediumFont.getRegion().texture.dispose();
                resultActor.largeFont.getRegion().texture.dispose();
            }
            fade.shapeRenderer.dispose();
        }
    }

    /**
     * This moves the hero body to the ball fixture's x, keeping its own y. It then copies the
     * first two transform values into the transform's vector and keeps that vector as
     * standPosition. platformSyncPending is cleared so each request runs once.
     */
    public final void syncToPlatform() {
        // The hero keeps its own y and takes the platform body's x.
        hero.body.setTransform(platformFixture.body.getPosition().x, hero.body.getPosition().y);
        final Transform transform = hero.body.getTransform();
        final Vector2 position = transform.position;
        // Transform.vals[0] and vals[1] are the POS_X and POS_Y entries, so position holds the
        // transform just set.
        position.x = transform.vals[0];
        position.y = transform.vals[1];
        standPosition = position;
        platformSyncPending = false;
    }

    /**
     * For each active pickup, two points at the left and right sprite edges at body height are
     * tested against the hero fixture. A hit records its kind in stepHits, updates the tallies,
     * parks the body at (1000000, 1000000) and starts HUD effects. A collected pickup stays
     * active, but its parked body keeps it off screen and out of the cull test.
     */
    public final void checkCollisions() {
        final boolean[] hits = stepHits;
        for (int i = 0; i < Coin.coinCount; i++) {
            if (worldLayout.coins[i].active) {
                // Hit testing stays on until all five stepHits flags are set. A single false flag
                // keeps every pickup collectable.
                if (!hits[0] || !hits[1] || !hits[2] || !hits[3] || !hits[4]) {
                    // For example, a coin at x 5 with sprite width 1 is tested at x 4.5 and x 5.5.
                    if (hero.fixture.testPoint(worldLayout.coins[i].body.getPosition().x - worldLayout.coins[i].sprite.width / 2, worldLayout.coins[i].body.getPosition().y) || hero.fixture.testPoint(worldLayout.coins[i].body.getPosition().x + worldLayout.coins[i].sprite.width / 2, worldLayout.coins[i].body.getPosition().y)) {
                        hits[0] = true;
                        coins++;
                        worldLayout.coins[i].stateTime = 0;
                        worldLayout.coins[i].updateSprite();
                        effectPoint = new Vector3(worldLayout.coins[i].body.getPosition());
                        camera.project(effectPoint);
                        hitIndex = i;
                        hud.launchCoin(0, worldLayout.coins[i], new Vector2(effectPoint.x, effectPoint.y));
                        // With flag 1, a second coin is granted 0.1 s later by render.
                        if (powerUpDigits.charAt(1) == '1') {
                            coinPending = true;
                            effectTimer = 0.1f;
                        }
                        // In mode 1 each coin also adds 1 to the profile level counter, and each
                        // gem adds 5.
                        if (GameApp.mode == 1) AssetPaths.saveManager.profile.level++;
                        worldLayout.coins[i].body.setTransform(new Vector2(1000000, 1000000));
                        if (soundOn) coinSound.play();
                    }
                }
                // Off-screen cleanup: an object is dropped once its top edge (body y plus half the
                // sprite height) is at least cullDistance below the camera centre.
                if (camera.position.y-(worldLayout.coins[i].body.getPosition().y+((worldLayout.coins[i].sprite.height)/2)) >= cullDistance) {
                    worldLayout.coins[i].body.setTransform(new Vector2(1000000, 1000000));
                    worldLayout.coins[i].active = false;
                }
            }
            if (worldLayout.gems[i].active) {
                if (!hits[0] || !hits[1] || !hits[2] || !hits[3] || !hits[4]) {
                    if (hero.fixture.testPoint(worldLayout.gems[i].body.getPosition().x - worldLayout.gems[i].sprite.width / 2, worldLayout.gems[i].body.getPosition().y) || hero.fixture.testPoint(worldLayout.gems[i].body.getPosition().x + worldLayout.gems[i].sprite.width / 2, worldLayout.gems[i].body.getPosition().y)) {
                        hits[1] = true;
                        coins += 5;
                        worldLayout.gems[i].stateTime = 0;
                        worldLayout.gems[i].updateSprite();
                        effectPoint = new Vector3(worldLayout.gems[i].body.getPosition());
                        camera.project(effectPoint);
                        hitIndex = i;
                        hud.launchCoin(1, worldLayout.gems[i], new Vector2(effectPoint.x, effectPoint.y));
                        if (powerUpDigits.charAt(1) == '1') {
                            gemPending = true;
                            effectTimer = 0.1f;
                        }
                        if (GameApp.mode == 1) AssetPaths.saveManager.profile.level+=5;
                        worldLayout.gems[i].body.setTransform(new Vector2(1000000, 1000000));
                        if (soundOn) coinSound.play();
                    }
                }
                if (camera.position.y-(worldLayout.gems[i].body.getPosition().y+((worldLayout.gems[i].sprite.height)/2)) >= cullDistance) {
                    worldLayout.gems[i].body.setTransform(new Vector2(1000000, 1000000));
                    worldLayout.gems[i].active = false;
                }
            }
        }
        for (int i = 0; i < Girl.girlCount; i++) {
            if (worldLayout.girls[i].active) {
                if (!hits[0] || !hits[1] || !hits[2] || !hits[3] || !hits[4]) {
                    if (hero.fixture.testPoint(worldLayout.girls[i].body.getPosition().x - worldLayout.girls[i].sprite.width / 2, worldLayout.girls[i].body.getPosition().y) || hero.fixture.testPoint(worldLayout.girls[i].body.getPosition().x + worldLayout.girls[i].sprite.width / 2, worldLayout.girls[i].body.getPosition().y)) {
                        // A girl touched during a fall gives no energy, but is still removed,
                        // closes its platform and plays the sound.
                        if (!falling) {
                            hits[2] = true;
                            girlHits++;
                            final Banner energy = hud.meter;
                            // Energy gains 10, capped at the maximum, and flag 0 schedules a
                            // second gain 0.1 s later.
                            energy.energy += 10.0f;
                            if (energy.energy >= energy.maxEnergy) energy.energy = energy.maxEnergy;
                            effectPoint = new Vector3(worldLayout.girls[i].body.getPosition());
                            camera.project(effectPoint);
                            hitIndex = i;
                            hud.launchHeart(new Vector2(effectPoint.x, effectPoint.y));
                            if (powerUpDigits.charAt(0) == '1') {
                                refillPending = true;
                                effectTimer = 0.1f;
                            }
                            if (GameApp.mode == 1) AssetPaths.saveManager.profile.speed++;
                        }
                        worldLayout.girls[i].body.setTransform(new Vector2(1000000, 1000000));
                        int k = worldLayout.girls[i].platformIndex;
                        // pose links the pickup to the platform it sits on, and that
                        // platform is freed when the pickup is taken.
                        worldLayout.platforms[k].useClosedTexture();
                        if (soundOn) loveSound.play();
                    }
                }
                if (camera.position.y-(worldLayout.girls[i].body.getPosition().y+((worldLayout.girls[i].sprite.height)/2)) >= cullDistance) {
                    worldLayout.girls[i].body.setTransform(new Vector2(1000000, 1000000));
                    worldLayout.girls[i].active = false;
                }
            }
        }
        for (int i = 0; i < Grandma.grandmaCount; i++) {
            if (worldLayout.grandmas[i].active) {
                if (!hits[0] || !hits[1] || !hits[2] || !hits[3] || !hits[4]) {
                    if (hero.fixture.testPoint(worldLayout.grandmas[i].body.getPosition().x - worldLayout.grandmas[i].sprite.width / 2, worldLayout.grandmas[i].body.getPosition().y) || hero.fixture.testPoint(worldLayout.grandmas[i].body.getPosition().x + worldLayout.grandmas[i].sprite.width / 2, worldLayout.grandmas[i].body.getPosition().y)) {
                        // A grandma hit plays the contempt sound and closes the platform the
                        // grandma stood on. In mode 1 it also adds to the profile combo.
                        hits[3] = true;
                        grandmaHits++;
                        worldLayout.grandmas[i].body.setTransform(new Vector2(1000000, 1000000));
                        int k = worldLayout.grandmas[i].platformIndex;
                        worldLayout.platforms[k].useClosedTexture();
                        if (soundOn) contemptSound.play();
                        if (GameApp.mode == 1) AssetPaths.saveManager.profile.combo++;
                    }
                }
                if (camera.position.y-(worldLayout.grandmas[i].body.getPosition().y+((worldLayout.grandmas[i].sprite.height)/2)) >= cullDistance) {
                    worldLayout.grandmas[i].body.setTransform(new Vector2(1000000, 1000000));
                    worldLayout.grandmas[i].active = false;
                }
            }
        }
        // Frozen enemies exist in play only in mode 1 with item flag 2; drawing and animation use
        // the same test.
        if (powerUpDigits.charAt(2) == '1' && GameApp.mode == 1) {
            for (int i = 0; i < FrozenEnemy.frozenEnemyCount; i++) {
                if (worldLayout.frozenEnemies[i].active) {
                    if (!hits[0] || !hits[1] || !hits[2] || !hits[3] || !hits[4]) {
                        if (hero.fixture.testPoint(worldLayout.frozenEnemies[i].body.getPosition().x - worldLayout.frozenEnemies[i].sprite.width / 2, worldLayout.frozenEnemies[i].body.getPosition().y) || hero.fixture.testPoint(worldLayout.frozenEnemies[i].body.getPosition().x + worldLayout.frozenEnemies[i].sprite.width / 2, worldLayout.frozenEnemies[i].body.getPosition().y)) {
                            hits[4] = true;
                            worldLayout.frozenEnemies[i].body.setTransform(new Vector2(1000000, 1000000));
                            // A frozen-enemy hit starts a 5 s shaking period with music at 0.2.
                            // render counts shakeTimer down and restores 0.5 once it goes below 0.
                            shaking = true;
                            shakeTimer = 5.0f;
                            GameApp.music.setVolume(0.2f);
                            // frozenSound and frozenEnvSound were loaded only when flag 2 was set with
                            // sound on. Those are the same conditions under which this point is
                            // reached with soundOn true.
                            if (soundOn) {
                                frozenSound.play();
                                frozenEnvSound.loop();
                            }
                        }
                    }
                    if (camera.position.y-(worldLayout.frozenEnemies[i].body.getPosition().y+((worldLayout.frozenEnemies[i].sprite.height)/2)) >= cullDistance) {
                        worldLayout.frozenEnemies[i].body.setTransform(new Vector2(1000000, 1000000));
                        worldLayout.frozenEnemies[i].active = false;
                    }
                }
            }
        }
    }

    /**
     * Fixed-step integration. Frame time is capped at 0.25 s, so a call runs about 15 steps at
     * most. For example, 0.04 s runs two steps and leaves about 0.0067 s for the next call.
     */
    public final void advance(final float frameTime) {
        accumulator += Math.min(frameTime, 0.25f);
        while (accumulator >= 1/60f) {
            physicsWorld.step();
            accumulator -= 1/60f;
        }
    }

    /**
     * Draws back to front: backdrops, start platform while floors is below 2, platforms,
     * checkpoints, coins and gems, grandmas, girls, frozen enemies, then the hero's layers. The
     * hero is hidden during a rescue, when the HUD shows the effect instead.
     */
    public final void drawWorld() {
        batch.setColor(1, 1, 1, 1);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < backdrops[i].cloudCount; j++) backdrops[i].clouds[j].draw(batch);
            for (int p = 0; p < backdrops[i].starCount; p++) backdrops[i].stars[p].draw(batch);
            backdrops[i].wall.draw(batch);
        }
        if (floors < 2) worldLayout.startPlatform.sprite.draw(batch);
        for (int i = 0; i < Platform.platformCount; i++) {
            if (worldLayout.platforms[i].active) worldLayout.platforms[i].sprite.draw(batch);
        }
        for (int i = 0; i < Checkpoint.checkpointCount; i++) {
            if (worldLayout.checkpoints[i].active) worldLayout.checkpoints[i].sprite.draw(batch);
        }
        for (int i = 0; i < Coin.coinCount; i++) {
            if (worldLayout.coins[i].active) worldLayout.coins[i].sprite.draw(batch);
            if (worldLayout.gems[i].active) worldLayout.gems[i].sprite.draw(batch);
        }
        for (int i = 0; i < Grandma.grandmaCount; i++) {
            if (worldLayout.grandmas[i].active) worldLayout.grandmas[i].sprite.draw(batch);
        }
        for (int i = 0; i < Girl.girlCount; i++) {
            if (worldLayout.girls[i].active) worldLayout.girls[i].sprite.draw(batch);
        }
        if (powerUpDigits.charAt(2) == '1' && GameApp.mode == 1) {
            for (int i = 0; i < FrozenEnemy.frozenEnemyCount; i++) {
                if (worldLayout.frozenEnemies[i].active) worldLayout.frozenEnemies[i].sprite.draw(batch);
            }
        }
        if (!rescueActive) {
            // hero.frames is indexed from state 1, so state s uses row s-1, and each layer is
            // drawn centred on the body.
            for (int i = 0; i < hero.frames[hero.state-1].length; i++) {
                if (hero.state == 1) {
                    // In state 1 the last layer uses shadow on odd cycles during the final
                    // three frames; with frameCount 10, that is frames 7, 8 and 9.
                    if (i == hero.frames[hero.state-1].length-1 && hero.getFrame(hero.state, i).loopCount%2 == 1
                            && hero.getFrame(hero.state, i).frameIndex > hero.getFrame(hero.state, i).frameCount-4)
                        batch.draw(hero.getFrame(hero.state, i).blinkSprite, hero.body.getPosition().x-hero.getFrame(hero.state, i).currentSprite.width/2, hero.body.getPosition().y-hero.getFrame(hero.state, i).currentSprite.height/2, hero.getFrame(hero.state, i).currentSprite.width, hero.getFrame(hero.state, i).currentSprite.height);
                    else batch.draw(hero.getFrame(hero.state, i).currentSprite, hero.body.getPosition().x-hero.getFrame(hero.state, i).currentSprite.width/2, hero.body.getPosition().y-hero.getFrame(hero.state, i).currentSprite.height/2, hero.getFrame(hero.state, i).currentSprite.width, hero.getFrame(hero.state, i).currentSprite.height);
                } else batch.draw(hero.getFrame(hero.state, i).currentSprite, hero.body.getPosition().x-hero.getFrame(hero.state, i).currentSprite.width/2, hero.body.getPosition().y-hero.getFrame(hero.state, i).currentSprite.height/2, hero.getFrame(hero.state, i).currentSprite.width, hero.getFrame(hero.state, i).currentSprite.height);
            }
        }
    }

    /**
     * Copies body positions onto sprites. Platforms sink by a ninth of their height, the start
     * platform by height/2.5, and checkpoints rise by height/15 unless profile level 6 is 1.
     */
    public final void updateSprites() {
        if (floors < 2) worldLayout.startPlatform.sprite.setPosition(LayoutMath.alignXDiv(worldLayout.startPlatform.sprite, 2, worldLayout.startPlatform.body.getPosition().x), worldLayout.startPlatform.body.getPosition().y-(worldLayout.startPlatform.sprite.getHeight()/2.5f));
        for (int i = 0; i < Platform.platformCount; i++) {
            if (worldLayout.platforms[i].active) worldLayout.platforms[i].sprite.setPosition(LayoutMath.alignXDiv(worldLayout.platforms[i].sprite, 2, worldLayout.platforms[i].body.getPosition().x), worldLayout.platforms[i].body.getPosition().y-(worldLayout.platforms[i].sprite.getHeight()/9));
        }
        for (int i = 0; i < Checkpoint.checkpointCount; i++) {
            if (worldLayout.checkpoints[i].active) {
                if (AssetPaths.saveManager.profile.levels[6] == 1)
                    worldLayout.checkpoints[i].sprite.setPosition(LayoutMath.alignXDiv(worldLayout.checkpoints[i].sprite, 2, worldLayout.checkpoints[i].body.getPosition().x), worldLayout.checkpoints[i].body.getPosition().y);
                else worldLayout.checkpoints[i].sprite.setPosition(LayoutMath.alignXDiv(worldLayout.checkpoints[i].sprite, 2, worldLayout.checkpoints[i].body.getPosition().x), worldLayout.checkpoints[i].body.getPosition().y+(worldLayout.checkpoints[i].sprite.getHeight()/15));
            }
        }
        for (int i = 0; i < Coin.coinCount; i++) {
            // Coins and gems are centred horizontally with their base at body y; grandmas, girls
            // and frozen enemies are lowered by a share of their height.
            if (worldLayout.coins[i].active) worldLayout.coins[i].sprite.setPosition(worldLayout.coins[i].body.getPosition().x-worldLayout.coins[i].sprite.width/2, worldLayout.coins[i].body.getPosition().y);
            if (worldLayout.gems[i].active) worldLayout.gems[i].sprite.setPosition(worldLayout.gems[i].body.getPosition().x-worldLayout.gems[i].sprite.width/2, worldLayout.gems[i].body.getPosition().y);
        }
        for (int i = 0; i < Grandma.grandmaCount; i++) {
            if (worldLayout.grandmas[i].active) worldLayout.grandmas[i].sprite.setPosition(worldLayout.grandmas[i].body.getPosition().x-worldLayout.grandmas[i].sprite.width/2, worldLayout.grandmas[i].body.getPosition().y-worldLayout.grandmas[i].sprite.height/2);
        }
        for (int i = 0; i < Girl.girlCount; i++) {
            if (worldLayout.girls[i].active) worldLayout.girls[i].sprite.setPosition(worldLayout.girls[i].body.getPosition().x-worldLayout.girls[i].sprite.width/2, worldLayout.girls[i].body.getPosition().y-worldLayout.girls[i].sprite.height/2.2f);
        }
        if (powerUpDigits.charAt(2) == '1' && GameApp.mode == 1) {
            for (int i = 0; i < FrozenEnemy.frozenEnemyCount; i++) {
                if (worldLayout.frozenEnemies[i].active)
                    worldLayout.frozenEnemies[i].sprite.setPosition(worldLayout.frozenEnemies[i].body.getPosition().x - worldLayout.frozenEnemies[i].sprite.width / 2, worldLayout.frozenEnemies[i].body.getPosition().y - worldLayout.frozenEnemies[i].sprite.height / 3);
            }
        }
        // Every layer of the hero's current state is centred on the body.
        for (int i = 0; i < hero.frames[hero.state-1].length; i++) hero.getFrame(hero.state, i).currentSprite.setPosition(hero.body.getPosition().x-hero.getFrame(hero.state, i).currentSprite.width/2, hero.body.getPosition().y-hero.getFrame(hero.state, i).currentSprite.height/2);
    }

    /**
     * Advances animation clocks. Coins and gems refresh their existing sprite, while grandmas,
     * girls and frozen enemies get a new Sprite from their looping key frame each frame. Sizes
     * divide pixels by 32, so 64 pixels become 2 units.
     */
    public final void updateAnimations(final float delta) {
        for (int i = 0; i < Coin.coinCount; i++) {
            if (worldLayout.coins[i].active) {
                worldLayout.coins[i].stateTime += delta;
                worldLayout.coins[i].updateSprite();
                worldLayout.coins[i].sprite.setSize(worldLayout.coins[i].width/32f, worldLayout.coins[i].height/32f);
            }
            if (worldLayout.gems[i].active) {
                worldLayout.gems[i].stateTime += delta;
                worldLayout.gems[i].updateSprite();
                worldLayout.gems[i].sprite.setSize(worldLayout.gems[i].width/32f, worldLayout.gems[i].height/32f);
            }
        }
        for (int i = 0; i < Grandma.grandmaCount; i++) {
            if (worldLayout.grandmas[i].active) {
                worldLayout.grandmas[i].stateTime += delta;
                worldLayout.grandmas[i].sprite = new Sprite(worldLayout.grandmas[i].animation.getKeyFrame(worldLayout.grandmas[i].stateTime, true));
                worldLayout.grandmas[i].sprite.setSize(worldLayout.grandmas[i].width/32f, worldLayout.grandmas[i].height/32f);
            }
        }
        for (int i = 0; i < Girl.girlCount; i++) {
            if (worldLayout.girls[i].active) {
                worldLayout.girls[i].stateTime += delta;
                worldLayout.girls[i].sprite = new Sprite(worldLayout.girls[i].animation.getKeyFrame(worldLayout.girls[i].stateTime, true));
                worldLayout.girls[i].sprite.setSize(worldLayout.girls[i].width/32f, worldLayout.girls[i].height/32f);
            }
        }
        if (powerUpDigits.charAt(2) == '1' && GameApp.mode == 1) {
            for (int i = 0; i < FrozenEnemy.frozenEnemyCount; i++) {
                if (worldLayout.frozenEnemies[i].active) {
                    worldLayout.frozenEnemies[i].stateTime += delta;
                    worldLayout.frozenEnemies[i].sprite = new Sprite(worldLayout.frozenEnemies[i].animation.getKeyFrame(worldLayout.frozenEnemies[i].stateTime, true));
                    worldLayout.frozenEnemies[i].sprite.setSize(worldLayout.frozenEnemies[i].width / 32f, worldLayout.frozenEnemies[i].height / 32f);
                }
            }
        }
        // Hero layers are updated with stateTime before it is advanced, so they show the previous
        // frame's time.
        for (int layer = 0; layer < hero.frames[hero.state-1].length; layer++) hero.frames[hero.state-1][layer].update(hero.stateTime);
        hero.stateTime += delta;
    }

    /**
     * A backdrop more than twice its height below the camera is repositioned at
     * ActorSprites.updates * height and rebuilt, so the three backdrops cycle.
     */
    public final void scrollBackdrops() {
        for (int i = 0; i< 3; i++) {
            // For example, a backdrop 10 units tall at y 0 is recycled once the camera y exceeds
            // 20.
            if (camera.position.y-backdrops[i].position.y > backdrops[i].height*2) {
                // The new y uses the shared placedCount, the same counter the constructor used, so
                // recycled backdrops continue the stack.
                backdrops[i].position = new Vector2(0, ActorSprites.placedCount*backdrops[i].height);
                backdrops[i].wall.setPosition(backdrops[i].position.x, backdrops[i].position.y);
                backdrops[i].placeClouds();
                backdrops[i].placeStars();
                backdrops[i].centerSprites();
            }
        }
    }
}
