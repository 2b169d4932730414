package com.daltelio.game_learning_kids;

/**
 * Wraps an exception thrown by non-Glide code.
 */
public final class UnexpectedExceptionWrapper extends RuntimeException {

    /**
     * The original throwable is kept as the cause, preserving its stack trace.
     */
    public UnexpectedExceptionWrapper(Throwable exception) {
    super("Unexpected exception thrown by non-Glide code", exception);
  }
}
