package com.daltelio.game_learning_kids;

/**
 * Fails with a NullPointerException when a listener of a cache is missing.
 */
public abstract class CastChecks {
    public static void checkCast(Object listener) {
        if (listener == null) {
            throw new NullPointerException("null cannot be cast to non-null listener type");
        }
    }
}
