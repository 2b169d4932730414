/*
 * Computes how far a view's top and left are from their target offsets and passes those deltas to
 * ViewOffsetUtil. Top is measured against layoutTop, left against zero.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int offsetLeft;
    public int offsetTop;

    public final void applyOffsets() {
        int targetTop = offsetTop;
        View v = view;
        // With getTop 50, layoutTop 40 and offsetTop 20, the current shift is 10, so 10 is passed.
        ViewOffsetUtil.setTopOffset(v, targetTop - (v.getTop() - layoutTop));
        targetTop = offsetLeft;
        v = view;
        // No stored layout left exists, so the delta is offsetLeft minus getLeft: with getLeft 30
        // and offsetLeft 5, -25 is passed.
        ViewOffsetUtil.setLeftOffset(v, 0 - (v.getLeft() - targetTop));
    }

    public ViewOffsetHelper(View view) {
        this.view = view;
    }
}
