package com.daltelio.game_learning_kids;

/**
 * Wraps one object (an activity, a callback or nothing) for a call to the measurement service.
 */
public final class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    public static Object unwrap(WrappedObject wrapped) {
        return wrapped == null ? null : wrapped.value;
    }
}
