/*
 * Draws and animates the in-game HUD as a scene2d Actor: an energy bar with a blinking heart, a
 * coin counter in mode 1, a floor counter, short coin, gem and heart flights into the HUD, and
 * full-screen overlays. The constructor loads sprites and fonts for the current GameApp.mode. act
 * moves the slide, blink-countdown and sweep progress values once per frame, and draw consumes
 * them, so draw also advances the blink, the flights, the score roll and the winner pop. Mode 1
 * reads GameScreen.powerUpDigits to add a frozen meter, a side panel and two effect sprites.
 * Otherwise a state machine on pauseShown, resultShown and tossed slides a setup panel and a score
 * table in and out, reading and writing static flags of MultiplayerMatch and GameScreen.
 */
package app.ui;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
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
import app.flags.GameScreen;
import app.model.AnimatedSprite2;
import app.model.Banner;
import app.model.Coin;
import app.model.MultiplayerMatch;
import app.util.LayoutMath;

/**
 * Heads-up display actor. It builds every HUD sprite once in the constructor, advances its slide,
 * blink and fly timers in act, and draws everything in draw. GameApp.mode picks which sprites
 * exist. Any field loaded only in one mode must not be used in the other.
 */
public final class GameHud extends Actor {

    /**
     * Built in every mode. heartSprite is also what the heart flights draw, and both launchHeart
     * and the blink in draw resize it, so its size changes over time.
     */
    public final Sprite bgSprite, heartSprite, emptyHeartSprite, turn, turn2, coinIconSprite;
    /**
     * These are mode-specific. The frozen pair and sideSprite exist only in mode 1 with their
     * power-up digit set. panelSprite, playerPanel, redeemedSprite, crownSprite and nameSprite
     * exist only outside mode 1. Any of them not built for the current mode stays null.
     */
    public Sprite frozenHeartSprite, frozenMeterSprite, sideSprite, panelSprite, playerPanel, redeemedSprite, crownSprite, nameSprite;
    public final float scale;
    /**
     * flyT is the progress of the flyEffect sweep from sweepFrom to sweepTo, from 0 to 1. At
     * flySpeed .005 per act call, a sweep takes 200 frames, about 3.3 seconds at 60 frames per
     * second.
     */
    public float flyT;
    public final float flySpeed = 0.005f;
    public boolean blinkOn, flyEffectVisible, reviveEffectVisible;
    /**
     * blinkTimer counts down the seconds until the heart next toggles size. rollScore is the total
     * shown while the roll in draw climbs toward MultiplayerMatch.totals.
     */
    public float blinkTimer, rollScore;
    public Sound clickSound, winSound;
    public final Sound tickSound;

    public Vector2 sidePos, panelPos, scorePos;
    public Vector2 sideStart, sideEnd;
    public Vector2 panelStart, panelEnd, scoreStart, scoreEnd;
    /**
     * sideProgress also serves as the per-frame step of every HUD flight in draw. While it is 0, a
     * flight's time never grows, so that flight stays on screen.
     */
    public float sideProgress;
    public float sideSpeed;

    public boolean showSidePanel;
    /**
     * Each array has four slots, but launchCoin and launchHeart rotate through slots 0 and 1 only,
     * and draw visits only those two.
     */
    public final boolean[] coinFlying = new boolean[4], gemFlying = new boolean[4], heartFlying = new boolean[4];
    public final Coin[] flyingCoins = new Coin[4], flyingGems = new Coin[4];
    public final float[] coinFlightTime = new float[4], gemFlightTime = new float[4], heartFlightTime = new float[4];
    public final Vector2[] coinFlightPos = new Vector2[4], gemFlightPos = new Vector2[4], heartFlightPos = new Vector2[4];
    /**
     * Holds the next slot for each flight kind: index 0 for coins, 1 for gems and 2 for hearts.
     * Each value stays 0 or 1.
     */
    public final int[] nextFlightSlot = new int[3];
    public final Banner meter;
    public BitmapFont scoreFont, hintFont;
    /**
     * rolling is true while rollScore climbs in draw. winnerShown turns on when that roll lands
     * and gates the redeemed marks.
     */
    public boolean rolling, winnerShown;
    public float panelSpeed, resultSpeed;
    /**
     * Outside mode 1 these three flags choose the overlay. pauseShown selects the setup panel,
     * resultShown the score table, and tossed sends the score table away. act and draw test them
     * in the same order.
     */
    public boolean pauseShown, resultShown, tossed;
    public float panelProgress, resultProgress;
    /**
     * sweepFrom and sweepTo are the two ends of the effect sweep, set through setEffectTarget and
     * setEffectPosition. act rebuilds sweepPos from one of them each frame.
     */
    public Vector2 sweepPos, sweepTo, sweepFrom;
    /**
     * A value of -1 means no tick loop is playing. Otherwise it holds the id that tickSound.loop
     * returned.
     */
    public long tickSoundId;
    /**
     * shownScore and shownFloors cache the last values turned into scoreText and floorsText.
     * rollIndex is the player row whose total is rolling.
     */
    public int rollIndex, shownScore, shownFloors;
    public float rollSpeed;
    /**
     * Size factor of the redeemed marks. It is set to 2 when a roll lands and shrinks by .1 on
     * each qualifying row draw, down to 1.
     */
    public float bounceScale;
    public ShapeRenderer shapes;
    /**
     * Energy fraction, floored at .1. draw reloads blinkTimer with it, so the heart changes size
     * once per that many seconds.
     */
    public float meterFill;
    public AnimatedSprite2 reviveEffect, flyEffect;
    /**
     * One layout is reused for every measured string, so each setText must come directly before
     * the draw that uses it.
     */
    public final GlyphLayout layout = new GlyphLayout();
    public String scoreText, floorsText;

