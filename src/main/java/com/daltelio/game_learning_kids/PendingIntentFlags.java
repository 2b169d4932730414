/*
 * Computes the PendingIntent mutability flag once, when the class loads, from the running
 * platform's SDK level and codename.
 */
package com.daltelio.game_learning_kids;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Only holds a static constant; being abstract, it cannot be instantiated directly.
 */
abstract public class PendingIntentFlags {

    // FLAG_MUTABLE on Android 12 and on Android 11 previews with an S..Z codename, else 0
    public static final int MUTABLE_FLAG =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Build.VERSION.CODENAME.length() == 1
                    && Build.VERSION.CODENAME.charAt(0) >= 'S'
                    && Build.VERSION.CODENAME.charAt(0) <= 'Z')
                    ? PendingIntent.FLAG_MUTABLE
                    : 0;
}
