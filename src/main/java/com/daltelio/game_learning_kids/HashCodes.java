package com.daltelio.game_learning_kids;

/**
 * Hash helpers.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds the value's hash (0 for null) to a running hash: (hash + valueHash) * factor. */
    public static int combine(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
