/*
 * Holds a WindowInsetsWrapper and answers inset queries about it, with several queries returning
 * fixed defaults rather than reading the wrapper. A shared platformInsets default is built once at
 * class load by the builder that matches the device API level. Equality and hashing come from the
 * same five query results, so they stay consistent with each other. A root view, a root
 * WindowInsetsCompat and an owning model can be recorded through setters, and
 * consumeSystemWindowInsets turns the wrapped platform insets into a new WindowInsetsCompat.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public class InsetsCompat {
    public static final WindowInsetsWrapper platformInsets;
    public final WindowInsetsWrapper insets;

    static {
        // API seviyesine uygun builder ile varsayılan değer oluşturulur
        int sdk = Build.VERSION.SDK_INT;
        // The builder is chosen by the first threshold the SDK level meets: 30 and above, then 29,
        // then 20 and above, else the base builder; API 29, for example, takes InsetsBuilder29.
        // The built model is then walked through getInsets, getStableInsets and
        // getInsetsIgnoringVisibility to reach the stored value.
        platformInsets = (sdk >= 30 ? new InsetsBuilder30() : sdk >= 29 ? new InsetsBuilder29() : sdk >= 20 ? new InsetsBuilder20() : new InsetsBuilder()).getModel().impl.getInsets().impl.getStableInsets().impl.getInsetsIgnoringVisibility();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsCompat)) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        // Compares the same five values that hashCode combines, so equal objects hash equally;
        // instances wrapping different insets still compare equal when these five results match.
        return hasSystemWindowInsets() == insetsCompat.hasSystemWindowInsets() && isConsumed() == insetsCompat.isConsumed() && Objects.equals(getSystemInsets(), insetsCompat.getSystemInsets()) && Objects.equals(getTappableElementInsets(), insetsCompat.getTappableElementInsets()) && Objects.equals(getDisplayCutout(), insetsCompat.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(hasSystemWindowInsets()), Boolean.valueOf(isConsumed()), getSystemInsets(), getTappableElementInsets(), getDisplayCutout());
    }

    public InsetsCompat(WindowInsetsWrapper windowInsetsWrapper) {
        this.insets = windowInsetsWrapper;
    }

    /**
     * Returns the shared platformInsets whatever the four arguments are.
     */
    public WindowInsetsWrapper getInsetsOrDefault(int i, int i2, int i3, int i4) {
        return platformInsets;
    }

    public WindowInsetsWrapper getInsets() {
        return this.insets;
    }

    public WindowInsetsWrapper getStableInsets() {
        return this.insets;
    }

    public WindowInsetsWrapper getInsetsIgnoringVisibility() {
        return this.insets;
    }

    public DisplayCutoutInfo getDisplayCutout() {
        return null;
    }

    public InsetValues getInsetsType() {
        return getSystemInsets();
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean hasSystemWindowInsets() {
        return false;
    }

    public InsetValues getTappableElementInsets() {
        return InsetValues.EMPTY;
    }

    public InsetValues getSystemInsets() {
        return InsetValues.EMPTY;
    }

    public void setInsetsArray(InsetValues[] event2Arr) {
    }

    public void setStableInsets(WindowInsetsWrapper windowInsetsWrapper) {
    }

    public void setInsets(InsetValues event2) {
    }

    public void applyToView(View view) {
    }

    public WindowInsetsModel owner;
    public View rootView;
    public WindowInsetsCompat rootWindowInsets;

    /** Records the insets value this state belongs to. */
    public void attachTo(WindowInsetsModel model) {
        this.owner = model;
    }

    public void setRootView(View view) {
        this.rootView = view;
    }

    public void setRootWindowInsets(WindowInsetsCompat insets) {
        this.rootWindowInsets = insets;
    }

    /** The insets with their system window insets consumed (all four zero). */
    public WindowInsetsCompat consumeSystemWindowInsets() {
        // Without a platform WindowInsets there is nothing to consume, so an empty
        // WindowInsetsCompat is returned instead.
        WindowInsets platform = insets.platformInsets;
        if (platform == null) {
            return new WindowInsetsCompat();
        }
        return WindowInsetsCompat.create(null, platform.consumeSystemWindowInsets());
    }
}
