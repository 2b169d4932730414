package com.daltelio.game_learning_kids;

import android.os.Build;

/**
 * Platform version checks.
 */
public abstract class SdkVersions {
    /** True from Android 5.0 (API 21), where activities can run as separate documents. */
    public static boolean isRecentSdk() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
