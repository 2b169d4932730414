/*
 * LinearLayout layout parameters whose single-int constructor takes a width and fixes height to
 * WRAP_CONTENT; the other constructors pass XML attributes or existing parameters straight to
 * LinearLayout.LayoutParams.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class WrapHeightLayoutParams extends LinearLayout.LayoutParams {
    public WrapHeightLayoutParams(int width) {
        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public WrapHeightLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapHeightLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }
}
