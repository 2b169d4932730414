package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Shows or hides a view together with whether it takes input, so a closed drawer's content can
 * be neither seen nor touched.
 */
public final class ViewStateUtils {

    private ViewStateUtils() {
    }

    public static void setState(View view, int visibility, boolean enabled, boolean clickable, boolean focusable) {
        AnimationHelper2.setDrawerState(view, visibility, enabled, clickable, focusable);
    }
}
