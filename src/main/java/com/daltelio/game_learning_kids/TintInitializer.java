package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

/** Checks that a tinted widget is used with an AppCompat theme. */
public final class TintInitializer {
    private TintInitializer() {
    }

    /** Logs when the context's theme lacks the AppCompat attributes the widget reads. */
    public static void checkTheme(Context context, View view) {
        TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.colorPrimary});
        try {
            if (!array.hasValue(0)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            array.recycle();
        }
    }
}
