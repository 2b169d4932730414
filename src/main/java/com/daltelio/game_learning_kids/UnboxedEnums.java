package com.daltelio.game_learning_kids;

/**
 * Helpers for enums kept as ints (ordinal + 1, 0 for null).
 */
public final class UnboxedEnums {
    private UnboxedEnums() {
    }

    /** The hash of an enum kept as an int: its ordinal, or 0 for null. */
    public static int ordinalHash(int value) {
        return value == 0 ? 0 : value - 1;
    }
}
