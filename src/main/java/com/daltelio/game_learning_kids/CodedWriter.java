/*
 * Writes tagged protobuf fields into a ProtoByteSink. Each method passes its field number and
 * value on to a single ProtoWriter2, which encodes the tag and the value.
 */
package com.daltelio.game_learning_kids;

/**
 * Writes tagged fields to a ProtoByteSink, through the ProtoWriter2 over it.
 */
public final class CodedWriter {
    public final ProtoByteSink protoWriter;
    public final ProtoWriter2 writer;

    public CodedWriter(ProtoByteSink output) {
        this.protoWriter = output;
        // Reuses the writer the sink already holds and makes a new one only when the sink has
        // none.
        this.writer = output.protoWriter != null ? output.protoWriter : new ProtoWriter2(output);
    }

    public void writeInt64(int fieldNumber, long value) {
        this.writer.writeInt64WithTag(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) {
        this.writer.writeFixed64WithTag(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) {
        this.writer.writeFixed32WithTag(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, Preconditions2 value) {
        this.writer.writeBytesWithTag(fieldNumber, value);
    }
}
