/*
 * Pairs a mutable on/off flag with a long timestamp.
 */
package com.daltelio.game_learning_kids;

public final class TimedFlag {
    public boolean enabled;
    public long timestamp;
}
