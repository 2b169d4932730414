package com.daltelio.game_learning_kids;

import java.util.HashMap;

/**
 * The values a screen keeps across configuration changes, by key; clear drops them all when the
 * screen finishes for good.
 */
public final class Preferences {
    public final HashMap values = new HashMap();

    public final synchronized Object get(String key) {
        return values.get(key);
    }

    public final synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public final synchronized void clear() {
        values.clear();
    }
}
