/*
 * Immutable record pairing a timestamp with a source, a sink, a start and an end value and a flags
 * int, all set once in the constructor.
 */
package com.daltelio.game_learning_kids;

public final class TimedEntry {
    public final long timestampMs;
    public final IntPair9 source;
    public final BooleanPair sink;
    public final double startValue;
    public final double endValue;
    public final int flags;

    public TimedEntry(long ts, IntPair9 src, BooleanPair sink, double startVal, double endVal, int flags) {
        this.timestampMs = ts;
        this.source = src;
        this.sink = sink;
        this.startValue = startVal;
        this.endValue = endVal;
        this.flags = flags;
    }
}
