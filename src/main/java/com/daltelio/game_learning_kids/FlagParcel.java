package com.daltelio.game_learning_kids;

/**
 * A user property as the service stores it: its name and value (null when it is removed).
 */
public final class FlagParcel {
    public final String name;
    public final Object value;

    public FlagParcel(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }
}
