package app.engine;

import app.asset.AssetPaths;
import app.asset.GameApp;
import app.asset.GameState;
import app.hud.AchievementPopup;
import app.ui.AchievementBanner;
import app.ui.ItemTouchListener;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayDeque;

/**
 * The achievement engine that screens poll. It finds achievements whose goal the profile has
 * reached and that are not flagged yet, and shows each one's popup in turn: the popup slides in
 * from the right, stays for a while and slides out. The popup actor is what screens add to their
 * stages; currentScreen is the round that the room returns to.
 */
public final class Engine {
    /** Seconds a popup stays in before it slides out. */
    private static final float SHOW_TIME = 2.5f;

    /** Draws the popup's outer container, whichever the splash screen set up. */
    public static final Actor popupLayer = new Actor() {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            if (AchievementPopup.visible) {
                AchievementPopup.outerContainer.draw(batch, parentAlpha);
            }
        }
    };

    public static Screen currentScreen;

    private static final ArrayDeque<Integer> queue = new ArrayDeque<>();
    private static String picturePath;

    static {
        popupLayer.setName("AchievementPopup");
    }

    private Engine() {
    }

    /**
     * The one-based id of an achievement reached and not flagged yet, or 0. The progress of each
     * one not flagged is refreshed on the way, as a redeem refreshes it.
     */
    public static int nextPending() {
        ItemTouchListener.refreshProgress();
        GameState profile = AssetPaths.saveManager.profile;
        for (int i = 0; i < profile.size; i++) {
            if (!profile.getFlag(i) && profile.getValue(i) >= AssetPaths.achievementTable.achievements.getItem(i).goal) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Queues the popup of achievement id, and sets its progress to the goal it reached. */
    public static void queuePopup(int id) {
        AssetPaths.saveManager.profile.setValue(id - 1, AssetPaths.achievementTable.achievements.getItem(id - 1).goal);
        queue.add(id);
    }

    /** Moves the popup on by one frame. */
    public static void update(float delta) {
        if (AchievementPopup.bannerState == 1) {
            if (queue.isEmpty()) {
                return;
            }
            show(queue.poll());
        } else if (AchievementPopup.bannerState == 2 || AchievementPopup.bannerState == 4) {
            AchievementPopup.elapsed = Math.min(1f, AchievementPopup.elapsed + AchievementPopup.step);
            float t = AchievementPopup.bannerState == 2 ? AchievementPopup.elapsed : 1f - AchievementPopup.elapsed;
            AchievementPopup.outerCurrent.x = AchievementPopup.outerPos.x + (AchievementPopup.outerEnd.x - AchievementPopup.outerPos.x) * t;
            if (AchievementPopup.elapsed >= 1f) {
                AchievementPopup.elapsed = 0f;
                AchievementPopup.pauseTimer = 0f;
                AchievementPopup.bannerState++;
                if (AchievementPopup.bannerState > 4) {
                    hide();
                }
            }
        } else if (AchievementPopup.bannerState == 3) {
            AchievementPopup.pauseTimer += delta;
            if (AchievementPopup.pauseTimer >= SHOW_TIME) {
                AchievementPopup.bannerState = 4;
            }
        }
        AchievementPopup.outerContainer.setPosition(AchievementPopup.outerCurrent.x, AchievementPopup.outerCurrent.y);
    }

    private static void show(int id) {
        AchievementBanner popup = AchievementPopup.banner;
        if (popup.badgeSprite == null) {
            float height = Gdx.graphics.height;
            popup.badgeSprite = new Sprite(GameApp.assets.get(Texture.class, AssetPaths.achievementBoxPath));
            popup.badgeSprite.setSize(AchievementPopup.outerContainer.width, AchievementPopup.outerContainer.height);
            popup.setSize(AchievementPopup.outerContainer.width, AchievementPopup.outerContainer.height);
            popup.unlockSound = GameApp.assets.get(Sound.class, AssetPaths.achievementSoundPath);
            popup.titleFont = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
            popup.titleFont.data.setScale(height / 30 / 64, height / 30 / 64);
            popup.subtitleFont = new BitmapFont(new AndroidFileHandle(Gdx.files.assets, "font/Arnold-21.fnt", Files.FileType.Internal), false);
            popup.subtitleFont.data.setScale(height / 24 / 64, height / 24 / 64);
            AchievementPopup.contentTable.add(popup);
        }
        // The achievement's own picture stands beside its title while the popup shows.
        picturePath = "image/" + GameApp.imageFolder + "/achievementpic/" + id + ".png";
        GameApp.assets.load(Texture.class, picturePath);
        GameApp.assets.finishLoading();
        popup.ribbonSprite = new Sprite(GameApp.assets.get(Texture.class, picturePath));
        popup.ribbonSprite.setSize(popup.badgeSprite.height * 0.8f, popup.badgeSprite.height * 0.8f);
        popup.achievementIndex = id;
        AchievementPopup.index = id;
        AchievementPopup.outerCurrent.x = AchievementPopup.outerPos.x;
        AchievementPopup.elapsed = 0f;
        AchievementPopup.bannerState = 2;
        AchievementPopup.visible = true;
        if (GameApp.preferences.getBoolean("sound")) {
            popup.unlockSound.play();
        }
    }

    private static void hide() {
        AchievementPopup.bannerState = 1;
        AchievementPopup.visible = false;
        GameApp.assets.unload(picturePath);
    }
}
