package com.daltelio.game_learning_kids;

import android.os.Build;

/**
 * The API level the platform helpers choose their implementation by.
 */
public abstract class SdkVersionHolder {
    public static final Integer sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
}
