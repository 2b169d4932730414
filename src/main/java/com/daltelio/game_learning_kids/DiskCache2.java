package com.daltelio.game_learning_kids;

/**
 * A subscription id found in a purchase (pending) with its period (1 monthly, 2 yearly, 0 none).
 */
public final class DiskCache2 {
    public final Object pending;
    public final int period;

    public DiskCache2(Object pending, int period) {
        this.pending = pending;
        this.period = period;
    }
}
