/*
 * Adapts a platform DisplayCutout to DisplayCutoutInfo by passing each safe-inset and
 * bounding-rect query straight to the wrapped cutout. Equality and hash follow the wrapped cutout,
 * so two wrappers of equal cutouts are equal.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

/**
 * Wraps a platform DisplayCutout.
 */
public class DisplayCutoutCompat extends DisplayCutoutInfo {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    public int getSafeInsetTop() {
        return cutout.getSafeInsetTop();
    }

    public int getSafeInsetBottom() {
        return cutout.getSafeInsetBottom();
    }

    public int getSafeInsetLeft() {
        return cutout.getSafeInsetLeft();
    }

    public int getSafeInsetRight() {
        return cutout.getSafeInsetRight();
    }

    public List<Rect> getBoundingRects() {
        return cutout.getBoundingRects();
    }

    /**
     * Equal only to another wrapper whose cutout is equal; this keeps equals consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DisplayCutoutCompat && cutout.equals(((DisplayCutoutCompat) o).cutout);
    }

    @Override
    public int hashCode() {
        return cutout.hashCode();
    }
}
