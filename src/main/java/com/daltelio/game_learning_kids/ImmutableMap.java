/*
 * Fixes a map's contents for good: the lookup and the three views come from a subclass, and
 * everything else here is built on them, with membership, equality, hashing and printing read
 * through entrySet() or values(). Each view is created by its create method on first request and
 * kept in a transient field, which Java serialization skips.
 */
package com.daltelio.game_learning_kids;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map that never changes once built: put, remove and clear throw
 * UnsupportedOperationException. Subclasses supply the lookup and the three views, which are made
 * once and kept.
 */
public abstract class ImmutableMap implements Map {
    public transient Set cachedEntrySet;
    public transient Set cachedKeySet;
    public transient Collection cachedValues;

    public abstract Set createEntrySet();

    public abstract Set createKeySet();

    public abstract Collection createValues();

    @Override
    public Set entrySet() {
        Set set = this.cachedEntrySet;
        // Only a null field triggers createEntrySet, so a subclass's create methods run on first
        // use and later calls return the same object.
        if (set == null) {
            set = createEntrySet();
            this.cachedEntrySet = set;
        }
        return set;
    }

    @Override
    public Set keySet() {
        Set set = this.cachedKeySet;
        if (set == null) {
            set = createKeySet();
            this.cachedKeySet = set;
        }
        return set;
    }

    @Override
    public Collection values() {
        Collection values = this.cachedValues;
        if (values == null) {
            values = createValues();
            this.cachedValues = values;
        }
        return values;
    }

    @Override
    public boolean containsKey(Object key) {
        // A key counts as present only when get gives a non-null value.
        return get(key) != null;
    }

    @Override
    public boolean containsValue(Object value) {
        // Goes through values(), so the first call also builds and caches that view.
        return values().contains(value);
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        // Comparing entry sets lets any Map with equal entries match, whatever its class.
        return object == this || (object instanceof Map && entrySet().equals(((Map) object).entrySet()));
    }

    @Override
    public int hashCode() {
        return entrySet().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Object item : entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (!first) {
                sb.append(", ");
            }
            first = false;
            // Pairs come in entrySet order, as in {a=1, b=2}; keys and values are appended as
            // objects, so a null shows as the text null.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.append('}').toString();
    }
}
