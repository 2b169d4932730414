/*
 * Static string helpers.
 */
package com.daltelio.game_learning_kids;

public abstract class StringExtKt extends AbstractMessageBase {
    public static boolean startsWith(String str, String prefix) {
        AppUtils.checkParameterNotNull(str, "<this>");
        return str.startsWith(prefix);
    }

    public static boolean contains(String str, String other) {
        return str.indexOf(other, 0) >= 0;
    }

    /**
     * Null-tolerant comparison: two nulls match, and null against a non-null never matches.
     */
    public static final boolean equalsIgnoreCaseSafe(String str, String other) {
        if (str == null) {
            return other == null;
        }
        return str.equalsIgnoreCase(other);
    }

    /**
     * Searches for '.', where bit 2 of defaultMask forces the search to start at 0; for example,
     * mask 2 with startIndex 5 searches from 0.
     */
    public static int indexOfDot(String str, int startIndex, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            startIndex = 0;
        }
        return str.indexOf(46, startIndex);
    }
}
