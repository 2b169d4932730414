/*
 * Immutable holder of a label, an enabled flag and a duration in milliseconds; the constructor
 * takes the duration first.
 */
package com.daltelio.game_learning_kids;

public final class CacheEntryInfo {
    public final String label;
    public final boolean enabled;
    public final long durationMillis;

    public CacheEntryInfo(long durationMillis, String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.durationMillis = durationMillis;
    }
}
