package com.daltelio.game_learning_kids;

/** StringBuilder steps of the toString methods. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder that starts with text. */
    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Appends the last value and the closing text, and returns the whole string. */
    public static String appendLast(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
