package com.daltelio.game_learning_kids;

import android.view.View;

public final class ViewOffsetUtil {
    private ViewOffsetUtil() {
    }

    /** Moves the view down by offset pixels (up when negative). */
    public static void setTopOffset(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    /** Moves the view right by offset pixels (left when negative). */
    public static void setLeftOffset(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
