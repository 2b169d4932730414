package com.daltelio.game_learning_kids;

/**
 * How objects are written as JSON: indented or not, with HTML characters escaped or not, with
 * null values or without, and the pattern dates are written in (null: milliseconds).
 */
public final class EncoderConfig {
    public final boolean indent;
    public final boolean htmlSafe;
    public final boolean serializeNulls;
    public final String dateFormat;

    public EncoderConfig(boolean indent, boolean htmlSafe, boolean serializeNulls, String dateFormat) {
        this.indent = indent;
        this.htmlSafe = htmlSafe;
        this.serializeNulls = serializeNulls;
        this.dateFormat = dateFormat;
    }
}
