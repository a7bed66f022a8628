/*
 * Reports a NestedScrollView as a ScrollView to accessibility services and handles its page scroll
 * actions. Other types pass through to the base delegate, except that excluded drawer children are
 * detached. Event and node setup both call the base first and then overwrite the class name and
 * scroll fields, and actions try the base handler before paging.
 */
package ui.widgets;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;
import compat.AccessibilityDelegateBase;

/** Accessibility delegate for a NestedScrollView (type 0) or a DrawerLayout child (any other type). */
public final class NestedScrollAccessibility extends AccessibilityDelegateBase {
    /**
     * Fixed at construction; 0 requires every view passed in to be a NestedScrollView, since each
     * method casts it.
     */
    public final int type;

    public NestedScrollAccessibility(
            int type) {
        this.type = type;
    }

    @Override
    public final void onInitializeAccessibilityEvent(
            View view,
            AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                // The class name is set to ScrollView after the base call, replacing whatever the
                // base put there.
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // Scrollable only when the content is taller than the view, that is when the
                // scroll range is above 0.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View view,
            NodeInfoWrapper accessibilityNodeInfoCompat) {
        // The platform node wrapped by the compat object; both are filled in below.
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.info;
        View.AccessibilityDelegate accessibilityDelegate = this.delegate;
        switch (this.type) {
            case 0:
                // The wrapped platform delegate fills the node first; the code below then adds the
                // scroll state.
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityNodeInfoCompat.setClassName(ScrollView.class.getName());
                // A disabled or unscrollable view gets no scroll actions and stays non-scrollable
                // here.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        accessibilityNodeInfo.setScrollable(true);
                        // Backward actions appear when not at the top, and forward ones when
                        // scrollY is below the range, so a view scrolled to the middle gets all
                        // four.
                        if (nestedScrollView.getScrollY() > 0) {
                            accessibilityNodeInfoCompat.addAction(NodeAction.SCROLL_UP);
                            accessibilityNodeInfoCompat.addAction(NodeAction.SCROLL_BACKWARD);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            accessibilityNodeInfoCompat.addAction(NodeAction.SCROLL_DOWN);
                            accessibilityNodeInfoCompat.addAction(NodeAction.SCROLL_FORWARD);
                        }
                    }
                }
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // When DrawerLayout.includeChildForAccessibility returns false for the view, its node is detached: both the
                // wrapper's parentId and the platform node's parent are cleared.
                if (!DrawerLayout.includeChildForAccessibility(view)) {
                    accessibilityNodeInfoCompat.parentId = -1;
                    accessibilityNodeInfo.setParent(null);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(
            View view,
            int action,
            Bundle bundle) {
        switch (this.type) {
            case 0:
                // Base handling wins; paging happens only when it returns false.
                if (super.performAccessibilityAction(view, action, bundle)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                // Scroll forward and scroll-down page forward, scroll backward and scroll-up page back
                if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                    // Scroll forward skips straight to the forward page. The scroll-down id also
                    // falls through to it, and any other action returns false.
                    if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD || action == android.R.id.accessibilityActionScrollUp) {
                        int height = nestedScrollView.getHeight();
                        int paddingBottom = nestedScrollView.getPaddingBottom();
                        int paddingTop = nestedScrollView.getPaddingTop();
                        // One page is the inner height: 800 high with 20 bottom and 30 top padding
                        // gives 750.
                        int pageHeight = (height - paddingBottom) - paddingTop;
                        int scrollY = nestedScrollView.getScrollY();
                        // The target is one page up but not above 0: scrollY 1000 gives 250 and
                        // scrollY 300 gives 0. Already being at the target returns false.
                        int max = Math.max(scrollY - pageHeight, 0);
                        if (max == scrollY) {
                            return false;
                        }
                        // Scrolls by the difference and also cancels any horizontal offset by
                        // scrolling by -scrollX.
                        nestedScrollView.smoothScrollBy(-nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                    if (action != android.R.id.accessibilityActionScrollDown) {
                        return false;
                    }
                }
                int height = nestedScrollView.getHeight();
                int paddingBottom = nestedScrollView.getPaddingBottom();
                int paddingTop = nestedScrollView.getPaddingTop();
                int pageHeight = (height - paddingBottom) - paddingTop;
                int scrollY = nestedScrollView.getScrollY();
                // The target is one page down, capped at the scroll range: scrollY 1000 with range
                // 1500 gives 1500, a move of 500.
                int min = Math.min(scrollY + pageHeight, nestedScrollView.getScrollRange());
                if (min == scrollY) {
                    return false;
                }
                nestedScrollView.smoothScrollBy(-nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                return true;
            default:
                // Non-zero types get only the base action handling.
                return super.performAccessibilityAction(view, action, bundle);
        }
    }
}
