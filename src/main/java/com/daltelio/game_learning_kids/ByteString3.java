package com.daltelio.game_learning_kids;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Base64;

/**
 * An immutable sequence of bytes. The array passed in is kept, not copied, so callers must not
 * change it afterwards.
 */
public class ByteString3 implements Serializable {
    public static final ByteString3 EMPTY = new ByteString3(new byte[0]);

    public final byte[] data;
    /** Zero until hashCode has been computed once. */
    public transient int hash;
    public transient String utf8;

    public ByteString3(byte[] data) {
        this.data = data;
    }

    public String toStringUtf8() {
        String result = this.utf8;
        return result != null ? result : (this.utf8 = new String(this.data, Util2.DEFAULT_CHARSET));
    }

    public String toStringLatin1() {
        return new String(this.data, Charset.forName("ISO-8859-1"));
    }

    public String toBase64() {
        return Base64.getEncoder().encodeToString(this.data);
    }

    public ByteString3 toByteString() {
        return this;
    }

    public ByteString3 asReadOnly() {
        return this;
    }

    public byte getByte(int pos) {
        return this.data[pos];
    }

    public int size() {
        return this.data.length;
    }

    public void writeTo(Buffer2 buffer) {
        buffer.write(this.data, 0, this.data.length);
    }

    /**
     * True when byteCount bytes of this string from offset equal those of other from otherOffset.
     */
    public boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        return offset >= 0 && offset <= this.data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util2.arrayRangeEquals(this.data, offset, other, otherOffset, byteCount);
    }

    /**
     * True when the first byteCount bytes of this string and of other are equal.
     */
    public boolean prefixEquals(ByteString3 other, int byteCount) {
        return other.rangeEquals(0, 0, byteCount, this.data);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteString3)) {
            return false;
        }
        ByteString3 that = (ByteString3) o;
        return that.size() == this.data.length && that.rangeEquals(0, 0, this.data.length, this.data);
    }

    @Override
    public int hashCode() {
        int result = this.hash;
        return result != 0 ? result : (this.hash = Arrays.hashCode(this.data));
    }

    @Override
    public String toString() {
        StringBuilder hex = new StringBuilder();
        for (byte b : this.data) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return "[size=" + this.data.length + " hex=" + hex + "]";
    }
}
