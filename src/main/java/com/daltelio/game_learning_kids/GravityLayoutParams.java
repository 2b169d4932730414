/*
 * Layout parameters extending BaseLayoutParams with an extra gravity value that only the same-type
 * copy constructor carries over; every other constructor leaves it at 0.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public final class GravityLayoutParams extends BaseLayoutParams {
    public int extraGravity = 0;

    /**
     * With no source, the inherited gravity defaults to start-aligned and vertically centred.
     */
    public GravityLayoutParams() {
        gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public GravityLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        extraGravity = source.extraGravity;
    }

    public GravityLayoutParams(BaseLayoutParams source) {
        super(source);
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Margins are copied field by field from the source after the superclass constructor runs.
     */
    public GravityLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        leftMargin = source.leftMargin;
        topMargin = source.topMargin;
        rightMargin = source.rightMargin;
        bottomMargin = source.bottomMargin;
    }
}
