package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Calls that need API 22. */
public final class AccessibilityApi22 {
    private AccessibilityApi22() {
    }

    /** Makes accessibility traversal visit info's node after the given view. */
    public static void setTraversalAfter(View view, AccessibilityNodeInfo info) {
        info.setTraversalAfter(view);
    }
}
