package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform node. parentId is the virtual id of the node's parent; -1 means none.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;
    public int parentId = -1;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public final void setClassName(CharSequence className) {
        this.info.setClassName(className);
    }

    public final void addAction(NodeAction action) {
        this.info.addAction(action.action);
    }
}
