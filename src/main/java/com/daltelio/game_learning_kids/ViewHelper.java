package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

/** View helpers of the transitions (impl) and of the scenes' child loops. */
public final class ViewHelper {
    public static final ViewHelperImpl impl = new ViewHelperImpl();

    /** Sets child index enabled or not and returns the next index (current + step). */
    public static int nextChildIndex(ViewGroup layout, int index, boolean enabled, int current, int step) {
        return RandomUtil.setChildEnabled(layout, index, enabled, current, step);
    }
}
