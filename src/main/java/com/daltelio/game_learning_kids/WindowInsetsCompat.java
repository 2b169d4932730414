package com.daltelio.game_learning_kids;

import android.view.View;
import android.view.WindowInsets;

/**
 * The app's window insets value. impl (also mImpl) holds its state; the platform object is
 * getWindowInsets(). The no-argument form stands for consumed insets.
 */
public class WindowInsetsCompat extends WindowInsetsWrapper {
    public final InsetsCompat mImpl;

    public WindowInsetsCompat() {
        this(null);
    }

    public WindowInsetsCompat(WindowInsets insets) {
        super(null, insets);
        this.impl = new InsetsCompat(this);
        this.mImpl = this.impl;
    }

    /** Wraps platform insets; the view, when given, becomes the root view of the result. */
    public static WindowInsetsCompat create(View view, WindowInsets insets) {
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        if (view != null && view.isAttachedToWindow()) {
            compat.impl.setRootView(view.getRootView());
        }
        return compat;
    }

    public static WindowInsetsCompat createFrom(View view, WindowInsets insets) {
        return create(view, insets);
    }

    public WindowInsets getWindowInsets() {
        return platformInsets;
    }

    public int getSystemWindowInsetLeft() {
        return getSystemWindowInsets().left;
    }

    public int getSystemWindowInsetTop() {
        return getSystemWindowInsets().top;
    }

    public int getSystemWindowInsetRight() {
        return getSystemWindowInsets().right;
    }

    public int getSystemWindowInsetBottom() {
        return getSystemWindowInsets().bottom;
    }

    /** The same insets with the system window insets replaced. */
    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        if (platformInsets == null) {
            return this;
        }
        return create(null, platformInsets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    public boolean isConsumed() {
        return platformInsets == null || platformInsets.isConsumed();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && java.util.Objects.equals(platformInsets, ((WindowInsetsCompat) o).platformInsets);
    }

    @Override
    public int hashCode() {
        return platformInsets == null ? 0 : platformInsets.hashCode();
    }
}
