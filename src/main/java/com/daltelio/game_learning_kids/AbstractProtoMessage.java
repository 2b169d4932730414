package com.daltelio.game_learning_kids;

/**
 * Base of every generated message: caches the serialized size once a schema has computed it.
 */
public abstract class AbstractProtoMessage implements Schema, ProtoMessage {
    /** -1 until computed. */
    public int memoizedSerializedSize = -1;

    public int getSerializedSize(ProtoSchema schema) {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = schema.getSerializedSize(this);
            this.memoizedSerializedSize = size;
        }
        return size;
    }
}
