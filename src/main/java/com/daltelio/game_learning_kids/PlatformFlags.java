package com.daltelio.game_learning_kids;

import android.os.Build;

/**
 * Read the API-dependent flag value here instead of checking SDK_INT.
 */
public abstract class PlatformFlags {
    // PendingIntent.FLAG_IMMUTABLE on API 23 and later, no flags before
    public static final int pendingIntentFlags = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
}
