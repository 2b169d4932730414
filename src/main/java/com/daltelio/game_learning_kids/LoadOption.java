package com.daltelio.game_learning_kids;

/**
 * A named load setting with a default value; options are equal when their keys are.
 */
public final class LoadOption {
    public final Object defaultValue;
    public final String key;

    public LoadOption(Object defaultValue, String key) {
        this.defaultValue = defaultValue;
        this.key = key;
    }

    public static LoadOption of(Object defaultValue, String key) {
        return new LoadOption(defaultValue, key);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof LoadOption && key.equals(((LoadOption) o).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + key + "'}";
    }
}
