/*
 * Presents one host view as a tree of virtual children to accessibility services. One node
 * provider is made on first request and reused. It builds nodes through createNode and sends
 * actions for HOST_ID to the host, and all other ids to onPerformActionForVirtualView. The host's
 * node gets one child per id from getVisibleVirtualViews. Each virtual node is given defaults,
 * filled by the subclass, then has its screen bounds computed from its bounds in the parent.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

/**
 * Exposes virtual children of a host view to accessibility services. Subclasses list the ids of
 * the visible virtual views and fill each one's node.
 */
public abstract class VirtualViewHelper extends AccessibilityDelegateBase {
    /**
     * A virtual view with id -1 would be treated as the host, both in createNode and in
     * performAction.
     */
    public static final int HOST_ID = -1;

    public final View host;
    public final Rect tempRect = new Rect();
    public AccessibilityNodeProvider nodeProvider;

    public VirtualViewHelper(View host) {
        super();
        // Failing in the constructor lets every later use of host go without a null check.
        if (host == null) {
            throw new IllegalArgumentException("View may not be null");
        }
        this.host = host;
    }

    public abstract void getVisibleVirtualViews(ArrayList ids);

    public abstract void onPopulateNodeForVirtualView(int id, NodeInfoCompat node);

    /** Called when an action is performed on a virtual view; false means it was not handled. */
    public boolean onPerformActionForVirtualView(int id, int action, Bundle args) {
        return false;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        if (nodeProvider == null) {
            nodeProvider = new AccessibilityNodeProvider() {
                @Override
                public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                    return createNode(virtualViewId);
                }

                @Override
                public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                    if (virtualViewId == HOST_ID) {
                        return host.performAccessibilityAction(action, arguments);
                    }
                    return onPerformActionForVirtualView(virtualViewId, action, arguments);
                }
            };
        }
        return nodeProvider;
    }

    /** The host's node lists every visible virtual view as a child; a virtual node is filled by the subclass. */
    public final AccessibilityNodeInfo createNode(int virtualViewId) {
        if (virtualViewId == HOST_ID) {
            AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
            host.onInitializeAccessibilityNodeInfo(info);
            ArrayList ids = new ArrayList();
            getVisibleVirtualViews(ids);
            for (int i = 0; i < ids.size(); i++) {
                info.addChild(host, (Integer) ids.get(i));
            }
            return info;
        }
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host, virtualViewId);
        // These defaults are set before the subclass populates the node, so
        // onPopulateNodeForVirtualView can override any of them.
        info.setEnabled(true);
        info.setFocusable(true);
        info.setClassName("android.view.View");
        info.setPackageName(host.getContext().getPackageName());
        info.setParent(host);
        NodeInfoCompat node = new NodeInfoCompat(info);
        node.virtualDescendantId = virtualViewId;
        node.parentVirtualDescendantId = HOST_ID;
        onPopulateNodeForVirtualView(virtualViewId, node);
        // Screen bounds come from the parent bounds the subclass set. Example: parent left 10,
        // host at screen x 100 with scrollX 20 gives screen left 10 + 100 - 20 = 90.
        info.getBoundsInParent(tempRect);
        int[] location = new int[2];
        host.getLocationOnScreen(location);
        tempRect.offset(location[0] - host.getScrollX(), location[1] - host.getScrollY());
        info.setBoundsInScreen(tempRect);
        return info;
    }
}
