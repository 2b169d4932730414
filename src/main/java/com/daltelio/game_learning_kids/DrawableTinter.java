package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** Applies an ImageTintState to a drawable for the given view state. */
public final class DrawableTinter {
    private DrawableTinter() {
    }

    /**
     * With a tint list or mode set, the drawable gets a color filter of the list's color for the
     * state (mode SRC_IN unless set); otherwise any filter is cleared.
     */
    public static void tintDrawable(Drawable drawable, ImageTintState tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            ColorStateList tintList = tint.hasTintList ? tint.tintList : null;
            PorterDuff.Mode mode = tint.hasTintMode && tint.tintMode != null ? tint.tintMode : PorterDuff.Mode.SRC_IN;
            if (tintList == null) {
                drawable.clearColorFilter();
            } else {
                drawable.setColorFilter(new PorterDuffColorFilter(tintList.getColorForState(state, 0), mode));
            }
        } else {
            drawable.clearColorFilter();
        }
        drawable.invalidateSelf();
    }
}
