package com.daltelio.game_learning_kids;

/**
 * The error listener of a request: the reporter its failures go to.
 */
public final class ErrorListenerHolder {
    public final Object reporter;

    public ErrorListenerHolder(Object reporter) {
        this.reporter = reporter;
    }
}
