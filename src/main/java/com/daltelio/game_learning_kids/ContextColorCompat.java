package com.daltelio.game_learning_kids;

import android.content.Context;

/**
 * A color resource resolved against the context's theme.
 */
public abstract class ContextColorCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
