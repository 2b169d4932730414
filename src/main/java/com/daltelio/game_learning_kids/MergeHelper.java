/*
 * Folds the unknown-field store of other into message's.
 */
package com.daltelio.game_learning_kids;

/**
 * Merges the unknown fields of one GeneratedMessageBase into another's.
 */
public final class MergeHelper {
    private MergeHelper() {
    }

    public static void merge(MessageFieldHelper helper, Object message, Object other) {
        // Throws NullPointerException when helper is null.
        helper.getClass();
        GeneratedMessageBase target = (GeneratedMessageBase) message;
        // Both arguments must be GeneratedMessageBase, or the casts throw.
        target.unknownFields = UnknownFieldStore.merge(target.unknownFields, ((GeneratedMessageBase) other).unknownFields);
    }
}
