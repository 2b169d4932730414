/*
 * Pairs the byte array given to ByteArrayHolder with an immutable int offset.
 */
package com.daltelio.game_learning_kids;

public final class IndexedBytes extends ByteArrayHolder {
    public final int offset;
    public IndexedBytes(byte[] data, int offset) {
        super(data);
        this.offset = offset;
    }
}
