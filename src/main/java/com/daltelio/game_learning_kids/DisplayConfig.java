package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Screen-based sizes of the celebration effects, and drawable tinting.
 * <ul>
 * <li>finishedParticles: the burst particles finished so far (shared by the bursts);</li>
 * <li>particleWidth, particleHeight: the size of a floating picture, a third of the screen
 * height;</li>
 * <li>defaultCellSize: the spread unit of a floating picture, a 36th of the screen height;</li>
 * <li>horizontalShift: the screen width, a third of which shifts a picture's start
 * sideways.</li>
 * </ul>
 */
public final class DisplayConfig {
    public static int finishedParticles;
    public static int particleWidth = Resources.getSystem().getDisplayMetrics().heightPixels / 3;
    public static int particleHeight = Resources.getSystem().getDisplayMetrics().heightPixels / 3;
    public static int defaultCellSize = Resources.getSystem().getDisplayMetrics().heightPixels / 36;
    public static int horizontalShift = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static void setTint(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }

    private DisplayConfig() {
    }
}
