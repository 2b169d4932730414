/*
 * Holds the lowercase hex digits, indexed by nibble value 0 to 15.
 */
package com.daltelio.game_learning_kids;

/** Shared helpers. */
public final class CommonUtil {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private CommonUtil() {
    }
}
