package app.hud;

import app.ui.AchievementBanner;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * The achievement popup's state, set up by the splash screen and run by Engine: the banner in a
 * table in a scroll pane in the outer container, which slides in from outerPos to outerEnd and
 * back, its place now (outerCurrent), its phase (bannerState: 1 idle, 2 sliding in, 3 showing,
 * 4 sliding out), the slide's progress (elapsed, by step a frame), the time shown so far
 * (pauseTimer), whether it shows, and the achievement it shows (index, one-based).
 */
public final class AchievementPopup {
    public static Table contentTable;
    public static ScrollPane scrollPane;
    public static Table outerContainer;
    public static Vector2 outerPos;
    public static Vector2 outerEnd;
    public static Vector2 outerCurrent;
    public static AchievementBanner banner;
    public static int bannerState;
    public static float elapsed;
    public static float step;
    public static float pauseTimer;
    public static boolean dragging;
    public static boolean visible;
    public static int index;

    private AchievementPopup() {
    }
}
