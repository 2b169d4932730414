/*
 * Immutable pair of an integer error code and its message, both set once in the constructor.
 */
package com.daltelio.game_learning_kids;

public final class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
