package com.daltelio.game_learning_kids;

public final class ByteArrayString extends ByteString {
    public final int length;

    @Override
    public final byte byteAt(int i) {
        int i2 = this.length;
        // The OR is negative exactly when i < 0 or i >= length. For example, with length 4 and i 4
        // it gives -1 | 4, which is negative.
        if ((((i2 - (i + 1)) | i) < 0) == false) {
            return this.bytes[i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(StringUtils.concat("Index < 0: ", i));
        }
        throw new ArrayIndexOutOfBoundsException(AnimatorFactory.concat("Index > length: ", i, ", ", i2));
    }

    public ByteArrayString(byte[] bArr, int i) {
        super(bArr);
        // The length may cover just a prefix of the array; it is checked against bArr.length.
        Preconditions2.checkRange(0, i, bArr.length);
        this.length = i;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final void markImmutable() {
    }
}
