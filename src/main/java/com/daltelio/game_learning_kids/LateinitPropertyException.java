package com.daltelio.game_learning_kids;

/**
 * A property that must be set before use was read unset.
 */
public final class LateinitPropertyException extends RuntimeException {
    public LateinitPropertyException(String message) {
        super(message);
    }
}
