/*
 * Holds two string joins: one returns a String, one returns a StringBuilder.
 */
package com.daltelio.game_learning_kids;

/** String joining of the messages. */
public final class StringHelper {
    /**
     * String.concat throws on a null argument, where the + operator would append null.
     */
    public static String concat(String first, String second) {
        return first.concat(second);
    }

    public static StringBuilder concatToBuilder(String first, String second, String third, String fourth,
                                                String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
