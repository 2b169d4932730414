package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.ViewGroup;

/**
 * Loop helper over a layout's children: enables or disables the child at index and returns the
 * index to visit next (current plus step).
 */
public abstract class NumberUtil {
    public static int nextChildIndex(ViewGroup layout, int index, boolean enabled, int current, int step) {
        View child = layout.getChildAt(index);
        if (child != null) {
            child.setEnabled(enabled);
        }
        return current + step;
    }
}
