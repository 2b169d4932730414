package com.daltelio.game_learning_kids;

import java.util.HashMap;

/**
 * The settings of one load: each option maps to its value, or gives its default when unset.
 */
public class LoadOptions {
    public final HashMap values = new HashMap();

    public final LoadOptions set(LoadOption option, Object value) {
        values.put(option, value);
        return this;
    }

    public final Object get(LoadOption option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof LoadOptions && values.equals(((LoadOptions) o).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }
}
