package com.daltelio.game_learning_kids;

/** Joins a two-part message with its two values, such as "index: 3, size: 2". */
public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }
}
