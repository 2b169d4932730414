/*
 * A LinkedHashMap that can be locked: after freeze(), the clear, put, putAll and remove overrides
 * throw UnsupportedOperationException, while reads keep working and insertion order is kept.
 * Inserts through put and putAll refuse null keys and null values. equals and hashCode compare
 * byte-array values by content rather than by identity, so two maps holding different arrays with
 * the same bytes are equal. A single frozen EMPTY instance is built once when the class loads and
 * is shared by all callers of getEmpty().
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FreezableMap
extends LinkedHashMap {
    /**
     * Shared empty instance, frozen in the static block so any write through the overrides throws.
     */
    public static final FreezableMap EMPTY;
    public boolean mutable = true;

    static {
        EMPTY = new FreezableMap();
        EMPTY.freeze();
    }

    public FreezableMap() {
    }

    public FreezableMap(Map map) {
        super(map);
    }

    public static FreezableMap getEmpty() {
        return EMPTY;
    }

    /**
     * Returns a fresh, mutable map even when this one is frozen; the LinkedHashMap copy
     * constructor copies entry references shallowly and keeps their order.
     */
    public final FreezableMap copy() {
        if (this.isEmpty()) {
            return new FreezableMap();
        }
        return new FreezableMap((Map)this);
    }

    public final void freeze() {
        this.mutable = false;
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    /**
     * Called first by every mutating override, so a frozen map throws before the underlying map is
     * touched; while mutable it returns quietly.
     */
    public final void checkMutable() {
        if (this.mutable) return;
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map hands out the immutable empty set instead of its own view.
        if (!this.isEmpty()) return super.entrySet();
        return Collections.emptySet();
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl = object instanceof Map;
        boolean bl2 = false;
        if (!bl) return bl2;
        Map map = (Map)object;
        if (this == map) {
            return true;
        }
        // Equal sizes plus every entry here being found, with an equal value, in the other map
        // proves the two maps equal.
        if (this.size() != map.size()) return bl2;
        Iterator iterator = this.entrySet().iterator();
        do {
            if (!iterator.hasNext()) return true;
            Map.Entry entry = (Map.Entry)iterator.next();
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object k1 = map.get(entry.getKey());
            Object k2 = entry.getValue();
            // Arrays use Arrays.equals because array equals is identity; two distinct {1, 2}
            // arrays therefore count as equal here.
            if (k2 instanceof byte[] && k1 instanceof byte[]) {
                if (Arrays.equals((byte[])k2, (byte[])k1)) continue;
                return false;
            }
            if (k2.equals(k1)) continue;
            return false;
        } while (true);
    }

    @Override
    public final int hashCode() {
        Iterator iterator = this.entrySet().iterator();
        int n = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object k = entry.getKey();
            Object v = entry.getValue();
            int n2 = k instanceof byte[] ? hashBytes((byte[])k) : k.hashCode();
            int n3 = v instanceof byte[] ? hashBytes((byte[])v) : v.hashCode();
            // Each entry adds key-hash XOR value-hash, and addition ignores order, so iteration
            // order does not change the result.
            n += n2 ^ n3;
        }
        return n;
    }

    // Content hash of a byte array, seeded with its length; a zero result becomes 1.
    private static int hashBytes(byte[] bytes) {
        // E.g. {1, 2}: h starts at 2, then 2*31+1 = 63, then 63*31+2 = 1955.
        int h = bytes.length;
        for (int i = 0; i < bytes.length; i++) {
            h = h * 31 + bytes[i];
        }
        if (h == 0) {
            h = 1;
        }
        return h;
    }

    @Override
    public final Object put(Object object, Object object2) {
        this.checkMutable();
        // null keys and values are rejected
        Objects.requireNonNull(object);
        Objects.requireNonNull(object2);
        return super.put(object, object2);
    }

    @Override
    public final void putAll(Map map) {
        this.checkMutable();
        // All entries are checked before super.putAll, so one null key or value rejects the whole
        // batch and nothing is added.
        for (Object object : map.keySet()) {
            Objects.requireNonNull(object);
            Objects.requireNonNull(map.get(object));
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object object) {
        this.checkMutable();
        return super.remove(object);
    }

}
