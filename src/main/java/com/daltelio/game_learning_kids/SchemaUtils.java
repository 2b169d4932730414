/*
 * Appends another BaseProtoMessage's unknown fields after the target's own by building a new set
 * from both, so neither original set is changed.
 */
package com.daltelio.game_learning_kids;

/**
 * Merges the unknown fields of one BaseProtoMessage into another's.
 */
public final class SchemaUtils {
    private SchemaUtils() {
    }

    public static void mergeUnknownFields(FieldAccessHelper helper, Object message, Object other) {
        helper.getClass();
        BaseProtoMessage target = (BaseProtoMessage) message;
        UnknownFieldSet theirs = ((BaseProtoMessage) other).unknownFields;
        // With nothing to add, the target keeps its own set.
        if (theirs.count == 0) {
            return;
        }
        UnknownFieldSet merged = UnknownFieldSet.newInstance();
        merged.appendAll(target.unknownFields);
        merged.appendAll(theirs);
        target.unknownFields = merged;
    }
}
