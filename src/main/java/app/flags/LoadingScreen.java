/*
 * Prepares everything the game screen needs and shows a splash with a progress bar while the
 * assets load. show builds the shared asset paths in AssetPaths and loads the splash's own
 * textures right away. When returning from an earlier game, it first unloads the textures whose
 * chosen level changed. It then queues the game's textures, sounds and music for loading. render
 * feeds the AssetManager one step per frame and reports its progress to the splash. Once loading
 * is done and the player has touched the screen or 1.5 seconds have passed, it fades out the music
 * and the overlay, frees the splash assets and the old music, and switches to a new GameScreen.
 * show must run before render, because render, hide and dispose use the stage, splash and fade
 * that show creates.
 */
package app.flags;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.ui.FadeOverlay;
import app.ui.LoadingSplash;

public final class LoadingScreen implements Screen
{
    // ===========================================================
    // Fields
    // ===========================================================

    public Stage stage;
    /**
     * Receives the loader's progress every frame in render.
     */
    public LoadingSplash splash;
    /**
     * Fade-out overlay; its completion gates the screen change, and its renderer is shared with
     * the splash.
     */
    public FadeOverlay fade;
    /**
     * Latches to true and is never cleared here, so the fade keeps running after the finger is
     * lifted.
     */
    public boolean ready;
    /**
     * True selects the first-launch path: the instruction and loading bar images are loaded, the
     * match is reset, and the screen waits for a touch. False means returning from a game: changed
     * textures are unloaded and the switch happens on its own after 1.5 seconds.
     */
    public boolean waitForTouch;
    /**
     * Seconds accumulated over render calls since this screen appeared.
     */
    public float elapsed;
    /**
     * Starts at half volume and drops by 0.05 each frame once ready.
     */
    public float musicVolume;

    // ===========================================================
    // Constructors
    // ===========================================================

    public LoadingScreen(boolean touch)
    {
        ready        = false;
        waitForTouch = true;
        elapsed      = 0.0f;
        musicVolume  = 0.5f;
        // This later assignment wins, so the field always ends up equal to the argument whatever
        // default was set above.
        waitForTouch = touch;
    }

    // ===========================================================
    // Screen Methods
    // ===========================================================

