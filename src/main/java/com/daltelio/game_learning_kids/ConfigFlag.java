package com.daltelio.game_learning_kids;

/**
 * One flag of a phenotype query: its key, its type (0 long, 1 boolean, 2 double, 3 string) and the
 * default value. No phenotype service runs with the app, so every flag reads as its default.
 */
public class ConfigFlag<T> extends Flag<T> {
    public final UriQuery query;
    public final int type;

    public ConfigFlag(UriQuery query, String key, Object defaultValue, int type) {
        super(key, (T) defaultValue);
        this.query = query;
        this.type = type;
    }

    @Override
    public T get() {
        return this.defaultValue;
    }
}
