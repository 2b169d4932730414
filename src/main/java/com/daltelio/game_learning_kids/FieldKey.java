/*
 * A value key for encoded fields: two keys with the same name are equal and hash alike, so they
 * can serve as map keys.
 */
package com.daltelio.game_learning_kids;

/**
 * Names a field of an encoded object.
 */
public final class FieldKey {
    public final String name;

    public FieldKey(String name) {
        this.name = name;
    }

    public static FieldKey of(String name) {
        return new FieldKey(name);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        return o instanceof FieldKey && this.name.equals(((FieldKey) o).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return "FieldKey{name=" + this.name + "}";
    }
}
