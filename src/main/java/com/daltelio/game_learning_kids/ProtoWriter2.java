/*
 * Protocol-buffer field writer that writes each value with its field tag into a ProtoByteSink and
 * picks the wire format by type. Varints cover int, enum, bool and ZigZag types; fixed 32 or 64
 * bits cover float, double and the fixed types; nested messages are length-prefixed; groups sit
 * between start and end tags. The constructor attaches this writer to the sink as its protoWriter,
 * so nested schemas that write through the sink come back here. The short write methods at the end
 * delegate to the WithTag forms.
 */
package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;

public final class ProtoWriter2 {
    public final void writeInt32WithTag(int fieldNumber, int value) {
        // The tag is fieldNumber << 3 with wire type 0 for a varint, so field 5 gives tag 40.
        this.writer.writeUInt32NoTag(fieldNumber << 3);
        if(value >= 0) {
            this.writer.writeUInt32NoTag(value);
        } else {
            // Negative values are sign-extended to 64 bits, so -1 takes the full ten-byte varint
            // rather than five bytes.
            this.writer.writeUInt64NoTag(value);
        }
    }

    public final void writeBoolWithTag(int fieldNumber, boolean value) {

        this.writer.writeUInt32NoTag(fieldNumber << 3);
        // A bool is written as a one-byte varint, 0 or 1, after the tag.
        byte flag = (byte) (value ? 1 : 0);
        this.writer.writeRawByte(flag);
    }

    public final void writeBytesWithTag(int fieldNumber, Preconditions2 value) {

        this.writer.writeBytes(fieldNumber, value);
    }

    public final void writeDoubleWithTag(int fieldNumber, double value) {


        // Raw bits keep the exact NaN pattern instead of folding it to a single canonical NaN.
        long bits = Double.doubleToRawLongBits(value);
        this.writer.writeFixed64(fieldNumber, bits);
    }

    public final void writeSFixed32WithTag(int fieldNumber, int value) {
        this.writer.writeFixed32(fieldNumber, value);
    }

    public final void writeFixed32WithTag(int fieldNumber, int value) {
        this.writer.writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64WithTag(int fieldNumber, long value) {
        this.writer.writeFixed64(fieldNumber, value);
    }

    public final void writeFloatWithTag(int fieldNumber, float value) {

        int bits = Float.floatToRawIntBits(value);
        this.writer.writeFixed32(fieldNumber, bits);
    }

    public final void writeGroupWithTag(int fieldNumber, ProtoSchema schema, Object value) {

        AbstractProtoMessage message = (AbstractProtoMessage)value;
        // Wire type 3 opens the group and wire type 4 closes it, and the group's fields sit
        // between them with no length prefix.
        this.writer.writeTag(fieldNumber, 3);
        ProtoWriter2 output = this.writer.protoWriter;
        schema.writeTo(message, output);
        this.writer.writeTag(fieldNumber, 4);
    }

    public final void writeUInt32WithTag(int fieldNumber, int value) {

        this.writer.writeUInt32NoTag(fieldNumber << 3);
        this.writer.writeUInt32NoTag(value);
    }

    public final void writeInt64WithTag(int fieldNumber, long value) {

        this.writer.writeUInt64(fieldNumber, value);
    }

    public final void writeSFixed64WithTag(int fieldNumber, long value) {

        this.writer.writeFixed64(fieldNumber, value);
    }

    // ZigZag encoding
    public final void writeSInt32WithTag(int fieldNumber, int value) {

        this.writer.writeUInt32NoTag(fieldNumber << 3);
        // Java reads this as (value << 1) ^ (value >> 31) because + binds tighter than ^, so -1
        // gives 1, 1 gives 2 and -2 gives 3, which keeps small negatives short.
        this.writer.writeUInt32NoTag(value + value ^ value >> 31);
    }

    // ZigZag encoding
    public final void writeSInt64WithTag(int fieldNumber, long value) {

        // Same mapping over 64 bits, with a sign shift of 63.
        this.writer.writeUInt64(fieldNumber, value + value ^ value >> 63);
    }

    public final void writeEnumWithTag(int fieldNumber, int value) {

        this.writer.writeUInt32NoTag(fieldNumber << 3);
        // Enums are encoded like int32, with negative values widened to a 64-bit varint.
        if(value >= 0) {
            this.writer.writeUInt32NoTag(value);
        } else {
            this.writer.writeUInt64NoTag(value);
        }
    }


    public final void writeUInt64WithTag(int fieldNumber, long value) {

        this.writer.writeUInt64(fieldNumber, value);
    }

    public final void writeMessageWithTag(int fieldNumber, ProtoSchema schema, Object value) {

        AbstractProtoMessage message = (AbstractProtoMessage)value;
        // Wire type 2 marks a length-delimited field, and the size is computed first because the
        // reader needs the length before the message bytes.
        this.writer.writeUInt32NoTag(fieldNumber << 3 | 2);
        int size = message.getSerializedSize(schema);
        this.writer.writeUInt32NoTag(size);
        ProtoWriter2 output = this.writer.protoWriter;
        schema.writeTo(message, output);
    }


    public ProtoWriter2(ProtoByteSink output) {

        this.writer = output;
        this.output = output;
        Charset charset = HashUtil.UTF8_CHARSET;
        // This must be set before any nested message or group is written, since those read
        // protoWriter back from the sink.
        this.writer.protoWriter = this;
    }

    public final ProtoByteSink writer;

    public final ProtoByteSink output;

    public final void writeInt64(int fieldNumber, long value) {
        writeInt64WithTag(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) {
        writeFixed64WithTag(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) {
        writeFixed32WithTag(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, Preconditions2 value) {
        writeBytesWithTag(fieldNumber, value);
    }

}
