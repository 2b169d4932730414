/*
 * Lazily created process-wide holder for a ConfigData value, next to a fixed DEFAULT_CONFIG;
 * config stays null until some caller assigns it.
 */
package com.daltelio.game_learning_kids;

public final class ConfigHolder {
    public static final ConfigData DEFAULT_CONFIG = new ConfigData(0, false, false, 0, 0);
    public static ConfigHolder instance;
    public ConfigData config;

    public static synchronized ConfigHolder getInstance() {
        ConfigHolder configHolder;
        // The method is already synchronized on the class, so this block takes the same lock
        // again. The first caller creates the instance and later callers get that one.
        synchronized (ConfigHolder.class) {
            if (instance == null) {
                instance = new ConfigHolder();
            }
            configHolder = instance;
        }
        return configHolder;
    }
}
