package com.daltelio.game_learning_kids;

public final class ByteArrayString extends ByteString {
    public final int length;

    @Override
    public final byte byteAt(int index) {
        int size = this.length;
        // The OR is negative exactly when index < 0 or index >= length. For example, with length 4
        // and index 4 it gives -1 | 4, which is negative.
        if ((((size - (index + 1)) | index) < 0) == false) {
            return this.bytes[index];
        }
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(StringUtils.concat("Index < 0: ", index));
        }
        throw new ArrayIndexOutOfBoundsException(AnimatorFactory.concat("Index > length: ", index, ", ", size));
    }

    public ByteArrayString(byte[] bArr, int length) {
        super(bArr);
        // The length may cover just a prefix of the array; it is checked against bArr.length.
        Preconditions2.checkRange(0, length, bArr.length);
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final void markImmutable() {
    }
}
