package com.daltelio.game_learning_kids;

import android.view.View;

/**
 * Keeps the size of the musical piano's upper layout, where the hint tiles fall, as it was last
 * laid out: width and height change only when the layout's size does.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public int width;
    public int height;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int newWidth = right - left;
        int newHeight = bottom - top;
        if (newWidth != oldRight - oldLeft || newHeight != oldBottom - oldTop) {
            this.width = newWidth;
            this.height = newHeight;
        }
    }
}
