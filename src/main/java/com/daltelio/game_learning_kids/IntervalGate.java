/*
 * Limits how often an action may run. tryAcquire succeeds and records the time only when
 * intervalMs have passed since the last success, measured with elapsedRealtime. Calls are
 * serialised on lock, and starting at Long.MIN_VALUE lets the first call pass.
 */
package com.daltelio.game_learning_kids;

import android.os.SystemClock;

public final class IntervalGate {

    public final Object lock = new Object();
    public long lastTime;
    public long intervalMs;

    public IntervalGate(long intervalMs) {
        this.lastTime = Long.MIN_VALUE;
        this.intervalMs = intervalMs;
    }

    public final boolean tryAcquire() {
        synchronized(this.lock) {
            SdkHolder.INSTANCE.holder.getClass();
            final long now = SystemClock.elapsedRealtime();
            if (this.lastTime + this.intervalMs > now) {
                return false;
            } else {
                this.lastTime = now;
                return true;
            }
        }
    }
}
