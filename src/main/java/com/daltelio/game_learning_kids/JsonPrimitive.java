/*
 * Wraps a single boolean, number or string; equality and hash both come from the wrapped value.
 */
package com.daltelio.game_learning_kids;

/**
 * A JSON string, number or boolean in a tree.
 */
public final class JsonPrimitive extends BaseNoArgType {
    public final Object value;

    public JsonPrimitive(Boolean value) {
        this.value = value;
    }

    public JsonPrimitive(Number value) {
        this.value = value;
    }

    public JsonPrimitive(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        // Uses the value's own equals, so Integer 1 and Long 1 differ, as do the number 1 and the
        // string "1".
        return obj instanceof JsonPrimitive && this.value.equals(((JsonPrimitive) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
