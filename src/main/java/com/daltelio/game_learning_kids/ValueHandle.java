package com.daltelio.game_learning_kids;

/** Holds one value for a component. */
public final class ValueHandle {
    public final Object value;

    public ValueHandle(Object value) {
        this.value = value;
    }
}
