/*
 * Puts a 100-item ListView into a Robolectric activity, feeds touch events to a ListAutoScroller,
 * and runs the main looper for a second at a time to see the list move. A touch held near the
 * bottom edge scrolls down and a touch near the top scrolls up; lifting the finger stops the
 * movement, which the tests check by comparing the scroll position across a further second.
 */
package ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListAutoScrollerTest {
    private ListView listView;
    private ListAutoScroller scroller;

    /**
     * Setting the selection before layout, and idling the main looper after setContentView, gives
     * the list its size and children before the scroller is created; enabled is turned on so
     * touches are acted on.
     */
    private void showList(int selection) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] items = new String[100];
        for (int i = 0; i < items.length; i++) {
            items[i] = "item " + i;
        }
        listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        listView.setSelection(selection);
        activity.setContentView(listView);
        ShadowLooper.idleMainLooper();
        scroller = new ListAutoScroller(listView);
        scroller.enabled = true;
    }

    private static void idleOneSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds an event at the current uptime at the list's horizontal centre, so only y decides the
     * scroll direction.
     */
    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        scroller.onTouch(listView, MotionEvent.obtain(now, now, action, listView.getWidth() / 2f, y, 0));
    }

    @Test
    public void touchNearBottomScrollsDownUntilLifted() {
        showList(0);
        // Five pixels above the bottom edge counts as near the bottom, so a second of frames must
        // scroll past the first item.
        touch(MotionEvent.ACTION_DOWN, listView.getHeight() - 5);
        idleOneSecond();
        assertTrue(listView.getFirstVisiblePosition() > 0);

        touch(MotionEvent.ACTION_UP, listView.getHeight() - 5);
        // One second after lifting lets any movement finish before the position and first child's
        // top are recorded.
        idleOneSecond();
        int stopped = listView.getFirstVisiblePosition();
        int top = listView.getChildAt(0).getTop();
        // A further second must leave both the position and the top unchanged, with the animating
        // flag off.
        idleOneSecond();
        assertFalse(scroller.animating);
        assertEquals(stopped, listView.getFirstVisiblePosition());
        assertEquals(top, listView.getChildAt(0).getTop());
    }

    @Test
    public void touchNearTopScrollsUp() {
        // Starting at item 50 leaves room to scroll up; a touch 5 px below the top must lower the
        // first visible position.
        showList(50);
        touch(MotionEvent.ACTION_DOWN, 5);
        idleOneSecond();
        assertTrue(listView.getFirstVisiblePosition() < 50);
    }
}
