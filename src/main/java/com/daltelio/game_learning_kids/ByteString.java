package com.daltelio.game_learning_kids;

/**
 * A byte string over an array, which it owns: the array must not change after construction.
 */
public class ByteString extends ByteData {
    /** The empty byte string. */
    public static final ByteString EMPTY = new ByteString(HashUtil.EMPTY_BYTES);

    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    /**
     * Computes and caches the hash now, so later callers on other threads only read it.
     */
    public void markImmutable() {
        hashCode();
    }
}
