package com.daltelio.game_learning_kids;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Drawable helpers. */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    /**
     * Brings a drawable to its current state before it is shown: a stateful drawable is given its
     * state again so its layers draw the right frame.
     */
    public static void fixDrawable(Drawable drawable) {
        if (drawable.isStateful()) {
            int[] state = drawable.getState();
            drawable.setState(new int[0]);
            drawable.setState(state);
        }
    }

    /** The tint mode of an attribute value, or the default for an unknown value. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
