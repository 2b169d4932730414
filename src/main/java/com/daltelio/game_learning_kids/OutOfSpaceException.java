/*
 * Checked IOException for a write into a fixed-size byte array that overflows. It can wrap the
 * IndexOutOfBoundsException under a fixed message, take a custom message, or append detail to the
 * fixed one.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(IndexOutOfBoundsException e) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", e);
    }

    public OutOfSpaceException(String str) {
        super(str);
    }

    // The int argument does not change the message.
    public OutOfSpaceException(String str, IndexOutOfBoundsException e, int i) {
        // String.valueOf turns a null detail into "null"; a detail of "pos 5" yields "...ran out
        // of space.: pos 5".
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(str)), e);
    }
}
