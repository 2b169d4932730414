/*
 * Encodes protobuf fields into a caller's array, starting at offset. A tagged writer puts the key
 * first, then the value as a varint, as little-endian fixed bytes or as a length-prefixed run.
 * Every byte goes through writeRawByte, which advances position and turns an array overrun into
 * OutOfSpaceException.
 */
package com.daltelio.game_learning_kids;

/**
 * Writes protobuf wire values into a flat byte array. Running past its end throws
 * OutOfSpaceException (unchecked here, as the writers declare none).
 */
public final class ProtoByteSink extends CodedOutputStream {
    public final byte[] buffer;
    public final int offset;
    public final int limit;
    public int position;
    /** The writer that wraps this sink; set by ProtoWriter2's constructor. */
    public ProtoWriter2 protoWriter;

    public ProtoByteSink(byte[] buffer, int offset, int length) {
        // ORing sets the sign bit if any part is negative, so one test rejects a negative offset,
        // a negative length and a range past the end. For example, buffer 10, offset 4, length 8
        // gives -2.
        if ((offset | length | (buffer.length - (offset + length))) < 0) {
            throw new IllegalArgumentException(String.format("Array range is invalid. Buffer.length=%d, offset=%d, length=%d", buffer.length, offset, length));
        }
        this.buffer = buffer;
        this.offset = offset;
        this.position = offset;
        this.limit = offset + length;
    }

    public void writeRawByte(byte value) {
        try {
            this.buffer[this.position++] = value;
        } catch (IndexOutOfBoundsException e) {
            throw sneakyThrow(new OutOfSpaceException(String.format("Pos: %d, limit: %d, len: %d", this.position, this.limit, 1), e, 0));
        }
    }

    public void writeUInt32NoTag(int value) {
        // Seven bits go in each byte, low group first, with the high bit set on all but the last,
        // so 300 becomes 0xAC 0x02. The unsigned shift makes a negative int take five bytes.
        while ((value & ~0x7F) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    public void writeUInt64NoTag(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) (((int) value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    /**
     * Low byte first: 0x01020304 becomes 04 03 02 01.
     */
    public void writeFixed32NoTag(int value) {
        writeRawByte((byte) value);
        writeRawByte((byte) (value >> 8));
        writeRawByte((byte) (value >> 16));
        writeRawByte((byte) (value >> 24));
    }

    public void writeFixed64NoTag(long value) {
        writeFixed32NoTag((int) value);
        writeFixed32NoTag((int) (value >> 32));
    }

    public void writeTag(int fieldNumber, int wireType) {
        // Field 2 with wire type 2 gives key 18.
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    public void writeUInt64(int fieldNumber, long value) {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        writeTag(fieldNumber, 5);
        writeFixed32NoTag(value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        writeTag(fieldNumber, 1);
        writeFixed64NoTag(value);
    }

    public void writeBytes(int fieldNumber, Preconditions2 value) {
        writeTag(fieldNumber, 2);
        int size = value.size();
        // The byte count, as a varint, comes before the bytes.
        writeUInt32NoTag(size);
        for (int i = 0; i < size; i++) {
            writeRawByte(value.internalByteAt(i));
        }
    }

    // Rethrows the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred unchecked at the call site, so the erased cast lets the exception escape.
        // The return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
