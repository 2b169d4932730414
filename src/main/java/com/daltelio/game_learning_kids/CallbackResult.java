/*
 * Holds a fixed key and value with public next and previous links, which the owning map sets.
 * CallbackResultPair follows those links to walk entries in insertion order.
 */
package com.daltelio.game_learning_kids;

import java.util.Map;

/**
 * One entry of an insertion-ordered map, linked to the entries added before and after it.
 */
public final class CallbackResult implements Map.Entry {
    public final Object key;
    public final Object value;
    public CallbackResult next;
    public CallbackResult previous;

    public CallbackResult(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        // Key and value are final, so writes through Map.Entry are refused.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }
}
