/*
 * Static pass-throughs for applying window insets to views and listeners. The two replace helpers
 * return insets whose system window values are replaced, forcing right to 0 in one and left to 0
 * in the other.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static void dispatchApplyInsets(View view, WindowInsets insets) {
        view.dispatchApplyWindowInsets(insets);
    }

    public static void invokeApplyWindowInsets(
            View.OnApplyWindowInsetsListener listener,
            View view,
            WindowInsets insets
    ) {
        listener.onApplyWindowInsets(view, insets);
    }

    public static WindowInsets replaceLeftTopBottom(WindowInsets insets, int left, int top, int bottom) {
        // For example, left 10, top 20 and bottom 30 give system window insets of (10, 20, 0, 30).
        return insets.replaceSystemWindowInsets(left, top, 0, bottom);
    }

    public static WindowInsets replaceTopRightBottom(WindowInsets insets, int top, int right, int bottom) {
        return insets.replaceSystemWindowInsets(0, top, right, bottom);
    }
}
