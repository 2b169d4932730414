/*
 * Unchecked exception that carries a checked Exception as its cause, so it can pass through
 * methods without throws clauses.
 */
package com.daltelio.game_learning_kids;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Exception exc) {
        super(exc);
    }
}
