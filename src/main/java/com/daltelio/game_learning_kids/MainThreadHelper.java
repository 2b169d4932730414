/*
 * Builds a Handler on the main Looper when constructed, without storing it.
 */
package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHelper extends BaseHelper {

    public MainThreadHelper() {
        new Handler(Looper.getMainLooper());
    }
}
