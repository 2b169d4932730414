package com.daltelio.game_learning_kids;

/**
 * An in-app update or review call failed with errorCode (negative codes are errors of the
 * update service). kind 1 is an install failure.
 */
public final class ReviewException extends Exception {
    public final int errorCode;
    public final int kind;

    public ReviewException(int errorCode, int kind) {
        super(String.format("%s Install Error(%d)", kind == 1 ? "Update" : "Review", errorCode));
        this.errorCode = errorCode;
        this.kind = kind;
    }
}
