package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.WindowInsets;

/**
 * Insets of a window as the app passes them around. impl carries the per-instance state (root
 * view, stable insets); toWindowInsets gives the platform object, or null when there is none.
 */
public abstract class WindowInsetsModel {
    public InsetsCompat impl;

    public abstract WindowInsets toWindowInsets();

    /** Wraps platform insets that the given view received. */
    public static WindowInsetsModel wrap(View view, WindowInsets insets) {
        return WindowInsetsCompat.create(view, insets);
    }
}
