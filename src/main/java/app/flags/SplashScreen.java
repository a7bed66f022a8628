/*
 * Runs the splash screen and sets up shared game state while the splash image fades. show() queues
 * the splash image, achievement box image and achievement sound, then loads or creates the
 * Base64-encoded JSON save and pads its arrays to match the item catalog. It also builds the
 * static achievement popup widgets, blocks until the assets are loaded, and starts the fade
 * tweens. render() draws the sprite and advances the tweens each frame, and hide() releases the
 * batch and splash texture.
 */
package app.flags;

import aurelienribon.tweenengine.Pool;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.asset.GameState;
import app.asset.TaskItem;
import app.hud.AchievementPopup;
import app.model.SaveManager;
import app.tween.SplashFadeCallback;
import app.tween.SpriteAccessor;
import app.ui.AchievementBanner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;

public final class SplashScreen implements Screen {

    /**
     * Created in show() and disposed in hide(), so render() must only run between those two calls.
     */
    public SpriteBatch batch;
    public Sprite splashSprite;
    /**
     * Advanced by render() with each frame's delta, which drives the fade and its callback.
     */
    public TweenManager tweenManager;

    @Override
    public final void show() {
        this.batch = new SpriteBatch();
        this.tweenManager = new TweenManager();
        // The Sprite accessor must be in this static registry before any Sprite tween starts;
        // putting it again replaces the earlier entry.
        Tween.registeredAccessors.put(Sprite.class, new SpriteAccessor());
        // This parameter is passed to both texture loads below, but not to the sound load.
        TextureLoader.TextureParameter parameter = new TextureLoader.TextureParameter();
        Texture.TextureFilter filter = Texture.TextureFilter.Linear;
        parameter.minFilter = filter;
        String splashPath = "image/" + GameApp.imageFolder + "/Splash.png";
        // The paths are kept in AssetPaths so later lookups and the unload in hide() use the same
        // key that was queued.
        AssetPaths.splashImagePath = splashPath;
        GameApp.assets.load(splashPath, Texture.class, parameter);
        String boxPath = "image/" + GameApp.imageFolder + "/achievementpic/AchievementBox.png";
        AssetPaths.achievementBoxPath = boxPath;
        GameApp.assets.load(boxPath, Texture.class, parameter);
        String soundPath = "sound/Achievement.mp3";
        AssetPaths.achievementSoundPath = soundPath;
        GameApp.assets.load(Sound.class, soundPath);
        AssetPaths.achievementTable = new SaveManager(3);
        AssetPaths.itemTable = new SaveManager(2);
        SaveManager saveManager = new SaveManager(1);
        AssetPaths.saveManager = saveManager;
        // The save file is local text holding Base64 of JSON, so it is decoded to bytes first and
        // then parsed into a GameState.
        AndroidFileHandle handle = Gdx.files.local(saveManager.fileName);
        Json json = new Json();
        if (handle.exists()) {
            try {
                String content = handle.readString();
                char[] base64Chars = content.toCharArray();
                byte[] decoded = Base64Coder.decode(base64Chars.length, Base64Coder.CharMap.regularMap, base64Chars);
                JsonReader jsonReader = new JsonReader();
                String jsonText = new String(decoded);
                char[] jsonChars = jsonText.toCharArray();
                saveManager.profile = json.readValue(GameState.class, null, jsonReader.parse(jsonChars, jsonChars.length));
            } catch (Exception e) {
                // Any failure while reading, decoding or parsing replaces the profile with a fresh
                // GameState and saves it, overwriting the unreadable file.
                Gdx.app.error("ERROR", "Unable to parse existing data file", e);
                saveManager.profile = new GameState();
                saveManager.save();
            }
        } else {
            // With no save file, a default profile is written at once so the file exists on the
            // next launch.
            saveManager.profile = new GameState();
            saveManager.save();
        }
        GameState profile = AssetPaths.saveManager.profile;
        // Brings an older save up to the current catalog. Each index i gets its max count from the
        // catalog, and padding only grows arrays, so saved entries beyond the catalog count stay.
        // This assumes slots, unlocked and labels have an entry at every index handled here.
        for (int i = 0; i < profile.maxCounts.length; i++) {
            profile.maxCounts[i] = AssetPaths.itemTable.catalog.itemCounts[i];
            Array labels = profile.labels;
            Array unlocked = profile.unlocked;
            // Only index 6 has slots. For example, 3 saved slots and a catalog count of 5 add
            // TaskItems numbered 4 and 5, named after catalog items 3 and 4.
            if (i == 6) {
                Array slots = profile.slots;
                while (((Array) slots.get(i)).size < profile.maxCounts[i]) {
                    ((Array) slots.get(i)).add(new TaskItem(((Array) slots.get(i)).size + 1, AssetPaths.itemTable.catalog.getItem(i, ((Array) slots.get(i)).size).name, 1, true));
                }
                // Names of all slots up to the count are rewritten from the catalog, so renamed
                // catalog items show their current names even in old saves.
                for (int k = 0; k < profile.maxCounts[i]; k++) {
                    ((TaskItem) ((Array) slots.get(i)).get(k)).name = AssetPaths.itemTable.catalog.getItem(i, k).name;
                }
                while (((Array) unlocked.get(i)).size < profile.maxCounts[i]) {
                    ((Array) unlocked.get(i)).add(Boolean.FALSE);
                }
                while (((Array) labels.get(i)).size < profile.maxCounts[i]) {
                    ((Array) labels.get(i)).add(AssetPaths.itemTable.catalog.getItem(i, ((Array) labels.get(i)).size).unlocked);
                }
            }
            // Indices 0 to 3 get unlocked and labels padding but no slots; other indices apart
            // from 6 only have maxCounts set.
            if (i < 4) {
                while (((Array) unlocked.get(i)).size < profile.maxCounts[i]) {
                    ((Array) unlocked.get(i)).add(Boolean.FALSE);
                }
                while (((Array) labels.get(i)).size < profile.maxCounts[i]) {
                    ((Array) labels.get(i)).add(AssetPaths.itemTable.catalog.getItem(i, ((Array) labels.get(i)).size).unlocked);
                }
            }
        }
        // size of the per-achievement arrays below
        profile.size = 21;
        // Existing achievement values and flags are kept; only the missing tail is filled with 0
        // or false.
        Array values = profile.values;
        while (values.size < profile.size) {
            values.add(0);
        }
        Array flags = profile.flags;
        while (flags.size < profile.size) {
            flags.add(Boolean.FALSE);
        }
        Array pending = profile.pending;
        while (pending.size < profile.size) {
            pending.add(Boolean.FALSE);
        }
        Array ready = profile.ready;
        while (ready.size < profile.size) {
            ready.add(Boolean.FALSE);
        }
        AchievementPopup.contentTable = new Table();
        Table contentTable = AchievementPopup.contentTable;
        // set bottom and left alignment bits, clear top and right
        contentTable.align = ((contentTable.align | 4) & ~2 | 8) & ~0x10;
        AchievementPopup.scrollPane = new ScrollPane(AchievementPopup.contentTable);
        ScrollPane scrollPane = AchievementPopup.scrollPane;
        // Scrolling is limited to the vertical axis, and touch is off so the pane cannot be
        // dragged by the user.
        scrollPane.needsLayout = true;
        scrollPane.touchable = Touchable.disabled;
        scrollPane.disableX = true;
        scrollPane.disableY = false;
        AchievementPopup.outerContainer = new Table();
        float height = Gdx.graphics.height;
        // Both sides derive from screen height: with a height of 1000 the container is 500 wide
        // and 100 high.
        AchievementPopup.outerContainer.setSize(height * 0.5f, height * 0.1f);
        Actor outer = AchievementPopup.outerContainer;
        outer.name = "OuterContainer";
        AndroidGraphics graphics = Gdx.graphics;
        float startX = graphics.width;
        // Centres the container on 88.3% of screen height; with a height of 1000 and outer.height of
        // 100, y is 883 - 50 = 833.
        float y = graphics.height * 0.883f - outer.height * 0.5f;
        AchievementPopup.outerPos = new Vector2(startX, y);
        // The start x is graphics.width and the end is outer.width less, so the container moves left by
        // its own width.
        AchievementPopup.outerEnd = new Vector2(startX - outer.width, y);
        // A copy is taken so that moving outerCurrent leaves the start position in outerPos
        // unchanged.
        AchievementPopup.outerCurrent = new Vector2(AchievementPopup.outerPos);
        AchievementPopup.outerContainer.setPosition(AchievementPopup.outerCurrent.x, AchievementPopup.outerCurrent.y);
        Cell cell = AchievementPopup.outerContainer.add(AchievementPopup.scrollPane);
        cell.expand();
        // set the cell's bottom alignment bit and clear the top one
        Integer cellAlign = cell.align;
        // A cell with no alignment set gets the plain bottom value, because there are no bits to
        // combine with.
        if (cellAlign == null) {
            cell.align = Cell.bottomi;
        } else {
            cell.align = (cellAlign.intValue() | 4) & ~2;
        }
        AchievementPopup.banner = new AchievementBanner();
        // Resets the popup's static state on each show(), so it starts hidden at index 0 with no
        // elapsed time.
        AchievementPopup.bannerState = 1;
        AchievementPopup.elapsed = 0.0f;
        AchievementPopup.step = 0.05F;
        AchievementPopup.pauseTimer = 0.0f;
        AchievementPopup.dragging = false;
        AchievementPopup.visible = false;
        AchievementPopup.index = 0;
        // Blocks until every queued asset is loaded, which the get() below needs.
        GameApp.assets.finishLoading();
        Texture texture = GameApp.assets.get(Texture.class, AssetPaths.splashImagePath);
        this.splashSprite = new Sprite(texture);
        Sprite sprite = this.splashSprite;
        // Sets both minification and magnification to linear on the splash texture.
        sprite.texture.setFilter(filter, filter);
        AndroidGraphics screen = Gdx.graphics;
        // Width and height are ints here, so the halves are integer divisions: a width of 1081
        // gives 540.
        sprite.setPosition(screen.width / 2 - sprite.width / 2.0f, screen.height / 2 - sprite.height / 2.0f);
        // Both scale fields take the same ratio of screen height to sprite.texture.getHeight(), e.g. 1080 / 720
        // = 1.5, so the aspect ratio is kept.
        sprite.scaleY = sprite.scaleX = (float) Gdx.graphics.height / sprite.texture.getHeight();
        // The position and scale fields were written directly, so the sprite is marked dirty to
        // have its vertices rebuilt on the next draw.
        sprite.dirty = true;
        Pool tweenPool = Tween.pool;
        Tween resetTween = tweenPool.get();
        resetTween.setup(this.splashSprite, 0.0f);
        resetTween.equation = Quad.INOUT;
        resetTween.targetValues[0] = 0.0f;
        // The first tween goes to value 0 and starts before the fade so the sprite begins from
        // that value.
        resetTween.start(this.tweenManager);
        Tween fadeTween = tweenPool.get();
        fadeTween.setup(this.splashSprite, 1.5f);
        fadeTween.equation = Quad.INOUT;
        fadeTween.targetValues[0] = 1.0f;
        // Repeat settings may only change before a tween starts, which this guard enforces.
        if (fadeTween.isStarted) {
            throw new RuntimeException("You can't change the repetitions of a tween or timeline once it is started");
        }
        // One yoyo repeat with a one-second delay makes the fade go toward 1 and then back again;
        // the callback receives this screen.
        fadeTween.repeatCnt = 1;
        fadeTween.repeatDelay = 1.0f;
        fadeTween.isYoyo = true;
        fadeTween.callback = new SplashFadeCallback(this);
        fadeTween.start(this.tweenManager);
        // A tiny update applies the started tweens once, so the first render already draws the
        // sprite at its initial value.
        this.tweenManager.update(Float.MIN_VALUE);
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.batch.begin();
        this.splashSprite.draw(this.batch);
        this.batch.end();
        // Tweens advance after drawing, so each frame shows the values from the previous update.
        this.tweenManager.update(delta);
    }

    @Override
    public final void hide() {
        // Only the splash image is unloaded; the achievement box and sound queued in show() stay in
        // GameApp.assets.
        this.batch.dispose();
        this.splashSprite.texture.dispose();
        GameApp.assets.unload(AssetPaths.splashImagePath);
    }
}
