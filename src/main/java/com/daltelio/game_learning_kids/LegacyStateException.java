/*
 * IllegalStateException that takes a message and a cause, and declares a DEFAULT_CODE of 0.
 */
package com.daltelio.game_learning_kids;

public final class LegacyStateException extends IllegalStateException {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public LegacyStateException(String str, Exception exception) {
        super(str, exception);
    }
}