    @Override
    public final void show()
    {
        // One counter is reused by every loop in the method.
        int i;
        TextureParameter param;

        // These four keys are set before anything is loaded, so render later unloads by the same
        // names; they depend on GameApp.imageFolder.
        AssetPaths.instructionImage = "image/" + GameApp.imageFolder + "/loading/Instruction.png";
        AssetPaths.loadingBoxImage = "image/" + GameApp.imageFolder + "/loading/LoadingBox.png";
        AssetPaths.webImage = "image/" + GameApp.imageFolder + "/loading/LoadingBarEmpty.png";
        AssetPaths.profileImage = "image/" + GameApp.imageFolder + "/loading/LoadingBar.png";

        // A linear minifying filter smooths textures that are drawn smaller than their size.
        param = new TextureParameter();
        param.minFilter = TextureFilter.Linear;

        // Only the first-launch path queues the splash images; render guards each unload with
        // isLoaded, so the other path leaves them alone.
        if (waitForTouch) {
            GameApp.assets.load(AssetPaths.instructionImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.loadingBoxImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.webImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.profileImage, Texture.class, param);
            app.model.MultiplayerMatch.reset();
        }

        // AssetManager counts references on repeated loads, so the isLoaded check keeps a texture
        // that is already resident at a single reference.
        for (i = 0; i < AssetPaths.cloudImages.length; i++) {
            if (!GameApp.assets.isLoaded(AssetPaths.cloudImages[i])) {
                GameApp.assets.load(AssetPaths.cloudImages[i], Texture.class, param);
            }
        }
        if (!GameApp.assets.isLoaded(AssetPaths.starImage)) {
            GameApp.assets.load(AssetPaths.starImage, Texture.class, param);
        }

        // Blocks until everything queued so far is loaded, so these textures exist before the
        // splash and overlay are built below.
        GameApp.assets.finishLoading(); // Load synchronously

        stage = new Stage();

        fade = new FadeOverlay();

        // The splash is told which path is active so it can match the touch or automatic mode.
        splash = new LoadingSplash(waitForTouch);
        // The splash draws with the overlay's renderer, so dispose frees it once through fade.
        splash.shapeRenderer = fade.shapeRenderer;

        stage.addActor(splash);
        stage.addActor(fade);
        // Touches now go to this stage, not to the buttons of the screen left behind.
        Gdx.input.setInputProcessor(stage);

        // On return from a game the old textures are still resident. Each block compares a saved
        // profile level with the matching GameScreen.equippedLevels entry and unloads only the
        // textures of a slot that changed. This must come before the paths are reassigned below,
        // because unload finds assets by the path strings now held in AssetPaths.
        if (!waitForTouch)
        {
            // Unload the textures whose value has changed
            if (AssetPaths.saveManager.profile.levels[0] != GameScreen.equippedLevels[0]) {
                // levels[0] maps to column 5 of boyPartImages for each of the first five rows; the
                // blocks below map levels[1] to column 7, levels[2] to column 2 and levels[3] to
                // column 3.
                for (i = 0; i < 5; i++) {
                    GameApp.assets.unload(AssetPaths.boyPartImages[i][5]);
                }
            }
            if (AssetPaths.saveManager.profile.levels[1] != GameScreen.equippedLevels[1]) {
                for (i = 0; i < 5; i++) {
                    GameApp.assets.unload(AssetPaths.boyPartImages[i][7]);
                }
            }
            if (AssetPaths.saveManager.profile.levels[2] != GameScreen.equippedLevels[2]) {
                for (i = 0; i < 5; i++) {
                    GameApp.assets.unload(AssetPaths.boyPartImages[i][2]);
                }
            }
            if (AssetPaths.saveManager.profile.levels[3] != GameScreen.equippedLevels[3]) {
                for (i = 0; i < 5; i++) {
                    GameApp.assets.unload(AssetPaths.boyPartImages[i][3]);
                }
            }
            // Unload the background, platform and woman textures also
            if (AssetPaths.saveManager.profile.levels[6] != GameScreen.equippedLevels[6]) {
                GameApp.assets.unload(AssetPaths.wallBackgroundImage);
                GameApp.assets.unload(AssetPaths.platformStartImage);
                for (i = 0; i < 3; i++) {
                    GameApp.assets.unload(AssetPaths.platformImages[i]);
                    GameApp.assets.unload(AssetPaths.fakePlatformImages[i]);
                }
                GameApp.assets.unload(AssetPaths.girlImage);
                GameApp.assets.unload(AssetPaths.grandmaImage);
            }
        }

        // Prepare the texture paths
        AssetPaths.platformImages = new String[3];
        AssetPaths.fakePlatformImages = new String[3];

        // Stage textures take both the image folder and the stage name; with folder F and stage S
        // this gives "image/F/background/S/WallBackground.png".
        AssetPaths.wallBackgroundImage = "image/" + GameApp.imageFolder + "/background/" + GameApp.stageName + "/WallBackground.png";
        AssetPaths.platformStartImage = "image/" + GameApp.imageFolder + "/platform/" + GameApp.stageName + "/PlatformStart.png";

        AssetPaths.platformImages[0] = "image/" + GameApp.imageFolder + "/platform/" + GameApp.stageName + "/PlatformLeft.png";
        AssetPaths.platformImages[1] = "image/" + GameApp.imageFolder + "/platform/" + GameApp.stageName + "/PlatformRight.png";
        AssetPaths.platformImages[2] = "image/" + GameApp.imageFolder + "/platform/" + GameApp.stageName + "/PlatformClosed.png";
        AssetPaths.fakePlatformImages[0] = "image/" + GameApp.imageFolder + "/platform/" + GameApp.stageName + "/FakePlatformLeft.png";
        AssetPaths.fakePlatformImages[1] = "image/" + GameApp.imageFolder + "/platform/" + GameApp.stageName + "/FakePlatformRight.png";
        AssetPaths.fakePlatformImages[2] = "image/" + GameApp.imageFolder + "/platform/" + GameApp.stageName + "/FakePlatformClosed.png";

        AssetPaths.girlImage = "image/" + GameApp.imageFolder + "/woman/" + GameApp.stageName + "/Girl.png";
        AssetPaths.grandmaImage = "image/" + GameApp.imageFolder + "/woman/" + GameApp.stageName + "/Grandma.png";

        AssetPaths.redCoinImage = "image/" + GameApp.imageFolder + "/coin/RedCoin.png";
        AssetPaths.goldenCoinImage = "image/" + GameApp.imageFolder + "/coin/GoldenCoin.png";

        AssetPaths.loadBoyTextures(-1, -1);

        AssetPaths.topBarImage = "image/" + GameApp.imageFolder + "/topbar/TopBar.png";
        AssetPaths.loveImage = "image/" + GameApp.imageFolder + "/topbar/Love.png";
        AssetPaths.frozenPowerUpImage = "image/" + GameApp.imageFolder + "/shoppic/powerup/3.png";
        AssetPaths.loveBreakImage = "image/" + GameApp.imageFolder + "/topbar/LoveBreak.png";
        AssetPaths.loveMeterEmptyImage = "image/" + GameApp.imageFolder + "/topbar/LoveMeterEmpty.png";
        AssetPaths.loveMeterImage = "image/" + GameApp.imageFolder + "/topbar/LoveMeter.png";
        AssetPaths.loveMeterFrozenImage = "image/" + GameApp.imageFolder + "/topbar/LoveMeterFrozen.png";
        AssetPaths.coinImage = "image/" + GameApp.imageFolder + "/topbar/Coin.png";
        AssetPaths.frozenCoinImage = "image/" + GameApp.imageFolder + "/coin/Frozen.png";
        // Using the same key means the info icon and the coin share one loaded texture.
        AssetPaths.infoIconImage = AssetPaths.coinImage;

        AssetPaths.grandsonVisitImage = "image/" + GameApp.imageFolder + "/end/GrandsonVisit.png";
        AssetPaths.powerUpBoxImage = "image/" + GameApp.imageFolder + "/end/PowerUpBox.png";
        AssetPaths.useImage = "image/" + GameApp.imageFolder + "/end/Use.png";
        AssetPaths.setupImage = "image/" + GameApp.imageFolder + "/end/Setup.png";
        AssetPaths.summaryImage = "image/" + GameApp.imageFolder + "/end/Summary.png";
        AssetPaths.redeemedImage = "image/" + GameApp.imageFolder + "/achievementpic/Redeemed.png";
        AssetPaths.inputBoxImage = "image/" + GameApp.imageFolder + "/end/InputBox.png";
        AssetPaths.inputNameImage = "image/" + GameApp.imageFolder + "/end/InputName.png";
        AssetPaths.arrowLeftImage = "image/" + GameApp.imageFolder + "/end/ArrowLeft.png";
        AssetPaths.arrowRightImage = "image/" + GameApp.imageFolder + "/end/ArrowRight.png";
        AssetPaths.resultImage = "image/" + GameApp.imageFolder + "/end/Result.png";
        AssetPaths.homeImage = "image/" + GameApp.imageFolder + "/end/Home.png";
        AssetPaths.profileButtonImage = "image/" + GameApp.imageFolder + "/end/Profile.png";
        AssetPaths.retryImage = "image/" + GameApp.imageFolder + "/end/Retry.png";
        AssetPaths.newBestImage = "image/" + GameApp.imageFolder + "/end/NewBest.png";
        AssetPaths.facebookImage = "image/" + GameApp.imageFolder + "/end/Facebook.png";
        AssetPaths.twitterImage = "image/" + GameApp.imageFolder + "/end/Twitter.png";
        AssetPaths.messageBoxImage = "image/" + GameApp.imageFolder + "/end/MessageBox.png";
        AssetPaths.messageNextImage = "image/" + GameApp.imageFolder + "/end/MessageNext.png";
        AssetPaths.messageBackImage = "image/" + GameApp.imageFolder + "/end/MessageBack.png";
        AssetPaths.nothingImage = "image/" + GameApp.imageFolder + "/start/Nothing.png";
        // These aliases reuse the share button textures under other names, again as one asset
        // each.
        AssetPaths.typeFourImage = AssetPaths.facebookImage;
        AssetPaths.typeFiveImage = AssetPaths.twitterImage;

        AssetPaths.revivalImages = new String[2];

        AssetPaths.revivalImages[0] = "image/" + GameApp.imageFolder + "/end/CPR.png";
        AssetPaths.revivalImages[1] = "image/" + GameApp.imageFolder + "/end/Jetpack.png";

        AssetPaths.backImage = "image/" + GameApp.imageFolder + "/end/Back.png";
        AssetPaths.typeEighteenImage = AssetPaths.backImage;

        AssetPaths.jumpSound = "sound/Jump.mp3";
        AssetPaths.coinSound = "sound/Coin.wav";
        AssetPaths.loveSound = "sound/Love.wav";
        AssetPaths.contemptSound = "sound/Contempt1.wav";
        AssetPaths.fallSound = "sound/Fall.mp3";
        AssetPaths.dieSound = "sound/Die.mp3";
        AssetPaths.newBestSound = "sound/NewBest.mp3";
        AssetPaths.countdownSound = "sound/Countdown.mp3";
        AssetPaths.scoreSound = "sound/Score.mp3";
        AssetPaths.grandsonVisitSound = "sound/GrandsonVisit.mp3";
        AssetPaths.frozenSound = "sound/Frozen.mp3";
        AssetPaths.frozenEnvSound = "sound/FrozenEnv.mp3";
        AssetPaths.reviveCountdownSound = "sound/ReviveCountdown.wav";
        AssetPaths.cprSound = "sound/CPR.mp3";
        AssetPaths.jetpackSound = "sound/Jetpack.mp3";

        // The outgoing music path is kept so render can unload it after the fade; it stays null if
        // none was set before.
        AssetPaths.previousMusicPath = AssetPaths.musicPath;
        AssetPaths.musicPath = "music/Play.mp3";

        param = new TextureParameter();
        param.minFilter = TextureFilter.Linear;

        for (i = 0; i < AssetPaths.cloudImages.length; i++) {
            if (!GameApp.assets.isLoaded(AssetPaths.cloudImages[i])) {
                GameApp.assets.load(AssetPaths.cloudImages[i], Texture.class, param);
            }
        }
        if (!GameApp.assets.isLoaded(AssetPaths.starImage)) {
            GameApp.assets.load(AssetPaths.starImage, Texture.class, param);
        }

        // From here on, assets are only queued; render's update calls load them step by step while
        // the splash shows progress.
        GameApp.assets.load(AssetPaths.wallBackgroundImage, Texture.class, param);
        GameApp.assets.load(AssetPaths.platformStartImage, Texture.class, param);

        for (i = 0; i < 3; i++) {
            GameApp.assets.load(AssetPaths.platformImages[i], Texture.class, param);
            GameApp.assets.load(AssetPaths.fakePlatformImages[i], Texture.class, param);
        }

        GameApp.assets.load(AssetPaths.girlImage, Texture.class, param);
        GameApp.assets.load(AssetPaths.grandmaImage, Texture.class, param);
        GameApp.assets.load(AssetPaths.redCoinImage, Texture.class, param);
        GameApp.assets.load(AssetPaths.goldenCoinImage, Texture.class, param);

        GameApp.assets.load(AssetPaths.topBarImage, Texture.class, param);
        GameApp.assets.load(AssetPaths.loveImage, Texture.class, param);
        GameApp.assets.load(AssetPaths.loveBreakImage, Texture.class, param);
        GameApp.assets.load(AssetPaths.loveMeterEmptyImage, Texture.class, param);
        GameApp.assets.load(AssetPaths.loveMeterImage, Texture.class, param);
        GameApp.assets.load(AssetPaths.coinImage, Texture.class, param);

        // Mode 1 loads the power-up assets and the result screen; every other mode gets the setup
        // and summary screen instead.
        if (GameApp.mode == 1) {
            // Pad the owned power up flags to six digits
            String s = "" + AssetPaths.saveManager.profile.levels[4];
            int size = s.length();
            if (size < 6) {
                // size was taken before the loop, so the bound stays fixed while s grows.
                for (i = 0; i < 6 - size; i++) s = "0" + s;
            }
            for (i = 0; i < s.length(); i++) {
                // Only the digit '1' counts, and positions 0 and 1 have no branch, so they load
                // nothing here.
                if (s.charAt(i) == '1') {

                    if (i == 2) { // Have the frozen power up
                        GameApp.assets.load(AssetPaths.frozenCoinImage, Texture.class, param);
                        GameApp.assets.load(AssetPaths.frozenPowerUpImage, Texture.class, param);
                        GameApp.assets.load(AssetPaths.loveMeterFrozenImage, Texture.class, param);
                        GameApp.assets.load(AssetPaths.frozenSound, Sound.class);
                        GameApp.assets.load(AssetPaths.frozenEnvSound, Sound.class);
                    }
                    else if (i == 3) { // Have the grandson visit power up
                        GameApp.assets.load(AssetPaths.grandsonVisitImage, Texture.class, param);
                        GameApp.assets.load(AssetPaths.grandsonVisitSound, Sound.class);
                    }
                    else if (i == 4) { // Have the CPR power up
                        // The shop picture is numbered from one, so position 4 becomes "5.png",
                        // just as the frozen picture at position 2 is "3.png".
                        AssetPaths.powerUpImages[i] = "image/" + GameApp.imageFolder + "/shoppic/powerup/" + (i + 1) + ".png";
                        GameApp.assets.load(AssetPaths.powerUpImages[i], Texture.class, param);
                        GameApp.assets.load(AssetPaths.powerUpBoxImage, Texture.class, param);
                        GameApp.assets.load(AssetPaths.useImage, Texture.class, param);
                        GameApp.assets.load(AssetPaths.revivalImages[0], Texture.class, param);
                        GameApp.assets.load(AssetPaths.reviveCountdownSound, Sound.class);
                        GameApp.assets.load(AssetPaths.cprSound, Sound.class);
                    }
                    else if (i == 5) { // Have the Jetpack power up
                        AssetPaths.powerUpImages[i] = "image/" + GameApp.imageFolder + "/shoppic/powerup/" + (i + 1) + ".png";
                        GameApp.assets.load(AssetPaths.powerUpImages[i], Texture.class, param);
                        GameApp.assets.load(AssetPaths.powerUpBoxImage, Texture.class, param);
                        GameApp.assets.load(AssetPaths.useImage, Texture.class, param);
                        GameApp.assets.load(AssetPaths.revivalImages[1], Texture.class, param);
                        GameApp.assets.load(AssetPaths.reviveCountdownSound, Sound.class);
                        GameApp.assets.load(AssetPaths.jetpackSound, Sound.class);
                    }
                }
            }

            GameApp.assets.load(AssetPaths.resultImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.homeImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.profileButtonImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.retryImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.newBestImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.facebookImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.twitterImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.messageBoxImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.messageNextImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.messageBackImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.nothingImage, Texture.class, param);
        }
        else {
            // playImage is not assigned in this method, so it must already hold a path when this
            // branch queues it.
            GameApp.assets.load(AssetPaths.setupImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.summaryImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.redeemedImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.homeImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.retryImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.facebookImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.twitterImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.nothingImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.playImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.backImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.inputBoxImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.inputNameImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.arrowLeftImage, Texture.class, param);
            GameApp.assets.load(AssetPaths.arrowRightImage, Texture.class, param);
        }

        GameApp.assets.load(AssetPaths.jumpSound, Sound.class);
        GameApp.assets.load(AssetPaths.coinSound, Sound.class);
        GameApp.assets.load(AssetPaths.loveSound, Sound.class);
        GameApp.assets.load(AssetPaths.contemptSound, Sound.class);
        GameApp.assets.load(AssetPaths.fallSound, Sound.class);
        GameApp.assets.load(AssetPaths.dieSound, Sound.class);
        GameApp.assets.load(AssetPaths.newBestSound, Sound.class);
        GameApp.assets.load(AssetPaths.countdownSound, Sound.class);
        GameApp.assets.load(AssetPaths.scoreSound, Sound.class);

        // The music is queued like any other asset; it is only stopped and unloaded in render,
        // never started here.
        GameApp.assets.load(AssetPaths.musicPath, Music.class);
    }

