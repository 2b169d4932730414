/*
 * Holds margin layout parameters plus a gravity, which is read from layout_gravity when inflated
 * and carried over only when copying another instance of this class.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Margin layout parameters with a gravity (0, no gravity, unless given); the gravity comes from
 * android:layout_gravity when the parameters are inflated.
 */
public class BaseLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = Gravity.NO_GRAVITY;

    public BaseLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }

    public BaseLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array has one attribute, so the gravity is read at index 0; a missing attribute
        // leaves NO_GRAVITY.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
        this.gravity = array.getInt(0, Gravity.NO_GRAVITY);
        array.recycle();
    }

    public BaseLayoutParams(BaseLayoutParams source) {
        super((ViewGroup.MarginLayoutParams) source);
        this.gravity = source.gravity;
    }

    /**
     * Generic parameters carry no gravity, so it stays NO_GRAVITY.
     */
    public BaseLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
