/*
 * Serves as a message schema for messages whose whole content lives in the unknown-field set,
 * sized in message-set item form. Size, hash and equality read only that set, and the computed
 * size is cached on it. New instances come from the message info's dynamic method, and field
 * copying delegates to SchemaUtils with the unknown-field schema.
 */
package com.daltelio.game_learning_kids;

public final class ProtoMessageSchema implements MessageSchema {
    public final FieldAccessHelper unknownFieldSchema;
    public final ExtensionFieldSchema extensionSchema;
    public final ProtoMessage messageInfo;

    public ProtoMessageSchema(FieldAccessHelper unknownFieldSchema, ExtensionFieldSchema extensionSchema, ProtoMessage messageInfo) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.messageInfo = messageInfo;
    }

    @Override
    public BaseProtoMessage newInstance() {
        ProtoMessage  info = messageInfo;
        if (info instanceof BaseProtoMessage) {
            // When the info is itself a message, dynamic method 4 is asked for the new instance.
            return (BaseProtoMessage) ((BaseProtoMessage)info).dynamicMethod(4);
        }
        return (BaseProtoMessage) ((GeneratedBuilder)((BaseProtoMessage)info).dynamicMethod(5)).buildPartial();
    }

    @Override
    public int getSerializedSize(Object messageType) {
        UnknownFieldSet unknownFields = ((BaseProtoMessage) messageType).unknownFields;
        int size = unknownFields.memoizedSize;
        // -1 marks the size as not yet computed; an empty set computes and caches 0.
        if (size == -1) {
            size = 0;
            // Each entry is a message-set item: group start/end tags, type id field and length-delimited payload.
            for (int i = 0; i < unknownFields.count; i++) {
                int tag = unknownFields.tags[i];
                Preconditions2 value = (Preconditions2) unknownFields.values[i];
                int groupTagSize = CodedOutputStream.computeUInt32SizeNoTag(8);
                int valueSize = value.size();
                int typeIdTagSize = CodedOutputStream.computeUInt32SizeNoTag(16);
                // Every constant here is below 128, so its varint takes one byte. An entry with
                // tag 80 (type id 10) and a 5-byte value totals two group tags, a type-id tag, the
                // type id, a payload tag, one length byte and 5 payload bytes: 11.
                int headerSize = CodedOutputStream.computeUInt32SizeNoTag(tag >>> 3) + typeIdTagSize + (groupTagSize + groupTagSize);
                int payloadTagSize = CodedOutputStream.computeUInt32SizeNoTag(24);
                size += CodedOutputStream.computeUInt32SizeNoTag(valueSize) + valueSize + payloadTagSize + headerSize;
            }
            // Cached on the field set, so later calls skip the loop; a change to the entries needs
            // it reset to -1 to be counted again.
            unknownFields.memoizedSize = size;
        }
        return size;
    }

    @Override
    public int computeHash(Object message) {
        // Hash and equality both consider only unknown fields, which keeps them consistent with
        // each other.
        return ((BaseProtoMessage) message).unknownFields.hashCode();
    }

    @Override
    public boolean isEqual(Object message, Object other) {
        UnknownFieldSet unknownFields = ((BaseProtoMessage) message).unknownFields;
        if (!unknownFields.equals(((BaseProtoMessage) other).unknownFields)) {return false;}
        return true;
    }

    @Override
    public void makeImmutable(Object message) {
        FieldAccessHelper.makeImmutable(message);
        ProtoRuntime.checkExtendable(message);
        throw null;
    }

    @Override
    public void parseFrom(Object message, byte[] data, int position, int limit, LazyValue2 registry) {
        BaseProtoMessage protoMessage = (BaseProtoMessage) message;
        // The shared EMPTY set is swapped for a fresh instance before parsing writes to it, so
        // other messages holding EMPTY are unaffected.
        if (protoMessage.unknownFields == UnknownFieldSet.EMPTY) {protoMessage.unknownFields = UnknownFieldSet.newInstance();}
        ProtoRuntime.checkExtendable(message);
        throw null;
    }

    @Override
    public boolean isInitialized(Object message) {
        ProtoRuntime.checkExtendable(message);
        throw null;
    }

    @Override
    public final void mergeFrom(Object message, ProtoWriter2 writer) {
        ProtoRuntime.checkExtendable(message);
        throw null;
    }

    @Override
    public void copyFields(Object message, Object other) {
        SchemaUtils.mergeUnknownFields(unknownFieldSchema, message, other);
    }
}
