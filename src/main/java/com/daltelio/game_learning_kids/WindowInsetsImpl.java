package com.daltelio.game_learning_kids;

import android.view.WindowInsets;

/**
 * Insets backed by a platform WindowInsets (platformInsets and windowInsets are the same object;
 * null means consumed insets with no platform object).
 */
public abstract class WindowInsetsImpl extends WindowInsetsModel {
    public final WindowInsets platformInsets;
    public final WindowInsets windowInsets;
    public Object cachedCutout;
    public InsetValues stableInsets;

    public WindowInsetsImpl(WindowInsetsCompat owner, WindowInsets insets) {
        this.platformInsets = insets;
        this.windowInsets = insets;
    }

    @Override
    public WindowInsets toWindowInsets() {
        return platformInsets;
    }

    /** Without a platform cutout API there is no cutout. */
    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    /** Nothing to consume: the same insets again. */
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.create(null, platformInsets);
    }

    public InsetValues getSystemWindowInsets() {
        if (platformInsets == null) {
            return InsetValues.EMPTY;
        }
        return InsetValues.of(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
    }

    /** Before gesture insets existed, the system window insets stand in for them. */
    public InsetValues getMandatorySystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public void setStableInsets(InsetValues stableInsets) {
        this.stableInsets = stableInsets;
    }

    /** Shrinks the system window insets by the given amounts, never below zero. */
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        if (platformInsets == null) {
            return WindowInsetsCompat.create(null, null);
        }
        return WindowInsetsCompat.create(null, platformInsets.replaceSystemWindowInsets(
                Math.max(0, platformInsets.getSystemWindowInsetLeft() - left),
                Math.max(0, platformInsets.getSystemWindowInsetTop() - top),
                Math.max(0, platformInsets.getSystemWindowInsetRight() - right),
                Math.max(0, platformInsets.getSystemWindowInsetBottom() - bottom)));
    }
}
