package com.daltelio.game_learning_kids;

import android.graphics.PointF;
import android.view.View;

/**
 * Collects a view's new top-left and bottom-right corners from two animations and moves the view
 * once both have been given; each pair of corners is applied once.
 */
public final class ViewBounds {
    public final View view;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int topLeftCalls;
    public int bottomRightCalls;

    public ViewBounds(View view) {
        this.view = view;
    }

    public final void setTopLeft(PointF topLeft) {
        this.left = Math.round(topLeft.x);
        this.top = Math.round(topLeft.y);
        this.topLeftCalls++;
        if (this.topLeftCalls == this.bottomRightCalls) {
            setLeftTopRightBottom();
        }
    }

    public final void setBottomRight(PointF bottomRight) {
        this.right = Math.round(bottomRight.x);
        this.bottom = Math.round(bottomRight.y);
        this.bottomRightCalls++;
        if (this.topLeftCalls == this.bottomRightCalls) {
            setLeftTopRightBottom();
        }
    }

    private void setLeftTopRightBottom() {
        this.view.setLeftTopRightBottom(this.left, this.top, this.right, this.bottom);
        this.topLeftCalls = 0;
        this.bottomRightCalls = 0;
    }
}
