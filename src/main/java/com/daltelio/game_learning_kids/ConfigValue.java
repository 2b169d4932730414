package com.daltelio.game_learning_kids;

/**
 * One value of a config source, as it was read.
 */
public final class ConfigValue {
    public final Object value;

    public ConfigValue(Object value) {
        this.value = value;
    }
}
