/*
 * Shared helpers for byte buffers: a UTF-8 charset, a range check that throws on any slice outside
 * the buffer, and a byte-by-byte comparison of two ranges.
 */
package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;

/**
 * Bounds checks and shared constants for the byte buffers.
 */
public final class Util2 {
    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    private Util2() {
    }

    /**
     * Throws unless [offset, offset + byteCount) lies within [0, size).
     */
    public static void checkOffsetBounds(long size, long offset, long byteCount) {
        // offset | byteCount is negative when either is; size - offset < byteCount avoids the
        // overflow that offset + byteCount could hit. Size 10, offset 8, byteCount 3 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }
}
