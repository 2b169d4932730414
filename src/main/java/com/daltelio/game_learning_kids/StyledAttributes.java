/*
 * Wraps a TypedArray read for a view's attributes, together with the context it came from.
 * obtainStyledAttributes creates it and the getters read through to the array. recycle is called
 * once reading is done, and the getters are not used after that.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Styled attribute values of a view; color state lists are resolved through the app's
 * resources (so tinted and theme colors work).
 */
public final class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;

    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static StyledAttributes obtainStyledAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
        // defStyleRes is 0, so defaults come only from defStyleAttr and the theme.
        return new StyledAttributes(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            // A value that names a resource is loaded through ContextCompatDrawable. A literal
            // color, with resource id 0, or a failed lookup falls back to the array's own
            // conversion.
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ContextCompatDrawable.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
