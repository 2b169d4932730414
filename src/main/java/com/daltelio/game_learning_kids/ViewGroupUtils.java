package com.daltelio.game_learning_kids;

import android.view.ViewGroup;

/** The scenes' child loop step: child index enabled or not, then the next index. */
public final class ViewGroupUtils {
    public static int nextIndex(ViewGroup layout, int index, boolean enabled, int current, int step) {
        return RandomUtil.setChildEnabled(layout, index, enabled, current, step);
    }

    public static int nextChildIndex(ViewGroup layout, int index, boolean enabled, int current, int step) {
        return nextIndex(layout, index, enabled, current, step);
    }
}
