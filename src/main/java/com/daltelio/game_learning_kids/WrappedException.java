package com.daltelio.game_learning_kids;

/**
 * Checked wrapper: getCause() returns the throwable, and the message is taken from its toString().
 */
public final class WrappedException
        extends Exception {

    /**
     * Wraps the given {@link Throwable}.
     */
    public WrappedException(final Throwable throwable) {
        super(throwable);
    }
}
