package com.daltelio.game_learning_kids;

import android.os.SystemClock;

/**
 * Kind 0 is the monotonic clock (milliseconds since boot, never set back); kind 1 is the wall
 * clock (milliseconds since the epoch).
 */
public final class Clock implements TimeSource, MarkerCallback {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    public long now() {
        return getTime();
    }

    @Override
    public long getTime() {
        return this.kind == 0 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
