/*
 * Grid child layout parameters that add a layoutInfo slot for span data; every constructor just
 * forwards to the matching GridLayoutParams constructor.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChildLayoutParams extends GridLayoutParams {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public SpanInfo layoutInfo;

    public ChildLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ChildLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
