package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;

/**
 * Ripple colors: a missing list becomes transparent so a ripple always has a color.
 */
public abstract class ColorStateLists {
    public static ColorStateList sanitize(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(0);
    }
}
