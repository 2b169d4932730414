package com.daltelio.game_learning_kids;

/**
 * String joining as the compiled string templates use it.
 */
public final class StringFormat {

    public static String concat(String first, Object second) {
        return first + second;
    }

    private StringFormat() {
    }
}
