/*
 * Extends DisplayCutoutWindowInsets with mandatory system gesture insets read from the platform
 * WindowInsets, and with an inset method that returns a shrunk copy.
 */
package com.daltelio.game_learning_kids;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends DisplayCutoutWindowInsets {

    /**
     * Null until the first getMandatorySystemGestureInsets call fills it.
     */
    public InsetValues mandatorySystemGestureInsetsCache = null;

    public WindowInsetsWrapper(WindowInsetsCompat compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
    }

    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        // The platform insets are wrapped on first request and cached, so later calls return the
        // same InsetValues.
        if (mandatorySystemGestureInsetsCache == null) {
            mandatorySystemGestureInsetsCache =
                    InsetValues.of(windowInsets.getMandatorySystemGestureInsets());
        }
        return mandatorySystemGestureInsetsCache;
    }

    /**
     * Ignores its argument, so stable insets cannot be changed through this class.
     */
    @Override
    public void setStableInsets(InsetValues stableInsets) {
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Builds a new WindowInsetsCompat from the platform insets reduced by the four amounts,
        // passing null as the view.
        return WindowInsetsCompat.create(null, windowInsets.inset(left, top, right, bottom));
    }
}