    @Override
    public final void pause()
    {
    }

    @Override
    public final void resume()
    {
    }

    /**
     * Window size changes are ignored; the stage keeps the viewport it was created with.
     */
    @Override
    public final void resize(int width, int height)
    {
    }

    /**
     * Draws the splash and advances loading every frame, then decides when to leave. Leaving needs
     * three things: loading complete, a touch or the 1.5 second wait, and a finished fade.
     */
    @Override
    public final void render(float delta)
    {
        // The screen is cleared to opaque black before the stage draws.
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();

        // getProgress gives the loaded fraction, from 0 to 1, of everything queued.
        float progress = GameApp.assets.getProgress();
        splash.progress = progress;

        // The timer runs while loading too, so the 1.5 seconds overlap the loading time: a load
        // that takes 0.4 s still waits until elapsed reaches 1.5.
        elapsed += delta;

        // update loads the next piece and returns true only once the queue is empty, so nothing
        // below runs until every asset is ready.
        if (GameApp.assets.update())
        {
            if (waitForTouch)
            {
                // Initiate the screen change after a single finger touch
                Input input = Gdx.app.getInput();
                // The touch state of the first pointer is polled each frame, so it is seen only if
                // the finger is down on a frame after loading ends.
                if (input.isTouched(0)) {
                    ready = true;
                }
            }
            else if (elapsed >= 1.5f)
            {
                // Automate the screen change after other assets loaded
                ready = true;
            }

            if (ready)
            {
                // The music fades by frame count, not by time: from 0.5 it reaches zero after ten
                // ready frames, and the clamp keeps setVolume from getting a negative value.
                musicVolume -= 0.05f;
                if (musicVolume <= 0.0f) musicVolume = 0.0f;
                GameApp.music.setVolume(musicVolume);

                // The screen change waits until advanceFade reports true; until then, each frame
                // repeats the volume step and advances the fade.
                if (fade.advanceFade())
                {
                    // Each splash texture is unloaded only if resident, since the automatic path
                    // may never have loaded it.
                    if (GameApp.assets.isLoaded(AssetPaths.instructionImage)) {
                        GameApp.assets.unload(AssetPaths.instructionImage);
                    }

                    if (GameApp.assets.isLoaded(AssetPaths.loadingBoxImage)) {
                        GameApp.assets.unload(AssetPaths.loadingBoxImage);
                    }

                    if (GameApp.assets.isLoaded(AssetPaths.profileImage)) {
                        GameApp.assets.unload(AssetPaths.profileImage);
                    }

                    if (GameApp.assets.isLoaded(AssetPaths.webImage)) {
                        GameApp.assets.unload(AssetPaths.webImage);
                    }

                    // Stop the music
                    GameApp.music.stop();

                    if (AssetPaths.previousMusicPath != null)
                    {
                        if (GameApp.assets.isLoaded(AssetPaths.previousMusicPath))
                        {
                            GameApp.assets.unload(AssetPaths.previousMusicPath);
                        }
                    }
                    // Asks the VM to reclaim memory after these assets are released, before the
                    // game screen allocates its own.
                    System.gc();

                    ((Game)Gdx.app.getApplicationListener()).setScreen(new GameScreen());
                }
            }
        }
    }

    /** Each switch away from here builds the next screen anew, so this one is freed. */
    @Override
    public final void hide()
    {
        dispose();
    }

    /**
     * Frees the stage, the splash font's texture and the shared shape renderer created in show, so
     * it can only follow show.
     */
    @Override
    public final void dispose()
    {
        // Dispose the output display stage
        stage.dispose();

        // De-allocate font objects of loading screen.
        splash.font.getRegion().texture.dispose();

        // Dispose the shape renderer objects
        fade.shapeRenderer.dispose();
    }
}
