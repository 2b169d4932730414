package com.daltelio.game_learning_kids;

/**
 * The measurement core an install referrer request reports to.
 */
public final class ReferrerHolder {
    public final AnalyticsCore core;

    public ReferrerHolder(AnalyticsCore core) {
        this.core = core;
    }
}
