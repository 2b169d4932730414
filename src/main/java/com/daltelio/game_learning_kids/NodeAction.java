/*
 * Wraps platform accessibility actions so they can be passed where the compat action type is
 * expected; the constants cover clicking and scrolling forward, backward, up and down.
 */
package com.daltelio.game_learning_kids;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Node actions that delegates add with LayoutBoundsProvider.addAction.
 */
public final class NodeAction extends AccessibilityActionCompat {
    /**
     * Shared constants built once at class load, each wrapping the matching platform action.
     */
    public static final NodeAction CLICK = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    public static final NodeAction SCROLL_FORWARD = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
    public static final NodeAction SCROLL_BACKWARD = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
    public static final NodeAction SCROLL_UP = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP);
    public static final NodeAction SCROLL_DOWN = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN);

    public NodeAction(AccessibilityNodeInfo.AccessibilityAction action) {
        super(action);
    }
}
