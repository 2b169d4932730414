package com.daltelio.game_learning_kids;

/**
 * Field access by Unsafe offset for ListFieldMerger; see UnsafeAccess.
 */
public final class UnsafeFieldAccess {
    private UnsafeFieldAccess() {
    }

    public static Object getObject(long offset, Object target) {
        return UnsafeAccess.getObject(offset, target);
    }

    public static void putObject(Object target, long offset, Object value) {
        UnsafeAccess.putObject(target, offset, value);
    }
}
