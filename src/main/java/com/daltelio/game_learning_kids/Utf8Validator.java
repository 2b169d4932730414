package com.daltelio.game_learning_kids;

/**
 * UTF-8 validation for the string lists.
 */
public final class Utf8Validator {
    private Utf8Validator() {
    }

    /**
     * True when bytes[index, limit) is well-formed UTF-8.
     */
    public static boolean isValidUtf8(int index, byte[] bytes, int limit) {
        return AppHelper.isWellFormedUtf8(index, bytes, limit);
    }
}
