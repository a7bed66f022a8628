/*
 * Tests NestedScrollAccessibility, an accessibility delegate, on plain views under Robolectric.
 * One test builds the delegate with 0 and checks that a scrolling view reports itself as a
 * ScrollView with its scroll position and range, offers only the scroll directions that can still
 * move, and moves by a page on each scroll action. The other builds it with 1 and checks that a
 * child marked not important for accessibility is reported with no parent, while its visible
 * sibling keeps the drawer as its parent.
 */
package ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import accessibility.NodeInfoWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollAccessibilityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared delegate built with 0, used by the scrolling test only.
     */
    private final NestedScrollAccessibility scrollDelegate = new NestedScrollAccessibility(0);

    /**
     * Fills a fresh node info through the delegate, as the accessibility framework would, and
     * returns the wrapper so tests can read both the wrapper's fields and the underlying node.
     */
    private NodeInfoWrapper nodeInfo(NestedScrollAccessibility delegate, View view) {
        NodeInfoWrapper info = new NodeInfoWrapper(new AccessibilityNodeInfo());
        delegate.onInitializeAccessibilityNodeInfo(view, info);
        return info;
    }

    private static int parentViewId(NodeInfoWrapper info) {
        // The parent node id packs a view id with a virtual item id; this extracts only the view
        // id part.
        return AccessibilityNodeInfo.getAccessibilityViewId(info.info.getParentNodeId());
    }

    @Test
    public void scrollViewReportsPositionRangeAndPages() {
        NestedScrollView view = new NestedScrollView(context);
        // A 2000-tall child in a 500-tall viewport with no padding gives a maximum scroll of 2000
        // - 500 = 1500.
        view.addView(new View(context), new FrameLayout.LayoutParams(300, 2000));
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 500);

        AccessibilityEvent event = new AccessibilityEvent();
        scrollDelegate.onInitializeAccessibilityEvent(view, event);
        assertEquals("android.widget.ScrollView", event.getClassName());
        assertTrue(event.isScrollable());
        assertEquals(0, event.getScrollY());
        assertEquals(1500, event.getMaxScrollY());

        AccessibilityNodeInfo top = nodeInfo(scrollDelegate, view).info;
        assertEquals("android.widget.ScrollView", top.getClassName());
        assertTrue(top.isScrollable());
        assertTrue(top.getActionList().contains(AccessibilityAction.ACTION_SCROLL_FORWARD));
        assertTrue(top.getActionList().contains(AccessibilityAction.ACTION_SCROLL_DOWN));
        // At scrollY 0 the view cannot move up, so no backward action is offered.
        assertFalse(top.getActionList().contains(AccessibilityAction.ACTION_SCROLL_BACKWARD));

        // Forward scrolling moves one viewport height, from 0 to 500, and the position is read
        // right after the action returns.
        assertTrue(scrollDelegate.performAccessibilityAction(view, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertEquals(500, view.getScrollY());
        AccessibilityNodeInfo middle = nodeInfo(scrollDelegate, view).info;
        assertTrue(middle.getActionList().contains(AccessibilityAction.ACTION_SCROLL_BACKWARD));
        assertTrue(middle.getActionList().contains(AccessibilityAction.ACTION_SCROLL_UP));

        assertTrue(scrollDelegate.performAccessibilityAction(view, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
        assertEquals(0, view.getScrollY());
        // Already back at the top, a further backward scroll has nowhere to go and reports false.
        assertFalse(scrollDelegate.performAccessibilityAction(view, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
    }

    @Test
    public void drawerChildHiddenFromAccessibilityLosesItsParent() {
        NestedScrollAccessibility drawerDelegate = new NestedScrollAccessibility(1);
        FrameLayout drawer = new FrameLayout(context);
        drawer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        View shown = new View(context);
        View hidden = new View(context);
        hidden.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        drawer.addView(shown);
        drawer.addView(hidden);
        // Setting the drawer as an activity's content attaches the views to a window before their
        // node info is built.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(drawer);

        NodeInfoWrapper shownInfo = nodeInfo(drawerDelegate, shown);
        NodeInfoWrapper hiddenInfo = nodeInfo(drawerDelegate, hidden);
        assertEquals(drawer.getAccessibilityViewId(), parentViewId(shownInfo));
        // The hidden child's wrapper records parent -1 and its node carries no parent view id.
        assertEquals(-1, hiddenInfo.parentId);
        assertEquals(AccessibilityNodeInfo.UNDEFINED_ITEM_ID, parentViewId(hiddenInfo));
    }
}
