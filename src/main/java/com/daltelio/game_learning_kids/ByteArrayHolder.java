package com.daltelio.game_learning_kids;

/**
 * Holds a byte array as given; the array is not copied.
 */
public abstract class ByteArrayHolder {
    public final byte[] data;

    protected ByteArrayHolder(byte[] data) {
        this.data = data;
    }
}
