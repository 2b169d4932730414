/*
 * Watchdog thread that starts itself when built and waits up to timeoutMillis on a latch with a
 * count of one. If the latch is not counted down in time, or the wait is interrupted, the
 * callback's onTimeout runs and finished is set. Counting the latch down earlier lets the thread
 * end without calling anything.
 */
package com.daltelio.game_learning_kids;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutThread extends Thread {
    /**
     * Held weakly so the waiting thread does not keep the callback alive; if it has been
     * collected, no timeout is reported.
     */
    public final WeakReference callbackRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean finished;

    public TimeoutThread(TimeoutCallback callback, long timeoutMs) {
        this.callbackRef = new WeakReference(callback);
        this.timeoutMillis = timeoutMs;
        this.latch = new CountDownLatch(1);
        this.finished = false;
        // Starting here means the wait begins as soon as the constructor runs.
        start();
    }

    /* Notifies the callback when the latch is not released in time or the wait is interrupted. */
    @Override
    public final void run() {
        Reference ref = this.callbackRef;
        try {
            // await returns false only when the time ran out before the count reached zero.
            boolean completed = this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
            if (!completed) {
                TimeoutCallback cb = (TimeoutCallback) ref.get();
                if (cb != null) {
                    cb.onTimeout();
                    finished = true;
                }
            }
        } catch (InterruptedException ignored) {
            TimeoutCallback cb = (TimeoutCallback) ref.get();
            if (cb != null) {
                cb.onTimeout();
                finished = true;
            }
        }
    }
}
