package com.daltelio.game_learning_kids;

import android.graphics.Path;
import android.transition.PathMotion;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout helpers, and the straight-line path a transition moves a view along.
 */
public final class LayoutHelper extends PathMotion {
    public final int kind;

    public LayoutHelper(int kind) {
        this.kind = kind;
    }

    /** The straight line from the start point to the end point. */
    @Override
    public final Path getPath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /** Gives view layout params of the given width and height (-1 fills the parent). */
    public static void setLayoutSize(int width, int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    public static int nextChildIndex(ViewGroup layout, int index, boolean enabled, int current, int step) {
        return NumberUtil.nextChildIndex(layout, index, enabled, current, step);
    }
}
