/*
 * Passes a view's inflation attribute data to the platform on API 29 and later, and does nothing
 * on earlier versions.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/** Records a view's attribute data for the layout inspector (API 29 and later). */
public final class ViewAttributeHelper {
    private ViewAttributeHelper() {
    }

    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The last argument, defStyleRes, is fixed at 0, so no default style resource is
            // recorded.
            view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, 0);
        }
    }
}
