package com.daltelio.game_learning_kids;

/** The value of a future that failed: the exception its get() reports as the cause. */
public final class Failure {
    public static final Failure FALLBACK_INSTANCE = new Failure(new Throwable("Failure occurred while trying to finish a future.") {
        @Override
        public synchronized Throwable fillInStackTrace() {
            return this;
        }
    });

    public final Throwable exception;

    public Failure(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
        this.exception = exception;
    }
}
