package com.daltelio.game_learning_kids;

import java.util.concurrent.TimeUnit;

/**
 * How long a stored session id stays valid without being used before a new one replaces it.
 * DEFAULT keeps it for 13 months of 30 days.
 */
public final class RetryPolicy {
    public static final RetryPolicy DEFAULT = new RetryPolicy(TimeUnit.DAYS.toMillis(13 * 30));

    public final long ttlMillis;

    public RetryPolicy(long ttlMillis) {
        this.ttlMillis = ttlMillis;
    }
}
