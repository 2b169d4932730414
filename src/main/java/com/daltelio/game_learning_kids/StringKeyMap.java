package com.daltelio.game_learning_kids;

import java.util.LinkedHashMap;

/**
 * A JSON object's members in the order they were read; names are never null.
 */
public final class StringKeyMap extends LinkedHashMap {
    @Override
    public Object put(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        return super.put((String) key, value);
    }
}
