package com.daltelio.game_learning_kids;

/** Argument checks: a value that must be there. */
public final class RuntimeChecks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static Object checkValue(Object value) {
        return checkNotNull(value);
    }
}
