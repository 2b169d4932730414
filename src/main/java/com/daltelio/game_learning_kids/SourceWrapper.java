/*
 * Returns the same object, set once in the constructor, from every getValue call.
 */
package com.daltelio.game_learning_kids;

/**
 * Supplies one fixed value.
 */
public final class SourceWrapper implements Supplier {
    public final Object value;

    public SourceWrapper(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
