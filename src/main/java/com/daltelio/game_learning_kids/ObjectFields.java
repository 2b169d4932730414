package com.daltelio.game_learning_kids;

/**
 * Field access by Unsafe offset for ListFieldMerger2; see UnsafeAccess.
 */
public final class ObjectFields {
    private ObjectFields() {
    }

    public static Object getObject(long offset, Object target) {
        return UnsafeAccess.getObject(offset, target);
    }

    public static void putObject(Object target, long offset, Object value) {
        UnsafeAccess.putObject(target, offset, value);
    }
}
