package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * Screen helpers for fragments: prepare is ScreenHelper's screen setup (keeps the screen on).
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static void prepare(Context context) {
        ScreenHelper.prepare(context);
    }
}
