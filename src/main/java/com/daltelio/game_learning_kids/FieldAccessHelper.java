/*
 * Static helpers that cast a message to BaseProtoMessage to read, size, write or freeze its
 * unknownFields; any other argument type throws ClassCastException.
 */
package com.daltelio.game_learning_kids;

public final class FieldAccessHelper {
    public static void resetFlag(Object field) {
        ((BaseProtoMessage) field).unknownFields.mutable = false;
    }

    /**
     * Same effect as resetFlag.
     */
    public static void makeImmutable(Object field) {
        resetFlag(field);
    }

    public static int getCount(UnknownFieldSet fields) {
        return fields.getSerializedSize();
    }

    public static UnknownFieldSet getState(Object field) {
        return ((BaseProtoMessage) field).unknownFields;
    }

    public static void applyTo(UnknownFieldSet fields, ProtoWriter2 serializer) {
        fields.writeTo(serializer);
    }
}
