/*
 * Wraps a view's root window insets in WindowInsetsCompat, sets stable insets and applies them to
 * the root view. Returns null when the view has no root insets, such as when it is not attached.
 */
package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsUtils {
    public static WindowInsetsCompat getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        WindowInsetsCompat insets = WindowInsetsCompat.create(null, rootWindowInsets);
        InsetsCompat insetsCompat = insets.impl;
        insetsCompat.setStableInsets(insets);
        insetsCompat.applyToView(view.getRootView());
        return insets;
    }
}
