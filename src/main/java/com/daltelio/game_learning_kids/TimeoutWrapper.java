package com.daltelio.game_learning_kids;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Forwards every call to delegate, which may be swapped (for example for Timeout.NONE) to detach
 * the wrapper from the sink it came from.
 */
public final class TimeoutWrapper extends Timeout {
    public Timeout delegate;

    public TimeoutWrapper(Timeout delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    @Override
    public SinkTimeout deadlineNanoTime(long deadlineNanoTime) {
        return this.delegate.deadlineNanoTime(deadlineNanoTime);
    }

    @Override
    public void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public SinkTimeout timeout(long timeout, TimeUnit unit) {
        return this.delegate.timeout(timeout, unit);
    }

    @Override
    public SinkTimeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public SinkTimeout clearDeadline() {
        return this.delegate.clearDeadline();
    }
}
