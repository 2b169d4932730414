/*
 * Frame layout params that add a gravity and a weight, either read from XML attributes or left at
 * their defaults.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class WeightedLayoutParams extends FrameLayout.LayoutParams {

    /**
     * This field hides FrameLayout.LayoutParams.gravity, so code that reads these params as the
     * parent type sees the parent's own field.
     */
    public int gravity = Gravity.NO_GRAVITY;
    public float weight = 0.5f;

    public WeightedLayoutParams() {
        super(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.ATTRS_WEIGHTED_LAYOUT);
        this.gravity = typedArray.getInt(0, Gravity.NO_GRAVITY);
        this.weight = typedArray.getFloat(1, 0.5f);
        typedArray.recycle();
    }

    /**
     * Copies only the base params, so gravity and weight stay at their defaults.
     */
    public WeightedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
