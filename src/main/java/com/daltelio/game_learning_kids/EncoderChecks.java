package com.daltelio.game_learning_kids;

/**
 * Argument checks of the encoders.
 */
public abstract class EncoderChecks {
    /** The value to encode must be present. */
    public static Object verifyInstance(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
