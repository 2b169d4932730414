package com.daltelio.game_learning_kids;

/**
 * The remote config values the scripts and the config callables read: the values of each
 * namespace (namespace to a key-value map), and the active and default values.
 */
public final class ConfigSource {
    public final IntListMap map = new IntListMap();
    public Object primaryValue;
    public Object secondaryValue;

    public ConfigSource(Object primaryValue, Object secondaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
