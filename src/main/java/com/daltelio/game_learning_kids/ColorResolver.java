package com.daltelio.game_learning_kids;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Reads a color attribute from a view's theme.
 */
public abstract class ColorResolver {
    /** The color of attr in the view's theme; a theme without it throws IllegalArgumentException. */
    public static int getColor(View view, int attr) {
        TypedArray a = view.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            if (!a.hasValue(0)) {
                throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for the "
                        + view.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
            }
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
