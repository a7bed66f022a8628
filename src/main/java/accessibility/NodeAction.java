/*
 * Holds one platform accessibility action per instance; the four shared constants give ready
 * scroll actions that NodeInfoWrapper.addAction hands to a node's info as they are.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * A node action that NodeInfoWrapper.addAction adds to the platform node.
 */
public final class NodeAction {
    public static final NodeAction SCROLL_UP = new NodeAction(AccessibilityAction.ACTION_SCROLL_UP);
    /**
     * Backward and forward are the platform's generic scroll actions, kept beside the directional
     * up and down ones.
     */
    public static final NodeAction SCROLL_BACKWARD = new NodeAction(AccessibilityAction.ACTION_SCROLL_BACKWARD);
    public static final NodeAction SCROLL_DOWN = new NodeAction(AccessibilityAction.ACTION_SCROLL_DOWN);
    public static final NodeAction SCROLL_FORWARD = new NodeAction(AccessibilityAction.ACTION_SCROLL_FORWARD);

    public final AccessibilityAction action;

    public NodeAction(AccessibilityAction action) {
        this.action = action;
    }
}
