package com.daltelio.game_learning_kids;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A deadline and a per-operation timeout for blocking I/O. Both start unset.
 */
public class SinkTimeout {
    /**
     * Never times out: setting a deadline or a timeout on it has no effect.
     */
    public static final SinkTimeout NONE = new NoOpTimeout();

    public boolean hasDeadline;
    public long deadlineNanoTime;
    public long timeoutNanos;

    /**
     * Sets the deadline, as a System.nanoTime() value.
     */
    public SinkTimeout deadlineNanoTime(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    /**
     * Throws if the thread was interrupted or the deadline has passed.
     */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    /**
     * Sets the longest time to wait for one operation; 0 waits forever.
     */
    public SinkTimeout timeout(long timeout, TimeUnit unit) {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0: " + timeout);
        }
        if (unit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    public SinkTimeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    public SinkTimeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }
}
