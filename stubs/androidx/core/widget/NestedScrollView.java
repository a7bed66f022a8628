// Stand-in for androidx.core's NestedScrollView: a FrameLayout that scrolls its one child
// vertically, with its scroll range and its smooth scroll, which here lands at once.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    /**
     * How far the child reaches past the space inside the padding; 0 without a child.
     */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        int space = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, getChildAt(0).getHeight() - space);
    }

    /**
     * Scrolls by dx, dy (the smooth scroll with nested scrolling).
     */
    public void smoothScrollBy(int dx, int dy, boolean withNestedScrolling) {
        scrollBy(dx, dy);
    }
}
