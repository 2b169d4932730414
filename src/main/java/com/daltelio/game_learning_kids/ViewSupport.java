package com.daltelio.game_learning_kids;

import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers; tags and viewMap are ViewCompat's per-view map.
 */
public final class ViewSupport {
    public static final WeakHashMap tags = ViewCompat.viewPropertyAnimatorMap;
    public static final WeakHashMap viewMap = ViewCompat.viewPropertyAnimatorMap;

    private ViewSupport() {
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    /** Re-applies the window insets of a layout after its bars changed. */
    public static void refresh(View view) {
        requestApplyInsets(view);
    }
}
