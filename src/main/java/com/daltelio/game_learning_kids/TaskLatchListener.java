/*
 * Lets a caller block until one of three callbacks fires: the result, the failure and run each
 * count down a latch of one.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.CountDownLatch;

public final class TaskLatchListener implements ResultCallback10, FailureListener2,
        Callback {

    public final java.util.concurrent.CountDownLatch latch;
    public int mode;

    public TaskLatchListener() {
        this.mode = 1;
        this.latch = new java.util.concurrent.CountDownLatch(1);
    }

    @Override // ResultCallback10
    public final void onResult(Object result) {
        // The first callback releases waiters; later calls change nothing, since the count is
        // already zero.
        latch.countDown();
    }

    @Override // FailureListener2
    public final void onFailure(Exception e) {
        latch.countDown();
    }

    @Override // Callback
    public final void run() {
        latch.countDown();
    }

    /**
     * Only the int constructor sets mode to 0; the other two set it to 1.
     */
    public TaskLatchListener(int unused) {
        this.mode = 0;
        this.latch = new java.util.concurrent.CountDownLatch(1);
    }

    public TaskLatchListener(Object unused) {
        this();
        this.mode = 1;
    }
}
