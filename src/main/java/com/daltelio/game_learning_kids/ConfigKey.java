package com.daltelio.game_learning_kids;

/**
 * A measurement setting: its name, its default and the flag reader that supplies its current
 * value. get(override) prefers a non-null override, then the reader's value, then the default.
 */
public final class ConfigKey extends Flag<Object> {
    public final Supplier source;

    public ConfigKey(String name, Object defaultValue, Supplier source) {
        super(name, defaultValue);
        this.source = source;
    }

    @Override
    public final Object get() {
        return get(null);
    }

    public final Object get(Object override) {
        if (override != null) {
            return override;
        }
        if (this.source != null) {
            try {
                Object value = this.source.getValue();
                if (value != null) {
                    return value;
                }
            } catch (IllegalStateException e) {
                // A reader that is not ready yet leaves the default in place.
            }
        }
        return this.defaultValue;
    }
}
