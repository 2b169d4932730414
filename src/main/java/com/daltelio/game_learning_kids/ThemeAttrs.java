/*
 * Holds one public static array of twelve fixed int values; the array elements themselves can
 * still be written.
 */
package com.daltelio.game_learning_kids;

public abstract class ThemeAttrs {
    public static final int[] attributes = {16842948, 16842987, 16842993, 2130968915, 2130968916, 2130968917, 2130968918,
            2130968919, 2130969036, 2130969267, 2130969308, 2130969316};
}
