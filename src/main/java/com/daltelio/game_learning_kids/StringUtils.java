package com.daltelio.game_learning_kids;

/** Joins a message with the value it reports, for exception texts and store links. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /** The same join under the name the index checks use. */
    public static String format(String prefix, int value) {
        return concat(prefix, value);
    }
}
