/*
 * Holds one int flag chosen once at class load from the device API level: a fixed bit value on API
 * 31 and above, zero below.
 */
package com.daltelio.game_learning_kids;

import android.os.Build;

public abstract class PendingIntentFlags2 {
    public static final int MUTABLE_FLAG = (Build.VERSION.SDK_INT >= 31) ? 33554432 : 0;
}
