package com.daltelio.game_learning_kids;

/**
 * The remote config settings: the minimum time between fetches and how long a fetch may take,
 * both in seconds.
 */
public final class TimeoutConfig {
    public long interval = ConfigFetcher.DEFAULT_INTERVAL;
    public long fetchTimeout = 60L;

    public TimeoutConfig() {
    }

    public TimeoutConfig(TimeoutConfig settings) {
        this.interval = settings.interval;
        this.fetchTimeout = settings.fetchTimeout;
    }
}
