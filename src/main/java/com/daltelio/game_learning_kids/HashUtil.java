/*
 * Shared constants, a UTF-8 charset and an empty byte array, set once in the static block, plus
 * two static hash helpers.
 */
package com.daltelio.game_learning_kids;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class HashUtil {
    public static final Charset UTF8_CHARSET;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF8_CHARSET = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    // Same values as Boolean.hashCode()
    public static int hashBoolean(boolean z) {
        return (z ? 1231 : 1237);
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits onto the low 32, as Long.hashCode does. For example, j = 1L << 32
        // gives 0x100000001, and the cast keeps 1.
        return (int) (j ^ (j >>> 32));
    }
}
