package com.daltelio.game_learning_kids;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The node wrapper handed to node-info callbacks; it is a LayoutBoundsProvider over the same node.
 */
public class NodeInfoCompat extends LayoutBoundsProvider {
    public NodeInfoCompat(AccessibilityNodeInfo info) {
        super(info);
    }

    /** Returns the given wrapper when it already is a NodeInfoCompat, else wraps its node. */
    public static NodeInfoCompat of(LayoutBoundsProvider provider) {
        if (provider instanceof NodeInfoCompat) {
            return (NodeInfoCompat) provider;
        }
        NodeInfoCompat compat = new NodeInfoCompat(provider.info);
        compat.virtualDescendantId = provider.virtualDescendantId;
        compat.parentVirtualDescendantId = provider.parentVirtualDescendantId;
        compat.parentId = provider.parentId;
        return compat;
    }
}
