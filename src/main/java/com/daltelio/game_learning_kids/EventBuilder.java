package com.daltelio.game_learning_kids;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the named parameters of an event; instance is the parameter list being built and
 * timestamp the event's time.
 */
public final class EventBuilder {
    public List instance = new ArrayList();
    public long timestamp;

    public final void reset() {
        this.instance = new ArrayList();
    }

    public final void add(ValuePairBuilder parameter) {
        this.instance.add(parameter.build());
    }

    public final List build() {
        return new ArrayList(this.instance);
    }

    /**
     * The event in protobuf wire form: each parameter as field 1 (its string as field 1, its long
     * as field 2), then the time as field 2.
     */
    public final byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // protobuf-lite's stream: the app's own CodedOutputStream has no string writer.
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            for (Object item : build()) {
                ValuePairMessage pair = (ValuePairMessage) item;
                int size = CodedOutputStream.computeStringSize(1, pair.getStringValue());
                size += CodedOutputStream.computeInt64Size(2, pair.getLongValue());
                out.writeTag(1, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                out.writeUInt32NoTag(size);
                out.writeString(1, pair.getStringValue());
                out.writeInt64(2, pair.getLongValue());
            }
            out.writeInt64(2, this.timestamp);
            out.flush();
        } catch (IOException e) {
            // A ByteArrayOutputStream does not fail.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
