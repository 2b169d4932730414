package com.daltelio.game_learning_kids;

/**
 * Checks that a stored value is still fresh: its time plus its lifetime lies in the future.
 */
public final class Validator {
    public static final Validator INSTANCE = new Validator();
    /** How many events one load of the event store returns at most (Reporter.loadBatchSize). */
    public int limit = 200;

    public final boolean isValid(long storedAtMillis, long lifetimeMillis) {
        return storedAtMillis + lifetimeMillis > System.currentTimeMillis();
    }
}
