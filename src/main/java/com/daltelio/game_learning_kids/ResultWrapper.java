package com.daltelio.game_learning_kids;

/**
 * A value handed through a step that only passes values on; unwrap gives it back.
 */
public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    public final Object unwrap() {
        return value;
    }
}
