/*
 * Static helpers that cast an object to Message2 to reach its unknownFields, then freeze, measure
 * or write that set. Passing any other type throws ClassCastException.
 */
package com.daltelio.game_learning_kids;

public final class MessageFieldHelper {
    public static void clearFlag(Object obj) {
        UnknownFieldSetLite unknownFieldSetLiteImpl = ((Message2) obj).unknownFields;
        // Only clears the mutable flag when it is set; the result is false either way.
        if (unknownFieldSetLiteImpl.mutable) {
            unknownFieldSetLiteImpl.mutable = false;
        }
    }

    public static void makeImmutable(Object obj) {
        clearFlag(obj);
    }

    public static int sizeOf(UnknownFieldSetLite unknownFieldSetLiteImpl) {
        return unknownFieldSetLiteImpl.computeSerializedSize();
    }

    public static UnknownFieldSetLite getFieldSet(Object obj) {
        return ((Message2) obj).unknownFields;
    }

    public static void addEntry(UnknownFieldSetLite unknownFieldSetLiteImpl, CodedWriter writer) {
        unknownFieldSetLiteImpl.writeTo(writer);
    }
}
