/*
 * Immutable pair of long values, set in the constructor and read through public fields.
 */
package com.daltelio.game_learning_kids;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
