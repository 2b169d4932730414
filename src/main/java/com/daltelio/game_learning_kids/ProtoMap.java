/*
 * A map that keeps insertion order and refuses null keys and values. Once isMutable is false, put,
 * putAll, remove and clear throw UnsupportedOperationException before doing anything else.
 */
package com.daltelio.game_learning_kids;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map field's value: a map that can be frozen, after which every change throws.
 */
public final class ProtoMap extends LinkedHashMap {
    public static final ProtoMap EMPTY = new ProtoMap();

    static {
        // Frozen at class load; mutableCopy still works on it because copying only reads.
        EMPTY.isMutable = false;
    }

    public boolean isMutable = true;

    public ProtoMap() {
    }

    public ProtoMap(Map map) {
        super(map);
    }

    public void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public ProtoMap mutableCopy() {
        // Either branch returns a new map with isMutable true, sharing key and value objects with
        // this one.
        return isEmpty() ? new ProtoMap() : new ProtoMap(this);
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        return super.put(key, value);
    }

    @Override
    public void putAll(Map map) {
        ensureMutable();
        // Every entry is checked before any is added, so a null anywhere leaves this map
        // unchanged.
        for (Object key : map.keySet()) {
            if (key == null || map.get(key) == null) {
                throw new NullPointerException();
            }
        }
        super.putAll(map);
    }

    @Override
    public Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
