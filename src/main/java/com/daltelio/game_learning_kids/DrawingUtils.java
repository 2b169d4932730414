/*
 * Static helpers for offscreen canvas layers and for loading drawables.
 */
package com.daltelio.game_learning_kids;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public abstract class DrawingUtils {

    public static int saveCanvasLayer(Canvas canvas, float width, float height) {
        // A null paint makes the layer composite back with no extra alpha or filter; the count
        // returned goes to restoreToCount.
        return canvas.saveLayer(0f, 0f, width, height, null);
    }

    public static Drawable loadDrawable(Resources resources, int resId) {
        // With a null theme, theme attributes are not resolved.
        return resources.getDrawable(resId, null);
    }
}
