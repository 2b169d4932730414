/*
 * Margin-aware layout params whose three constructors pass straight through to
 * ViewGroup.MarginLayoutParams.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends ViewGroup.MarginLayoutParams {
    public ExtraLayoutParams() {
        // -2 is WRAP_CONTENT, used for both width and height.
        super(-2, -2);
    }

    public ExtraLayoutParams(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ExtraLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }
}
