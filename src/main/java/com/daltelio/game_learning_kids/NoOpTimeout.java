/*
 * A SinkTimeout whose setters ignore their arguments and return this, and whose throwIfReached
 * never throws, so no deadline ever applies.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends SinkTimeout {
    @Override
    public final SinkTimeout deadlineNanoTime(long j) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final SinkTimeout timeout(long j, TimeUnit timeUnit) {
        return this;
    }
}
