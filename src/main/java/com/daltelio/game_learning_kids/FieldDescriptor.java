package com.daltelio.game_learning_kids;

/**
 * The name under which an encoder writes one field.
 */
public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
