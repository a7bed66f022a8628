// Stand-in for androidx.drawerlayout's DrawerLayout: only whether a child belongs in the
// accessibility tree.
package androidx.drawerlayout.widget;

import android.view.View;

public class DrawerLayout {
    /**
     * False when the child is marked not important for accessibility (itself or with its
     * descendants).
     */
    public static boolean includeChildForAccessibility(View child) {
        int mode = child.getImportantForAccessibility();
        return mode != View.IMPORTANT_FOR_ACCESSIBILITY_NO
                && mode != View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
    }
}
