/*
 * Immutable pair of start and end long values, each set once at construction.
 */
package com.daltelio.game_learning_kids;

public final class TimeRange
{
    public TimeRange(long start, long end)
    {
        this.start = start;
        this.end = end;
    }

    public final long start;
    public final long end;
}
