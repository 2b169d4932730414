/*
 * Schema operations over a GeneratedMessageBase's unknown-field store: hash, equality and encoded
 * size all come from that store alone. sizeOf walks the store's parallel tags and values arrays,
 * adds the bytes each entry takes when written as a group, and caches the sum in the store's
 * memoizedSize. Merging is delegated to MergeHelper, and parsing first swaps the shared empty
 * store for a mutable one.
 */
package com.daltelio.game_learning_kids;

import java.util.logging.Logger;

public final class MessageSchema3 implements MessageSchema2 {
    public final EmptyHolder2 extensionSchema;
    public final Schema defaultInstance;
    public final MessageFieldHelper unknownFieldSchema;

    public MessageSchema3(MessageFieldHelper messageFieldHelper, EmptyHolder2 extensionSchema, Schema defaultInstance) {
        this.unknownFieldSchema = messageFieldHelper;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public int hashCodeOf(Object obj) {
        // getClass() only forces a NullPointerException when the helper is null; the hash depends
        // on the unknown fields and nothing else.
        this.unknownFieldSchema.getClass();
        return ((GeneratedMessageBase) obj).unknownFields.hashCode();
    }

    @Override
    public boolean equalsOf(Object message, Object other) {
        MessageFieldHelper fieldHelper = this.unknownFieldSchema;
        fieldHelper.getClass();
        UnknownFieldStore unknownFields = ((GeneratedMessageBase) message).unknownFields;
        fieldHelper.getClass();
        // Equality likewise compares only the two unknown-field stores.
        if (!unknownFields.equals(((GeneratedMessageBase) other).unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int sizeOf(Object obj) {
        this.unknownFieldSchema.getClass();
        UnknownFieldStore unknownFields = ((GeneratedMessageBase) obj).unknownFields;
        // A memoizedSize of -1 means not yet computed; the total is stored back so later calls
        // return it without walking the entries.
        int size = unknownFields.memoizedSize;
        if (size == -1) {
            size = 0;
            for (int index = 0; index < unknownFields.count; index++) {
                // A tag keeps the field number above its three low wire-type bits, so tag 40 gives
                // field 5.
                int fieldNumber = unknownFields.tags[index] >>> 3;
                ByteData value = (ByteData) unknownFields.values[index];
                Logger logger = CodedOutput.LOGGER;
                // For one entry with field 5 and a 3-byte value, every varint here fits in one
                // byte, so payloadSize is 1 + 3 = 4 and the entry adds 1 + 4 + (1 + 1 + (1 + 1)) =
                // 9.
                int valueSize = value.size();
                int payloadSize = CodedOutput.varintSize(valueSize) + valueSize;
                int typeIdTagSize = CodedOutput.varintSize(16);
                int typeIdSize = CodedOutput.varintSize(fieldNumber);
                int groupTagSize = CodedOutput.varintSize(8);
                // each entry is written as a group: start/end tags, the type id and the length-delimited payload
                size += CodedOutput.varintSize(24) + payloadSize + (typeIdTagSize + typeIdSize + (groupTagSize + groupTagSize));
            }
            unknownFields.memoizedSize = size;
        }
        return size;
    }

    @Override
    public GeneratedMessageBase getDefaultInstance() {
        Schema instance = this.defaultInstance;
        if (instance instanceof GeneratedMessageBase) {
            return (GeneratedMessageBase) ((GeneratedMessageBase) instance).build(4);
        }
        return ((ProtoHolder) ((GeneratedMessageBase) instance).build(5)).newInstance();
    }

    @Override
    public void mergeFrom(Object message, Object other) {
        // The unknown-field helper is passed along so MergeHelper can combine the two messages'
        // stores.
        MergeHelper.merge(this.unknownFieldSchema, message, other);
    }

    @Override
    public void parseInto(Object obj, byte[] data, int position, int limit, LazyValue2 lazyValue2) {
        GeneratedMessageBase message = (GeneratedMessageBase) obj;
        // EMPTY is a single static store, so it is replaced by a new mutable one before parsing
        // rather than written into, since other messages may hold the same instance.
        if (message.unknownFields == UnknownFieldStore.EMPTY) {
            message.unknownFields = UnknownFieldStore.newMutable();
        }
        EmptyHolderKt.getEMPTY(obj);
        throw null;
    }

    @Override
    public void writeTo(Object obj, CodedWriter codedWriter) {
        this.extensionSchema.getClass();
        EmptyHolderKt.getEMPTY(obj);
        throw null;
    }

    @Override
    public void makeImmutable(Object obj) {
        this.unknownFieldSchema.getClass();
        MessageFieldHelper.makeImmutable(obj);
        this.extensionSchema.getClass();
        EmptyHolderKt.getEMPTY(obj);
        throw null;
    }

    @Override
    public boolean isInitialized(Object obj) {
        this.extensionSchema.getClass();
        EmptyHolderKt.getEMPTY(obj);
        throw null;
    }
}
