package com.daltelio.game_learning_kids;

import java.util.concurrent.TimeUnit;

/**
 * The timeout type of sinks that hand their timeout to a TimeoutWrapper.
 */
public class Timeout extends SinkTimeout {
    /**
     * Never times out; deadlines and timeouts set on it are ignored.
     */
    public static final Timeout NONE = new Timeout() {
        @Override
        public SinkTimeout deadlineNanoTime(long deadlineNanoTime) {
            return this;
        }

        @Override
        public SinkTimeout timeout(long timeout, TimeUnit unit) {
            return this;
        }

        @Override
        public void throwIfReached() {
        }
    };
}