    /**
     * Fetches every texture and sound with GameApp.assets.get, so all of them must already be
     * loaded. GameApp.mode, and in mode 1 GameScreen.powerUpDigits, must be set first, because
     * they fix which sprites exist for this instance's whole life.
     */
    public GameHud() {
        Texture bg = GameApp.assets.get(Texture.class, AssetPaths.topBarImage);
        bgSprite = new Sprite(bg);
        float screenHeight = Gdx.graphics.height;
        // The same texture dimension sits in both numerator and denominator and cancels out, so
        // scale is screenHeight / GameApp.screenHeight. For example, a height of 720 with a baseSize
        // of 1440 gives 0.5.
        scale = (float) bgSprite.getTexture().getHeight() / GameApp.designHeight * screenHeight / bgSprite.getTexture().getHeight();
        // Every HUD size multiplies a texture dimension by scale, which works out to screen height
        // over GameApp.designHeight. Art therefore keeps the share of screen height it had at the
        // design height.
        bgSprite.setSize(
                bgSprite.getTexture().getWidth() * scale,
                bgSprite.getTexture().getHeight() * scale
        );
        Texture heartTexture = GameApp.assets.get(Texture.class, AssetPaths.loveImage);
        heartSprite = new Sprite(heartTexture);
        // The heart starts at .84 of its scaled texture size. The blink in draw toggles it between
        // the smaller size and the full scaled size.
        heartSprite.setSize(
                heartSprite.getTexture().getWidth()*.84f * scale,
                heartSprite.getTexture().getHeight()*.84f * scale
        );

        Texture emptyHeartTexture = GameApp.assets.get(Texture.class, AssetPaths.loveBreakImage);
        emptyHeartSprite = new Sprite(emptyHeartTexture);
        emptyHeartSprite.setSize(
                emptyHeartSprite.getTexture().getWidth()*.84f * scale,
                emptyHeartSprite.getTexture().getHeight()*.84f * scale
        );

        // turn is the meter's fill sprite and turn2 the backing drawn beneath it. While not
        // shaking, draw keeps meter's sprite set to turn.
        Texture turnTexture = GameApp.assets.get(Texture.class, AssetPaths.loveMeterImage);
        turn = new Sprite(turnTexture);
        turn.setSize(
                turn.getTexture().getWidth() * scale,
                turn.getTexture().getHeight() * scale
        );

        Texture turn2Texture = GameApp.assets.get(Texture.class, AssetPaths.loveMeterEmptyImage);
        turn2 = new Sprite(turn2Texture);
        turn2.setSize(
                turn2.getTexture().getWidth() * scale,
                turn2.getTexture().getHeight() * scale
        );

        Texture coinIconTexture = GameApp.assets.get(Texture.class, AssetPaths.coinImage);
        coinIconSprite = new Sprite(coinIconTexture);
        // The coin icon uses .7 of its texture size. LayoutMath.fitSprite receives the raw texture
        // height and a width that is already scaled.
        float coinIconWidth = coinIconSprite.getTexture().getWidth() * 0.7f * scale;
        LayoutMath.fitSprite(coinIconSprite.getTexture().getHeight(), 0.7f, scale, coinIconSprite, coinIconWidth);

        // Mode 1 reads GameScreen.powerUpDigits by position, each on the character '1': index 2
        // for the frozen sprites, 3 for the side panel, 4 for reviveEffect and 5 for flyEffect.
        // The string must be at least six characters long, or charAt throws.
        if (GameApp.mode == 1) {
            // frozenMeterSprite and frozenHeartSprite exist only when this character is '1'. The shaking
            // branch of draw draws both of them.
            if (GameScreen.powerUpDigits.charAt(2) == '1') {
                // While shaking, the frozen icon is drawn at .27 of its texture size in place of
                // the heart.
                Texture frozenHeartTexture = GameApp.assets.get(
                        Texture.class,
                        AssetPaths.frozenPowerUpImage
                );
                frozenHeartSprite = new Sprite(frozenHeartTexture);
                frozenHeartSprite.setSize(
                        frozenHeartSprite.getTexture().getWidth() * .27f * scale,
                        frozenHeartSprite.getTexture().getHeight() * .27f * scale
                );

                Texture frozenMeterTexture = GameApp.assets.get(
                        Texture.class,
                        AssetPaths.loveMeterFrozenImage
                );
                frozenMeterSprite = new Sprite(frozenMeterTexture);
                frozenMeterSprite.setSize(
                        frozenMeterSprite.getTexture().getWidth() * scale,
                        frozenMeterSprite.getTexture().getHeight() * scale
                );
            }
            // With this digit set, the side panel and its dimming overlay are drawn every frame in
            // mode 1, and the flight step becomes the panel's slide progress.
            if (GameScreen.powerUpDigits.charAt(3) == '1') {
                showSidePanel = true;
                Texture sideTex = GameApp.assets.get(
                        Texture.class,
                        AssetPaths.grandsonVisitImage
                );
                sideSprite = new Sprite(sideTex);
                sideSprite.setSize(
                        sideSprite.getTexture().getWidth() * scale,
                        sideSprite.getTexture().getHeight() * scale
                );

                // sideStart sits above the top edge by a fifth of the sprite height, so the panel
                // begins off screen. sideEnd centres it. Both use the same x.
                sideStart = new Vector2(
                        (Gdx.graphics.width / 2) - sideSprite.width / 2f,
                        sideSprite.height * .2f + Gdx.graphics.height
                );

                sideEnd = new Vector2(
                        (Gdx.graphics.width / 2) - sideSprite.width / 2f,
                        (Gdx.graphics.height / 2) - sideSprite.height / 2f
                );

                // sidePos starts as a copy, so no lerp can move sideStart itself.
                sidePos = new Vector2(sideStart);
                sideProgress = 0f;
                // At .1 per act call, the side panel finishes its slide in 10 frames.
                sideSpeed = .1f;
            } else {
                showSidePanel = false;
                // With no side panel, sideProgress stays .01. That is also the per-frame step of the coin
                // flights in draw.
                sideProgress = .01f;
            }
            // reviveEffect and flyEffect are created only here. The fly branches of act and draw use them
            // unguarded.
            if (GameScreen.powerUpDigits.charAt(4) == '1') {
                // Both effects start far off screen at -1000, -1000. act places them only once
                // their visibility flag is set.
                Vector2 offScreen = new Vector2(-1000, -1000);
                reviveEffect = new AnimatedSprite2(offScreen, 1);
            }
            if (GameScreen.powerUpDigits.charAt(5) == '1') {
                Vector2 offScreen = new Vector2(-1000, -1000);
                flyEffect = new AnimatedSprite2(offScreen, 2);
            }
        } else {
            // The coin panel starts sliding in unless MultiplayerMatch.started is set.
            pauseShown = !MultiplayerMatch.started;
            // panelSprite is the setup panel. draw writes playerCount, roundCount and turnEnergy
            // over it.
            Texture coinTexture = GameApp.assets.get(Texture.class,
                    AssetPaths.setupImage);
            panelSprite = new Sprite(coinTexture);
            panelSprite.setSize(panelSprite.getTexture().getWidth() * scale,
                    panelSprite.getTexture().getHeight() * scale);

            Texture panelTexture = GameApp.assets.get(Texture.class, AssetPaths.summaryImage);
            playerPanel = new Sprite(panelTexture);
            playerPanel.setSize(
                    playerPanel.getTexture().getWidth() * scale,
                    playerPanel.getTexture().getHeight() * scale
            );

            // Each start/end pair shares its x. The score panel is centred on playerPanel, the
            // coin panel on panelSprite.
            panelStart = new Vector2(
                    Gdx.graphics.width / 2 - panelSprite.width / 2f,
                    Gdx.graphics.height + panelSprite.height * 0.2f
            );

            panelEnd = new Vector2(
                    Gdx.graphics.width / 2 - panelSprite.width / 2f,
                    Gdx.graphics.height / 2 - panelSprite.height / 2f
            );

            // panelPos and scorePos start as copies of their off-screen start points, so the first
            // frame draws them hidden above the top edge.
            panelPos = new Vector2(panelStart);

            scoreStart = new Vector2(
                    Gdx.graphics.width / 2 - playerPanel.width / 2f,
                    Gdx.graphics.height + playerPanel.height * 0.2f
            );

            scoreEnd = new Vector2(
                    Gdx.graphics.width / 2 - playerPanel.width / 2f,
                    Gdx.graphics.height / 2 - playerPanel.height / 2f
            );

            scorePos = new Vector2(scoreStart);

            Texture redeemedTexture = GameApp.assets.get(Texture.class,
                    AssetPaths.redeemedImage);
            // The redeemed marks start at half their texture size times scale. The winner pop in
            // draw resizes them by bounceScale.
            redeemedSprite = new Sprite(redeemedTexture);
            redeemedSprite.setSize(redeemedSprite.getTexture().getWidth() * .5f * scale,
                    redeemedSprite.getTexture().getHeight() * .5f * scale);

            Texture crownTexture = GameApp.assets.get(Texture.class, AssetPaths.arrowLeftImage);
            crownSprite = new Sprite(crownTexture);
            crownSprite.setSize(crownSprite.getTexture().getWidth() * scale,
                    crownSprite.getTexture().getHeight() * scale);

            Texture nameTexture = GameApp.assets.get(Texture.class, AssetPaths.arrowRightImage);
            nameSprite = new Sprite(nameTexture);
            nameSprite.setSize(nameSprite.getTexture().getWidth() * scale,
                    nameSprite.getTexture().getHeight() * scale);

            // Both panel slides move .1 per act call, so each takes 10 frames to arrive.
            rolling = false;
            clickSound = GameApp.assets.get(Sound.class, AssetPaths.scoreSound);
            winSound = GameApp.assets.get(Sound.class, AssetPaths.newBestSound);
            panelProgress = 0;
            resultProgress = 0;
            panelSpeed = .1f;
            resultSpeed = .1f;
        }

        Files.FileType type = Files.FileType.Internal;
        AssetManager assetManager = Gdx.files.assets;
        // The font is opened through the Android AssetManager as an internal file, which ties font
        // loading to the Android backend.
        scoreFont = new BitmapFont(new AndroidFileHandle(assetManager, "font/Arnold-21.fnt", type), false);
        // The scale is Gdx.graphics.height / 24 / 64. At 1536 this gives 1.0, and at 768 it gives 0.5.
        float fontScale = (Gdx.graphics.height / 24f) / 64f;
        scoreFont.data.setScale(fontScale, fontScale);
        // Linear filtering keeps the scaled glyphs smooth instead of blocky.
        scoreFont.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        if (GameApp.mode == 2) {
            // hintFont exists only in mode 2. The non-mode-1 branches of draw draw it, so any other
            // mode value would reach a null font there.
            hintFont = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", type), false);
            // hintFont is smaller, at height / 30 / 64. A height of 1536 gives 0.8.
            float hintFontScale = (Gdx.graphics.height / 30f) / 64f;
            hintFont.data.setScale(hintFontScale, hintFontScale);
            hintFont.getRegion().texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        // meter is built in every mode. Only the source of its capacity differs.
        meter = new Banner(scale);
        float meterLevel = AssetPaths.saveManager.profile.getItem(5, 0).count;

        // Capacity is ten times the table value plus 300. A value of 5 gives 350. The meter starts
        // full. In mode 2 every turn gets the match's energy, MultiplayerMatch.turnEnergy.
        float capacity = GameApp.mode == 1 ? (meterLevel * 10) + 300 : MultiplayerMatch.turnEnergy;

        meter.maxEnergy = capacity;
        meter.energy = capacity;

        // Clears all four slots of each flight kind, so nothing flies until launchCoin or
        // launchHeart raises a flag.
        for (int i = 0; i < coinFlying.length; i++) {

            coinFlying[i] = false;
            coinFlightTime[i] = 0;

            gemFlying[i] = false;
            gemFlightTime[i] = 0;

            heartFlying[i] = false;
            heartFlightTime[i] = 0;
        }
        nextFlightSlot[0] = 0;
        nextFlightSlot[1] = 0;
        nextFlightSlot[2] = 0;

        // meterFill and blinkTimer both start at .5, so the first blink comes after half a second
        // of run time counted down by act.
        meterFill = 0.5f;
        blinkTimer = .5f;
        flyEffectVisible = false;
        reviveEffectVisible = false;
        flyT = 0;

        // tickSoundId starts at -1, so the first low-meter frame starts a new loop.
        tickSound = GameApp.assets.get(Sound.class, AssetPaths.countdownSound);
        tickSoundId = -1;
        shownScore = 0;
        this.shownFloors = 0;
        // These match shownScore = shownFloors = 0, so a score of 0 needs no string rebuild in draw.
        scoreText = "0";
        floorsText = "0";
    }

    /**
     * Queues a coin flight for kind 0 or 1. kind 2 only advances nextFlightSlot[2], and
     * anything above 2 overflows nextFlightSlot.
     */
    public final void launchCoin(int kind, Coin coin, Vector2 target) {
        // Kinds 0 and 1 differ only in the arrays they fill. The vector passed as target is stored
        // as is, and draw lerps it in place, so the caller's vector moves with the flight as its
        // start point.
        if (kind == 0) {
            int index = nextFlightSlot[kind];
            // nextFlightSlot alternates 0, 1, 0, so a third launch before the first lands reuses slot
            // 0.
            flyingCoins[index] = coin;
            coinFlying[index] = true;
            coinFlightPos[index] = target;
            flyingCoins[nextFlightSlot[kind]].sprite.setSize(
                    flyingCoins[nextFlightSlot[kind]].sprite.getTexture().getWidth() * scale,
                    flyingCoins[nextFlightSlot[kind]].sprite.getTexture().getHeight() * scale
            );
        } else if (kind == 1) {
            int index = nextFlightSlot[kind];
            flyingGems[index] = coin;
            gemFlying[index] = true;
            gemFlightPos[index] = target;
            flyingGems[nextFlightSlot[kind]].sprite.setSize(
                    flyingGems[nextFlightSlot[kind]].sprite.getTexture().getWidth() * scale,
                    flyingGems[nextFlightSlot[kind]].sprite.getTexture().getHeight() * scale
            );
        }
        // The modulo 2 keeps the index inside the two slots the draw loop in draw visits.
        nextFlightSlot[kind] = (nextFlightSlot[kind] + 1) % 2;
    }

    /**
     * Null outside mode 1, or when powerUpDigits index 4 is not '1'.
     */
    public final AnimatedSprite2 reviveEffect() {
        return reviveEffect;
    }

    /**
     * Null outside mode 1, or when powerUpDigits index 5 is not '1'.
     */
    public final AnimatedSprite2 flyEffect() {
        return flyEffect;
    }

    public final Banner meter() {
        return meter;
    }

    /**
     * Goes negative while the setup panel slides out past its start, then resets to 0.
     */
    public final float panelProgress() {
        return panelProgress;
    }

    public final Vector2 panelPos() {
        return panelPos;
    }

    /**
     * Goes negative while the score table slides out, then resets to 0.
     */
    public final float resultProgress() {
        return resultProgress;
    }

    public final Vector2 scorePos() {
        return scorePos;
    }

    /**
     * Same two-slot rotation as launchCoin, using nextFlightSlot[2]. The flight draws heartSprite
     * instead of a Coin. heartSprite is set to the .84 size here, and the blink in draw resizes it
     * again later.
     */
    public final void launchHeart(Vector2 target) {
        // Hearts use index 2 of nextFlightSlot and the heart arrays. As with coins, the target
        // vector is stored without a copy and moved in place by draw.
        int index = nextFlightSlot[2];

        heartFlying[index] = true;
        heartFlightPos[index] = target;
        float width = heartSprite.getTexture().getWidth() * .84f;
        LayoutMath.fitSprite(heartSprite.getTexture().getHeight(), .84f, scale, heartSprite, width * scale);

        nextFlightSlot[2] = (nextFlightSlot[2] + 1) % 2;
    }

    public final boolean pauseShown() {
        return pauseShown;
    }

    /**
     * Sets the value the score roll starts from. act computes rollSpeed from it once, when the
     * score table finishes sliding in during a started match.
     */
    public final void setTotalScore(float score) {
        rollScore = score;
    }

    public final void setReviveEffectVisible(boolean flag) {
        reviveEffectVisible = flag;
    }

    /**
     * Stores the sweep end point, sweepTo. The fly sweep lerps toward it, and reviveEffect is
     * pinned to it.
     */
    public final void setEffectPosition(Vector2 sweepTo) {
        this.sweepTo = sweepTo;
    }

    /**
     * Stores the sweep start point, sweepFrom, which act copies afresh each frame while
     * flyEffectVisible is set.
     */
    public final void setEffectTarget(Vector2 sweepFrom) {
        this.sweepFrom = sweepFrom;
    }

    /**
     * Setting this true also makes draw show the effect. draw clears it on the frame flyT reaches
     * 1.
     */
    public final void setFlyEffectVisible(boolean flag) {
        flyEffectVisible = flag;
    }

    /**
     * After a finished sweep, flyT stays at 1. Without this reset, the next sweep would end in its
     * first frame.
     */
    public final void resetFlyEffect() {
        flyT = 0;
    }

    /**
     * Clearing pauseShown makes act slide the coin panel out, unless tossed is set. Once out, the score
     * panel comes in.
     */
    public final void closePause() {
        pauseShown = false;
    }

    /**
     * tossed stops act from sliding the setup panel out. Once resultShown is also cleared, act
     * slides the score table away, reopens the setup panel and clears tossed.
     */
    public final void closeResult() {
        tossed = true;
    }

    /**
     * With resultShown true, act slides the score table in whenever the setup-panel branch does
     * not apply. Clearing it, together with tossed, lets the leave branch run.
     */
    public final void setResultShown(boolean flag) {
        resultShown = flag;
    }

    /**
     * Resets the score table slide, so the next frames with resultShown set slide it in again from
     * off screen over 10 frames.
     */
    public final void startNextRound() {
        resultProgress = 0;
    }

    public final boolean isResultShown() { return resultShown; }

    /**
     * Per-frame state update. Drawing and part of the rolling and fly logic live in draw, so the two
     * must keep running together.
     */
    @Override
    public final void act(float delta) {

        // The blink countdown runs only during an active run and pauses while dropping or shaking,
        // which holds the heart at its current size.
        if (GameScreen.runStarted && !GameScreen.dropping && !GameScreen.shaking) {
            blinkTimer -= delta;
        }

        // meterFill becomes the blink interval in draw. Flooring it at 0.1 keeps the blink from going
        // faster than 0.1 per cycle as the meter empties.
        meterFill = (meter.energy / meter.maxEnergy);

        if (meterFill < 0.1f) meterFill = 0.1f;

        // Mode 1 only moves the side panel. Progress is added per frame and is not scaled by
        // delta.
        if (GameApp.mode == 1) {
            if (showSidePanel) {
                sideProgress += sideSpeed;
                if (sideProgress >= 1f) {
                    sideProgress = 1f;
                }
                // Rebuilt from sideStart every frame, because lerp moves the vector it is called
                // on. Starting fresh makes each frame measure from the start instead of
                // compounding.
                sidePos = new Vector2(sideStart);
                sidePos.lerp(sideEnd, sideProgress);
            }
        } else {

            // Setup panel slide in: .1 per frame reaches 1 in 10 frames, then
            // GameScreen.showButtons is raised once.
            if (pauseShown && !MultiplayerMatch.started) {
                panelProgress += panelSpeed;
                if (panelProgress >= 1f) {
                    panelProgress = 1f;

                    if (!GameScreen.showButtons) {
                        GameScreen.showButtons = true;
                    }
                }

                panelPos = new Vector2(panelStart);
                panelPos.lerp(panelEnd, panelProgress);
            } else if (resultShown) {
                resultProgress += resultSpeed;

                if (resultProgress >= 1f) {
                    resultProgress = 1f;

                    if (!GameScreen.showButtons) {
                        GameScreen.showButtons = true;

                        if (MultiplayerMatch.started) {
                            // Example for rollSpeed: a total 120 above rollScore at 60 frames per
                            // second gives 4 per frame, so the roll lands in 30 frames, about half
                            // a second. If rollScore already meets or passes the total, the first
                            // draw lands the roll at once.
                            rolling = true;
                            // Rolls the entry before MultiplayerMatch.currentPlayer, wrapping to the last entry when MultiplayerMatch.currentPlayer
                            // is 0.
                            rollIndex = MultiplayerMatch.currentPlayer - 1;
                            // With currentPlayer 0 and playerCount 4, rollIndex becomes 3.
                            if (rollIndex < 0)
                                rollIndex = MultiplayerMatch.playerCount - 1;
                            // Computed once, so rollScore then climbs by a fixed step each frame
                            // in draw until it reaches the target.
                            rollSpeed = ((MultiplayerMatch.totals[rollIndex] - rollScore) / Gdx.graphics.fps) * 2;
                        }
                    }
                }

                // scorePos is rebuilt from scoreStart each frame, for the same reason as sidePos.
                scorePos = new Vector2(scoreStart);
                scorePos.lerp(scoreEnd, resultProgress);

            } else if (!pauseShown && !tossed && !MultiplayerMatch.started) {
                // Setup panel leave: starting from 1, about 15 steps of .1 reach -0.5. The
                // negative part lerps beyond panelStart, further above the screen. The score table
                // then takes over and GameScreen.slideSoundPending is raised.
                panelProgress -= panelSpeed;
                if (panelProgress <= -0.5f) {
                    panelProgress = 0f;
                    resultShown = true;

                    if (GameScreen.showButtons) {
                        GameScreen.showButtons = false;
                    }

                    GameScreen.slideSoundPending = true;
                }

                panelPos = new Vector2(panelStart);
                panelPos.lerp(panelEnd, panelProgress);

            } else if (!resultShown && !MultiplayerMatch.started) {

                // Reached only when pauseShown is clear, tossed is set and resultShown is clear.
                // The score table leaves the same way, then the setup panel reopens and tossed
                // resets for the next cycle.
                resultProgress -= resultSpeed;
                if (resultProgress <= -0.5f) {
                    resultProgress = 0f;
                    pauseShown = true;
                    tossed = false;

                    if (GameScreen.showButtons) {
                        GameScreen.showButtons = false;
                    }
                    GameScreen.slideSoundPending = true;
                }

                scorePos = new Vector2(scoreStart);
                scorePos.lerp(scoreEnd, resultProgress);
            }
        }

        // flyEffectVisible moves the flyEffect sprite and reviveEffectVisible places the reviveEffect one. flyEffectVisible wins
        // if both are set. sweepFrom and sweepTo must be set before either flag.
        if (flyEffectVisible) {
            // flyT grows by .005 per frame and clamps at 1. draw ends the effect on the frame it
            // reaches 1.
            flyT += flySpeed;

            if (flyT >= 1f) {
                flyT = 1f;
            }

            // Copied from sweepFrom each frame, so the in-place lerp never moves sweepFrom.
            sweepPos = new Vector2(sweepFrom);

            sweepPos.lerp(sweepTo, flyT);

            // flyEffect.position shares sweepPos, which is rebuilt each frame.
            flyEffect.position = sweepPos;
        } else if (reviveEffectVisible) {
            // No animation here. reviveEffect is pinned at sweepTo, and m ends this state after three
            // loops of reviveEffect.
            sweepPos = new Vector2(sweepTo);
            reviveEffect.position = sweepPos;
        }
    }

    /**
     * Draw order sets layering: the gradient, then turn2, the meter, the background, the
     * heart/emptyHeart icon, the scores, coin flights, the panel overlays, and the flying sprite on top.
     */
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The actor's colour times parentAlpha tints every later sprite draw on the batch.
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

        // Shapes are drawn between batch.end() and batch.begin(). shapes is never assigned here and
        // must be set before any frame that reaches this or an overlay branch.
        if (GameScreen.shaking) {
            // The batch is ended so its queued sprites reach the screen before the shapes, then
            // begun again afterwards. Blending is on only while the translucent shapes are drawn.
            batch.end();
            // grayA is white at .8 alpha and grayB is fully transparent. Each quarter rect gets
            // grayA at exactly one corner.
            Color grayA = new Color(1f, 1f, 1f, 0.8f);
            Color grayB = new Color(1f, 1f, 1f, 0f);

            Gdx.gl.glEnable(GL20.GL_BLEND);

            shapes.begin(ShapeRenderer.ShapeType.Filled);

            // white glow in each screen quarter, fading out from the screen corner
            shapes.rect(
                    0, 0,
                    Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2,
                    grayA, grayB, grayB, grayB
            );

            shapes.rect(
                    Gdx.graphics.getWidth() / 2, 0,
                    Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2,
                    grayB, grayA, grayB, grayB
            );

            shapes.rect(
                    0, Gdx.graphics.getHeight() / 2,
                    Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2,
                    grayB, grayB, grayB, grayA
            );

            shapes.rect(
                    Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2,
                    Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2,
                    grayB, grayB, grayA, grayB
            );
            shapes.end();

            Gdx.gl.glDisable(GL20.GL_BLEND);
            batch.begin();
        }

        // turn2 is drawn at full size behind the fill, at the same x the fill uses.
        batch.draw(
                turn2,
                LayoutMath.alignXDiv(turn2, 2.0f, Gdx.graphics.getWidth() / 2),
                LayoutMath.alignY(turn2, 1.33f, Gdx.graphics.getHeight()),
                turn2.getWidth(), turn2.getHeight()
        );

        // ratio becomes the sprite's x scale. For example, energy 175 of 350 gives .5. scaleY is
        // read and written back unchanged.
        Sprite sprite = meter.getSprite();
        float ratio = meter.getEnergy() / meter.getMaxEnergy();
        float height = meter().getSprite().getScaleY();

        sprite.scaleX = ratio;
        sprite.scaleY = height;
        sprite.dirty = true;

        // Swaps the meter sprite only when it differs, so the resize runs once per change and not
        // every frame. Shaking needs frozenMeterSprite, which exists only in mode 1 with digits index 2
        // set.
        if (GameScreen.shaking && meter().getSprite() != frozenMeterSprite) {
            meter().setSprite(frozenMeterSprite);
            meter().getSprite().setSize(
                    meter().getSprite().getTexture().getWidth() * scale,
                    meter().getSprite().getTexture().getHeight() * scale
            );
            meter().getSprite().setOrigin(
                    0,
                    meter().getSprite().getHeight() / 2
            );
        } else if (!GameScreen.shaking && meter().getSprite() != turn) {
            meter().setSprite(turn);
            meter().getSprite().setSize(
                    meter().getSprite().getTexture().getWidth() * scale,
                    meter().getSprite().getTexture().getHeight() * scale
            );
            meter().getSprite().setOrigin(
                    0,
                    meter().getSprite().getHeight() / 2
            );
        }

        // The fill is drawn at its width times scaleX, starting from turn2's x, so as energy falls
        // it shortens toward its left end.
        batch.draw(
                meter().getSprite(),
                LayoutMath.alignXDiv(turn2, 2.0f, Gdx.graphics.getWidth() / 2),
                Gdx.graphics.getHeight() - meter().getSprite().getHeight() * 1.33f,
                meter().getSprite().getScaleX() * meter().getSprite().getWidth(),
                meter().getSprite().getHeight()
        );

        // bgSprite sits flush with the top edge and is drawn after the bar, so it layers above it.
        batch.draw(
                bgSprite,
                LayoutMath.alignXDiv(bgSprite, 2.0f, Gdx.graphics.getWidth() / 2),
                Gdx.graphics.getHeight() - bgSprite.getHeight(),
                bgSprite.getWidth(),
                bgSprite.getHeight()
        );

        // Shaking replaces the blink icon and tick sound with frozenHeartSprite.
        if (!GameScreen.shaking) {

            // Each time the countdown runs out, it reloads with meterFill and the heart toggles
            // between full size and the smaller .84 size. At meterFill .4, the heart changes size
            // every 0.4 seconds.
            if (blinkTimer <= 0) {
                blinkTimer = meterFill;

                if (blinkOn) {
                    heartSprite.setSize(
                            heartSprite.getTexture().getWidth() * scale,
                            heartSprite.getTexture().getHeight() * scale
                    );
                } else {
                    float width = heartSprite.getTexture().getWidth() * .84f * scale;
                    LayoutMath.fitSprite(heartSprite.getTexture().getHeight(), .84f, scale, heartSprite, width);
                }
                blinkOn = !blinkOn;
            }
            // heartSprite shows while the meter has any amount left, and emptyHeartSprite once it is
            // empty.
            if (meter().getEnergy() > 0) {
                batch.draw(
                        heartSprite,
                        LayoutMath.alignXDiv(heartSprite, 2.0f, Gdx.graphics.getWidth() / 2 - GameApp.designHeight / 2.055f * scale),
                        LayoutMath.alignYDiv(heartSprite, 2.0f, Gdx.graphics.getHeight() * 0.97f),
                        heartSprite.getWidth(),
                        heartSprite.getHeight()
                );
            } else {
                batch.draw(
                        emptyHeartSprite,
                        LayoutMath.alignXDiv(emptyHeartSprite, 2.0f, Gdx.graphics.getWidth() / 2 - GameApp.designHeight / 2.055f * scale),
                        LayoutMath.alignYDiv(emptyHeartSprite, 2.0f, Gdx.graphics.getHeight() * 0.97f),
                        emptyHeartSprite.getWidth(),
                        emptyHeartSprite.getHeight()
                );
            }

            // The tick plays only while the sound preference is on.
            if (GameApp.preferences.getBoolean("sound")) {
                // tick while the meter is nearly empty
                if (meter().getEnergy() < 15 && meter().getEnergy() > 0 && !GameScreen.dropping) {
                    // The loop starts only once per low-meter spell. The else branch stops it and
                    // resets tickSoundId.
                    if (tickSoundId == -1) {
                        tickSoundId = tickSound.loop();
                    }
                    // Volume rises as energy falls. Energy 14 gives about 1.03, and energy 3 gives
                    // 1.4.
                    float volume = .5f - meter().getEnergy() / 30 + 1;
                    tickSound.setVolume(tickSoundId, volume);
                } else {
                    // Stops the loop once energy is 15 or more, reaches 0, or a drop is under way.
                    if (tickSoundId != -1) {
                        tickSound.stop(tickSoundId);
                        tickSoundId = -1;
                    }
                }
            }
        } else {
            // Shaking stops any tick loop before the frozen icon is drawn in the heart's place.
            if (tickSoundId != -1) {
                tickSound.stop(tickSoundId);
                tickSoundId = -1;
            }
            batch.draw(
                    frozenHeartSprite,
                    LayoutMath.alignXDiv(frozenHeartSprite, 2.0f, Gdx.graphics.getWidth() / 2 - GameApp.designHeight / 2.055f * scale),
                    LayoutMath.alignYDiv(frozenHeartSprite, 2.0f, Gdx.graphics.getHeight() * 0.97f),
                    frozenHeartSprite.getWidth(),
                    frozenHeartSprite.getHeight()
            );
        }

        // The coin icon is drawn only in mode 1. Its x is GameApp.designHeight / 153.6, a fixed
        // offset that does not depend on screen width.
        if (GameApp.mode == 1) {
            batch.draw(
                    coinIconSprite,
                    GameApp.designHeight / 153.6f,
                    LayoutMath.alignY(coinIconSprite, 1.4f, Gdx.graphics.getHeight()),
                    coinIconSprite.getWidth(),
                    coinIconSprite.getHeight()
            );
        }

        // At 1280 by 720, padding is about 60.1 and y is 15 below the top edge.
        float padding = Gdx.graphics.getWidth() / 21.3f;
        float y = Gdx.graphics.getHeight() / 48f;

        // Strings are rebuilt only when the counters change, which avoids a new string every
        // frame.
        if (GameApp.mode == 1) {
            if (shownScore != GameScreen.coins) {
                shownScore = GameScreen.coins;
                scoreText = "" + shownScore;
            }
        }
        if (shownFloors != GameScreen.floors) {
            shownFloors = GameScreen.floors;
            floorsText = "" + shownFloors;
        }

        if (GameApp.mode == 1) {
            // The coin count is drawn twice: white first, then black shifted right by designHeight
            // / 768 and down by designHeight / 1536. A designHeight of 1536 gives offsets of 2 and
            // 1.
            scoreFont.setColor(Color.WHITE);

            scoreFont.draw(batch, scoreText, padding, Gdx.graphics.getHeight() - y);

            scoreFont.setColor(Color.BLACK);
            scoreFont.draw(batch, scoreText, padding + GameApp.designHeight / 768f, Gdx.graphics.getHeight() - y - GameApp.designHeight / 1536f);
        }

        scoreFont.setColor(Color.WHITE);
        // The text is right-aligned: the layout measures floorsText, and its width is subtracted
        // from the right padding edge.
        layout.setText(scoreFont, floorsText);
        scoreFont.draw(
                batch,
                layout,
                Gdx.graphics.getWidth() - padding - layout.width,
                Gdx.graphics.getHeight() - y
        );

        scoreFont.setColor(Color.BLACK);
        // Laid out again after the colour change, because a GlyphLayout keeps the colour the font
        // had when setText ran.
        layout.setText(scoreFont, floorsText);
        scoreFont.draw(
                batch,
                layout,
                Gdx.graphics.getWidth() - padding + (GameApp.designHeight / 768f) - layout.width,
                Gdx.graphics.getHeight() - y - (GameApp.designHeight / 1536f)
        );

        // Only slots 0 and 1 are stepped, matching the two-slot rotation in launchCoin and
        // launchHeart.
        for (int i = 0; i < 2; i++) {

            if (coinFlying[i]) {
                // The step is the shared sideProgress. At .01, about 30 frames pass before the .3 cutoff.
                // With the side panel in, sideProgress nears 1 and a flight ends after one frame. In other
                // modes sideProgress stays 0 until the final overlay branch first sets it.
                coinFlightTime[i] += sideProgress;

                Vector2 coinPos = coinFlightPos[i];

                // lerp moves the stored vector itself toward the coin icon by the growing time
                // value, so each frame closes a larger fraction of the remaining gap. With a .01
                // step, the coin is about 99% of the way there by the .3 cutoff.
                coinPos.lerp(
                        new Vector2(
                                coinIconSprite.getWidth() / 4 + 10,
                                LayoutMath.alignY(coinIconSprite, 1.2f, Gdx.graphics.getHeight())
                        ),
                        coinFlightTime[i]
                );

                batch.draw(flyingCoins[i].getSprite(),
                        coinPos.x,
                        coinPos.y,
                        flyingCoins[i].getWidth() * 0.75F * scale,
                        flyingCoins[i].getHeight() * 0.75F * scale
                );

                // At .3 the flight stops, and its time resets to 0 so the slot can take a new
                // flight.
                if (coinFlightTime[i] >= .3f) {
                    coinFlying[i] = false;
                    coinFlightTime[i] = 0;
                }
            }

            if (gemFlying[i]) {
                gemFlightTime[i] += sideProgress;

                Vector2 gemPos = gemFlightPos[i];

                gemPos.lerp(
                        new Vector2(
                                coinIconSprite.getWidth() / 4 + 10,
                                LayoutMath.alignY(coinIconSprite, 1.2f, Gdx.graphics.getHeight())
                        ),
                        gemFlightTime[i]
                );

                batch.draw(flyingGems[i].getSprite(),
                        gemPos.x,
                        gemPos.y,
                        flyingGems[i].getWidth() * 0.75F * scale,
                        flyingGems[i].getHeight() * 0.75F * scale
                );

                if (gemFlightTime[i] >= .3f) {
                    gemFlying[i] = false;
                    gemFlightTime[i] = 0;
                }
            }

            // Flights from launchHeart head toward the spot where heartSprite sits in the HUD.
            if (heartFlying[i]) {
                // Heart flights step and end exactly like coin and gem flights, with the same .3
                // cutoff.
                heartFlightTime[i] += sideProgress;

                Vector2 heartPos = heartFlightPos[i];

                // The end point is recomputed each frame from heartSprite's current size, which
                // the blink may change mid-flight.
                heartPos.lerp(
                        new Vector2(
                                LayoutMath.alignXDiv(heartSprite, 2.0f, Gdx.graphics.getWidth() / 2 - GameApp.designHeight / 2.055f * scale),
                                LayoutMath.alignYDiv(heartSprite, 2.0f, Gdx.graphics.getHeight() * 0.97f)
                        ),

                        heartFlightTime[i]

                );

                batch.draw(heartSprite,
                        heartPos.x,
                        heartPos.y,
                        heartSprite.getWidth(),
                        heartSprite.getHeight()
                );

                if (heartFlightTime[i] >= .3f) {
                    heartFlying[i] = false;
                    heartFlightTime[i] = 0;
                }
            }
        }

        // In mode 1, while showSidePanel is set, the whole screen is dimmed with translucent teal
        // at .8 alpha and the side panel is drawn on top.
        if (GameApp.mode == 1) {
            if (showSidePanel) {
                batch.end();

                Gdx.gl.glEnable(GL20.GL_BLEND);

                shapes.begin(ShapeRenderer.ShapeType.Filled);

                shapes.setColor(0.0f, 0.247f, 0.349f, 0.8f); // RGBA (0.8 = slightly transparent, 1 = opaque)

                shapes.rect(
                        0,
                        0,
                        Gdx.graphics.getWidth(),
                        Gdx.graphics.getHeight()
                );

                shapes.end();

                Gdx.gl.glDisable(GL20.GL_BLEND);

                batch.begin();
                batch.draw(
                        sideSprite,
                        sidePos.x,
                        sidePos.y,
                        sideSprite.getWidth(),
                        sideSprite.getHeight()
                );
            } else {
                // Without the side panel, this sets the flight step back to .01 every frame.
                sideProgress = 0.01f;
            }
        } else {

            // Each overlay branch mirrors the state chosen in act, so both need the same conditions
            // in the same order.
            if (pauseShown && !MultiplayerMatch.started) {

                // Uses the same translucent teal dim as mode 1, with the batch paused around the
                // shapes.
                batch.end();

                Gdx.gl.glEnable(GL20.GL_BLEND);
                shapes.begin(ShapeRenderer.ShapeType.Filled);

                shapes.setColor(0.0f, 0.247f, 0.349f, 0.8f);
                shapes.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

                shapes.end();
                Gdx.gl.glDisable(GL20.GL_BLEND);

                batch.begin();

                batch.draw(panelSprite, panelPos.x, panelPos.y,
                        panelSprite.getWidth(), panelSprite.getHeight());

                // The colour is set before setText because the layout captures it. The three
                // values are stacked at .705, .489 and .274 of the panel height, and each is
                // centred by subtracting half its width.
                scoreFont.setColor(0.0f, 0.541f, 0.616f, 1.0f);
                layout.setText(
                        scoreFont,
                        "" + MultiplayerMatch.playerCount
                );

                scoreFont.draw(batch,
                        layout,
                        LayoutMath.extendX(panelSprite, .637f, panelPos.x) - layout.width / 2,
                        panelPos.y + panelSprite.getHeight() * .705f
                );

                layout.setText(
                        scoreFont,
                        "" + MultiplayerMatch.roundCount
                );

                scoreFont.draw(batch,
                        layout,
                        LayoutMath.extendX(panelSprite, .637f, panelPos.x) - layout.width / 2,
                        panelPos.y + panelSprite.getHeight() * .489f
                );

                layout.setText(
                        scoreFont,
                        "" + MultiplayerMatch.turnEnergy
                );

                scoreFont.draw(batch,
                        layout,
                        LayoutMath.extendX(panelSprite, .637f, panelPos.x) - layout.width / 2,
                        panelPos.y + panelSprite.getHeight() * .274f);

            } else if (resultShown) {

                // Score table: one row per player, spaced 0.089 of the panel height apart. Row
                // text starts at .64.
                batch.end();

                Gdx.gl.glEnable(GL20.GL_BLEND);
                shapes.begin(ShapeRenderer.ShapeType.Filled);

                shapes.setColor(0.0f, 0.247f, 0.349f, 0.8f);
                shapes.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

                shapes.end();
                Gdx.gl.glDisable(GL20.GL_BLEND);

                batch.begin();

                batch.draw(playerPanel, scorePos.x, scorePos.y,
                        playerPanel.getWidth(), playerPanel.getHeight());

                for (int i = 0; i < MultiplayerMatch.playerCount; i++) {
                    // The current player's row is drawn in yellow with the crown and name sprites,
                    // unless the match is finished.
                    if (i == MultiplayerMatch.currentPlayer && !MultiplayerMatch.finished) {
                        scoreFont.setColor(0.85f, 0.88f, 0.13f, 1.0f);

                        // Row 0 sits at .62 of the panel height, row 1 at .531 and row 2 at .442.
                        float rowY = 0.62f - i * 0.089f;
                        batch.draw(
                                crownSprite,
                                LayoutMath.alignXDiv(crownSprite, 2.0f, LayoutMath.extendX(playerPanel, .46f, scorePos.x)),
                                LayoutMath.alignYDiv(crownSprite, 2.0f, playerPanel.getHeight() * rowY + scorePos.y),
                                crownSprite.getWidth(),
                                crownSprite.getHeight()
                        );
                        batch.draw(nameSprite,
                                LayoutMath.alignXDiv(nameSprite, 2.0f, LayoutMath.extendX(playerPanel, .131f, scorePos.x)),
                                LayoutMath.alignYDiv(nameSprite, 2.0f, LayoutMath.extendY(playerPanel, rowY, scorePos.y)),
                                nameSprite.getWidth(),
                                nameSprite.getHeight()
                        );
                    } else {
                        scoreFont.setColor(Color.BLACK);
                    }

                    // The name, round score and total columns pass .297, .605 and .81 to
                    // LayoutMath.extendX, and each value is centred by subtracting half its width.
                    layout.setText(scoreFont, "" + MultiplayerMatch.names[i]);
                    scoreFont.draw(batch,
                            layout,
                            LayoutMath.extendX(playerPanel, .297f, scorePos.x) - layout.width / 2,
                            scorePos.y + playerPanel.getHeight() * (0.64f - (i * 0.089f))
                    );

                    layout.setText(scoreFont, "" + MultiplayerMatch.roundScores[i]);
                    scoreFont.draw(batch,
                            layout,
                            LayoutMath.extendX(playerPanel, .605f, scorePos.x) - layout.width / 2,
                            scorePos.y + playerPanel.getHeight() * (0.64f - (i * 0.089f))
                    );

                    // rollScore advances here, not in act, so it only moves while this panel is
                    // drawn. It is clamped to the final value.
                    if (rolling && MultiplayerMatch.started && i == rollIndex) {

                        // rollScore climbs by rollSpeed on each drawn frame. When it reaches
                        // finalScore, it is clamped, the click sound plays once, and the winner
                        // pop starts at bounceScale 2.
                        rollScore += rollSpeed;
                        float finalScore = MultiplayerMatch.totals[i];

                        if (rollScore >= finalScore) {
                            rolling = false;
                            rollScore = finalScore;

                            if (GameApp.preferences.getBoolean("sound")) {
                                clickSound.play();
                            }

                            winnerShown = true;
                            bounceScale = 2f;
                        }

                        // The cast truncates, so 57.8 shows as 57.
                        layout.setText(scoreFont, ("" + (int) rollScore));
                        scoreFont.draw(batch,
                                layout,
                                LayoutMath.extendX(playerPanel, .81f, scorePos.x) - layout.width / 2,
                                scorePos.y + playerPanel.getHeight() * (0.64f - (i * 0.089f))
                        );
                    } else {
                        // Rows that are not rolling show MultiplayerMatch.totals directly.
                        layout.setText(scoreFont, ("" + MultiplayerMatch.totals[i]));
                        scoreFont.draw(batch,
                                layout,
                                LayoutMath.extendX(playerPanel, .81f, scorePos.x) - layout.width / 2,
                                scorePos.y + playerPanel.getHeight() * (0.64f - (i * 0.089f))
                        );
                    }

                    // The redeemed marks need MultiplayerMatch.finished set, a row matching MultiplayerMatch.bestTotal, and the roll to
                    // have finished.
                    if (MultiplayerMatch.finished && MultiplayerMatch.bestTotal == MultiplayerMatch.totals[i] && winnerShown) {

                        // Every row equal to bestTotal passes, so tied rows all get the mark.
                        // bounceScale falls from 2 by .1 to 1. winSound plays only while the value
                        // is strictly between 1.0 and 1.2, near the end of the shrink.
                        if (bounceScale > 1.0f) {
                            bounceScale -= 0.1f;

                            if (bounceScale > 1.0f && bounceScale < 1.2f && GameApp.preferences.getBoolean("sound")) {
                                winSound.play();
                            }
                        } else {
                            bounceScale = 1.0f;
                        }
                        // resize by the current bounce factor
                        redeemedSprite.setSize(
                                redeemedSprite.getTexture().getWidth() * bounceScale * .5f * scale,
                                redeemedSprite.getTexture().getHeight() * bounceScale * .5f * scale
                        );
                        // The marks sit at .63 of the panel height minus 0.089 per row, slightly
                        // above the crown's .62 row line.
                        float rowY = 0.63f - (i * 0.089f);
                        batch.draw(redeemedSprite,
                                LayoutMath.alignXDiv(redeemedSprite, 2.0f, LayoutMath.extendX(playerPanel, .13f, scorePos.x)),
                                LayoutMath.alignYDiv(redeemedSprite, 2.0f, playerPanel.getHeight() * rowY + scorePos.y),
                                redeemedSprite.getWidth(),
                                redeemedSprite.getHeight()
                        );

                        batch.draw(redeemedSprite,
                                LayoutMath.alignXDiv(redeemedSprite, 2.0f, LayoutMath.extendX(playerPanel, .46f, scorePos.x)),
                                LayoutMath.alignYDiv(redeemedSprite, 2.0f, LayoutMath.extendY(playerPanel, rowY, scorePos.y)),
                                redeemedSprite.getWidth(),
                                redeemedSprite.getHeight()
                        );
                    }
                }

                // The hint shows only while neither MultiplayerMatch.started nor MultiplayerMatch.finished is set.
                if (!MultiplayerMatch.started && !MultiplayerMatch.finished) {
                    // The hint is yellow, centred, and placed at .21 of the panel height, below
                    // the rows.
                    hintFont.setColor(0.85f, 0.88f, 0.13f, 1.0f);

                    layout.setText(hintFont, "Tap Player Name to Change");
                    hintFont.draw(batch,
                            layout,
                            LayoutMath.extendX(playerPanel, .295f, scorePos.x) - layout.width / 2,
                            scorePos.y + playerPanel.getHeight() * 0.21f
                    );
                }
            } else if (!pauseShown && !tossed && !MultiplayerMatch.started) {

                // While the setup panel leaves, it is drawn exactly as it is while arriving, at
                // the current panelPos.
                batch.end();

                Gdx.gl.glEnable(GL20.GL_BLEND);
                shapes.begin(ShapeRenderer.ShapeType.Filled);

                shapes.setColor(0.0f, 0.247f, 0.349f, 0.8f);
                shapes.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

                shapes.end();
                Gdx.gl.glDisable(GL20.GL_BLEND);

                batch.begin();

                batch.draw(panelSprite, panelPos.x, panelPos.y,
                        panelSprite.getWidth(), panelSprite.getHeight());

                scoreFont.setColor(0.0f, 0.541f, 0.616f, 1.0f);
                layout.setText(
                        scoreFont,
                        "" + MultiplayerMatch.playerCount
                );

                scoreFont.draw(batch,
                        layout,
                        LayoutMath.extendX(panelSprite, .637f, panelPos.x) - layout.width / 2,
                        panelPos.y + panelSprite.getHeight() * .705f
                );

                layout.setText(
                        scoreFont,
                        "" + MultiplayerMatch.roundCount
                );

                scoreFont.draw(batch,
                        layout,
                        LayoutMath.extendX(panelSprite, .637f, panelPos.x) - layout.width / 2,
                        panelPos.y + panelSprite.getHeight() * .489f
                );

                layout.setText(
                        scoreFont,
                        "" + MultiplayerMatch.turnEnergy
                );

                scoreFont.draw(batch,
                        layout,
                        LayoutMath.extendX(panelSprite, .637f, panelPos.x) - layout.width / 2,
                        panelPos.y + panelSprite.getHeight() * .274f
                );

            } else if (!resultShown && !MultiplayerMatch.started) {

                // While the score table leaves, rows are drawn without the roll, and the current
                // player stays highlighted even when the match is finished.
                batch.end();

                Gdx.gl.glEnable(GL20.GL_BLEND);
                shapes.begin(ShapeRenderer.ShapeType.Filled);

                shapes.setColor(0.0f, 0.247f, 0.349f, 0.8f);
                shapes.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

                shapes.end();
                Gdx.gl.glDisable(GL20.GL_BLEND);

                batch.begin();

                batch.draw(playerPanel, scorePos.x, scorePos.y,
                        playerPanel.getWidth(), playerPanel.getHeight());

                for (int i = 0; i < MultiplayerMatch.playerCount; i++) {
                    if (i == MultiplayerMatch.currentPlayer) {
                        scoreFont.setColor(0.85f, 0.88f, 0.13f, 1.0f);

                        float rowY = 0.62f - i * 0.089f;
                        batch.draw(
                                crownSprite,
                                LayoutMath.alignXDiv(crownSprite, 2.0f, LayoutMath.extendX(playerPanel, .46f, scorePos.x)),
                                LayoutMath.alignYDiv(crownSprite, 2.0f, playerPanel.getHeight() * rowY + scorePos.y),
                                crownSprite.getWidth(),
                                crownSprite.getHeight()
                        );
                        batch.draw(nameSprite,
                                LayoutMath.alignXDiv(nameSprite, 2.0f, LayoutMath.extendX(playerPanel, .131f, scorePos.x)),
                                LayoutMath.alignYDiv(nameSprite, 2.0f, LayoutMath.extendY(playerPanel, rowY, scorePos.y)),
                                nameSprite.getWidth(),
                                nameSprite.getHeight()
                        );
                    } else {
                        scoreFont.setColor(Color.BLACK);
                    }

                    layout.setText(scoreFont, MultiplayerMatch.names[i]);
                    scoreFont.draw(batch,
                            layout,
                            LayoutMath.extendX(playerPanel, .297f, scorePos.x) - layout.width / 2,
                            scorePos.y + playerPanel.getHeight() * (0.64f - (i * 0.089f))
                    );

                    layout.setText(scoreFont, "" + MultiplayerMatch.roundScores[i]);
                    scoreFont.draw(batch,
                            layout,
                            LayoutMath.extendX(playerPanel, .605f, scorePos.x) - layout.width / 2,
                            scorePos.y + playerPanel.getHeight() * (0.64f - (i * 0.089f))
                    );

                    layout.setText(scoreFont, "" + MultiplayerMatch.totals[i]);
                    scoreFont.draw(batch,
                            layout,
                            LayoutMath.extendX(playerPanel, .81f, scorePos.x) - layout.width / 2,
                            scorePos.y + playerPanel.getHeight() * (0.64f - (i * 0.089f))
                    );
                }

                if (!MultiplayerMatch.started && !MultiplayerMatch.finished) {
                    hintFont.setColor(0.85f, 0.88f, 0.13f, 1.0f);

                    layout.setText(hintFont, "Tap Player Name to Change");
                    hintFont.draw(batch,
                            layout,
                            LayoutMath.extendX(playerPanel, .295f, scorePos.x) - layout.width / 2,
                            scorePos.y + playerPanel.getHeight() * 0.21f
                    );
                }
            } else {
                // Reached only in a started match with no score table showing. Flights get the .01
                // step, and the HUD buttons are kept hidden every frame.
                sideProgress = .01f;
                GameScreen.showButtons = false;
            }
        }

        // The effect is drawn centred on its position. On the frame flyT is 1, the rescue ends:
        // rescueActive and dropping are cleared, and rescueFinished is raised.
        if (flyEffectVisible) {
            batch.draw(flyEffect.getSprite(),
                    flyEffect.getPosition().x - flyEffect.getSprite().getWidth() / 2,
                    flyEffect.getPosition().y - flyEffect.getSprite().getHeight() / 2,
                    flyEffect.getSprite().getWidth(),
                    flyEffect.getSprite().getHeight()
            );

            if (flyT >= 1f) {
                flyEffectVisible = false;
                GameScreen.rescueActive = false;
                GameScreen.dropping = false;
                GameScreen.rescueFinished = true;
            }
        } else if (reviveEffectVisible) {
            batch.draw(reviveEffect.getSprite(),
                    reviveEffect.getPosition().x - reviveEffect.getSprite().getWidth() / 2,
                    reviveEffect.getPosition().y - reviveEffect.getSprite().getHeight() / 2,
                    reviveEffect.getSprite().getWidth(),
                    reviveEffect.getSprite().getHeight()
            );

            // The pinned reviveEffect sprite stays until its third loop. This branch clears falling, where
            // the other branch clears dropping.
            if (reviveEffect.getCycleCount() >= 3) {
                reviveEffectVisible = false;
                GameScreen.rescueActive = false;
                GameScreen.falling = false;
                GameScreen.rescueFinished = true;
            }
        }
    }
}
