/*
 * Wraps a framework accessibility action, held as a plain Object, so callers can read its id; two
 * shared instances cover focus and clear-focus.
 */
package com.daltelio.game_learning_kids;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Holds a platform AccessibilityNodeInfo.AccessibilityAction in action.
 */
public class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_FOCUS =
            new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_FOCUS);
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS =
            new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLEAR_FOCUS);

    public final Object action;

    public AccessibilityActionCompat(Object action) {
        this.action = action;
    }

    public final int getId() {
        // The cast throws ClassCastException unless action holds an
        // AccessibilityNodeInfo.AccessibilityAction.
        return ((AccessibilityNodeInfo.AccessibilityAction) action).getId();
    }
}
