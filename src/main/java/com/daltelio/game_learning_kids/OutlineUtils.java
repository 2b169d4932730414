package com.daltelio.game_learning_kids;

import android.graphics.Outline;

/** Outline helpers. */
public final class OutlineUtils {
    private OutlineUtils() {
    }

    /** Without a shape to copy, the outline is empty, so the view casts no shadow. */
    public static void applyFallback(Outline outline) {
        outline.setEmpty();
    }
}
