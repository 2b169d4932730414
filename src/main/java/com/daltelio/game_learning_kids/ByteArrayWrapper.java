/*
 * Byte string view limited to the first length bytes of the given array, with checked and
 * unchecked single-byte reads.
 */
package com.daltelio.game_learning_kids;

public final class ByteArrayWrapper extends LiteralByteString {
    public final int length;

    @Override
    public final byte byteAt(int index) {
        int length = this.length;
        // Negative when index < 0 or index >= length.
        if (((length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(StringUtils.format("Index < 0: ", index));
            }
            throw new ArrayIndexOutOfBoundsException(AnimatorFactory.format("Index > length: ", index, ", ", length));
        }
        return this.bytes[index];
    }

    public ByteArrayWrapper(byte[] bytes, int length) {
        super(bytes);
        ByteString2.checkRange(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final byte internalByteAt(int index) {
        // Skips the bounds test, so callers must keep index below length themselves.
        return this.bytes[index];
    }

    @Override
    public final void optimize() {
    }
}
