package com.daltelio.game_learning_kids;

import java.util.Objects;

/**
 * Null checks for values taken from lists.
 */
public final class ObjectHelper {
    private ObjectHelper() {
    }

    /**
     * Throws NullPointerException when value is null.
     */
    public static Object consume(Object value) {
        return Objects.requireNonNull(value);
    }
}
