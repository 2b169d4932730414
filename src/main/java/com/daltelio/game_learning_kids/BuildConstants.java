/*
 * Sets three static flags once, when the class is first loaded; the two enabled flags are always
 * true.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;

public abstract class BuildConstants {
    public static final boolean isApi28OrLater;

    public static final boolean isEnabledA;

    public static final boolean isEnabledB;

    static {
        int i = Build.VERSION.SDK_INT;

        isEnabledA = true;
        isEnabledB = true;
        // SDK_INT 27 gives false, and 28 or higher gives true.
        isApi28OrLater = i >= 28;
    }
}
