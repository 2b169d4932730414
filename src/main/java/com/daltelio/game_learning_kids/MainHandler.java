package com.daltelio.game_learning_kids;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on a given looper (the main one for every caller). kind only tells its users apart:
 * 2 lifecycle fragments, 3 the measurement scheduler, 4 the shared main-thread executor.
 */
public final class MainHandler extends Handler {
    public final int kind;

    public MainHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    public MainHandler(Looper looper) {
        this(looper, 0);
    }
}
