package com.daltelio.game_learning_kids;

/**
 * A named configuration value with the default it falls back to. The readers name the one read
 * get, getValue, read, readValue, value, currentValue or getCurrentValue; all give {@link #get()}.
 */
public abstract class Flag<T> {
    public final String name;
    public final T defaultValue;

    public Flag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public abstract T get();

    public final T getValue() {
        return get();
    }

    public final T read() {
        return get();
    }

    public final T readValue() {
        return get();
    }

    public final T value() {
        return get();
    }

    public final T currentValue() {
        return get();
    }

    public final T getCurrentValue() {
        return get();
    }

    public final T getAsBoolean() {
        return get();
    }
}
