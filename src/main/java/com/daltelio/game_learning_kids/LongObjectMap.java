/*
 * Maps long keys to objects in two parallel arrays, with keys kept in ascending order in the first
 * size slots and found by binary search. An entry whose value is the DELETED sentinel counts as
 * absent. When garbage is set, compact squeezes such entries out before size, valueAt, toString or
 * growth read the arrays. append is a fast path for a key above all others and otherwise falls
 * back to put.
 */
package com.daltelio.game_learning_kids;

public final class LongObjectMap implements Cloneable {
    /**
     * Sentinel that marks a removed slot. get treats it as missing, and put can reuse its slot.
     */
    public static final Object DELETED = new Object();
    /**
     * True while values may hold DELETED entries. compact and clear reset it.
     */
    public boolean garbage;
    /**
     * Ascending within the first size slots, which binarySearchLongs relies on. Slots past size
     * are spare.
     */
    public long[] keys;
    public int size;
    public Object[] values;

    public LongObjectMap() {
        this(10);
    }

    public LongObjectMap(int initialCapacity) {
        this.garbage = false;
        if (initialCapacity != 0) {
            // Rounds the capacity up to an ideal allocation size
            int idealBytes = initialCapacity * 8;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (idealBytes <= candidate) {
                    idealBytes = candidate;
                    break;
                }
            }
            int idealCapacity = idealBytes / 8;
            keys = new long[idealCapacity];
            values = new Object[idealCapacity];
        } else {
            // A zero capacity shares the empty arrays; the first insert grows them.
            keys = SparseArrayUtils.emptyLongs;
            values = SparseArrayUtils.emptyObjects;
        }
    }

    public final void append(long key, Long value) {
        int index = this.size;
        // The new key sorts after every stored key, so it can go at the end without a search. An
        // equal or smaller key goes through put, which replaces or inserts in order.
        if (index == 0 || key > this.keys[index - 1]) {
            // Compacting first may free enough slots to avoid growing.
            if (this.garbage && this.size >= this.keys.length) {
                compact();
            }
            int index2 = this.size;
            if (index2 >= this.keys.length) {
                // Uses the same rounding as the constructor. A full 14-slot map needs 120 bytes,
                // rounds to 244, and grows to 30 slots.
                int newBytes = (index2 + 1) * 8;
                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (newBytes <= candidate) {
                        newBytes = candidate;
                        break;
                    }
                }
                int newSize = newBytes / 8;
                long[] newKeys = new long[newSize];
                Object[] newValues = new Object[newSize];
                System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, newValues, 0, this.values.length);
                this.keys = newKeys;
                this.values = newValues;
            }
            this.keys[index2] = key;
            this.values[index2] = value;
            this.size = index2 + 1;
            return;
        }
        put(key, value);
    }

    public final void clear() {
        int size = this.size;
        Object[] valueArray = this.values;
        for (int i = 0; i < size; i++) {
            // Values are nulled so they can be garbage-collected. Keys are left in place because
            // size 0 hides them.
            valueArray[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    @Override // java.lang.Object
    public final LongObjectMap clone() {
        try {
            LongObjectMap longObjectMap = (LongObjectMap) super.clone();
            // The arrays are copied so the clone and the original can change independently. The
            // stored value objects themselves are shared.
            longObjectMap.keys = (long[]) this.keys.clone();
            longObjectMap.values = (Object[]) this.values.clone();
            return longObjectMap;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this cannot happen.
            throw new AssertionError(e);
        }
    }

    public final void compact() {
        int size = this.size;
        long[] keyArray = this.keys;
        Object[] valueArray = this.values;
        int newSize = 0;
        // Slides live entries left in their original order. For values [a, DELETED, b] with size
        // 3, the result is [a, b, null] with size 2.
        for (int i = 0; i < size; i++) {
            Object value = valueArray[i];
            if (value != DELETED) {
                if (i != newSize) {
                    keyArray[newSize] = keyArray[i];
                    valueArray[newSize] = value;
                    valueArray[i] = null;
                }
                newSize++;
            }
        }
        this.garbage = false;
        this.size = newSize;
    }

    public final Object get(long j, Long l) {
        int index = SparseArrayUtils.binarySearchLongs(this.keys, this.size, j);
        if (index >= 0) {
            Object obj = this.values[index];
            if (obj != DELETED) {
                return obj;
            }
        }
        // Returns the caller's default both when the key is absent and when its slot holds
        // DELETED.
        return l;
    }

    public final int size() {
        if (this.garbage) {
            compact();
        }
        return this.size;
    }

    /**
     * i is a position from 0 to size()-1 after compaction, not a key.
     */
    public final Object valueAt(int i) {
        if (this.garbage) {
            compact();
        }
        return this.values[i];
    }

    public final void put(long j, Object obj) {

        int index = SparseArrayUtils.binarySearchLongs(this.keys, this.size, j);
        if (index >= 0) {
            this.values[index] = obj;
            return;
        }
        // A missing key yields the bitwise complement of its insertion point; ~ recovers that
        // point.
        int i = ~index;
        // A DELETED slot at the insertion point can take the key directly. The key lies between
        // its neighbours, so the order still holds and nothing shifts.
        if (i < this.size && this.values[i] == DELETED) {
            this.keys[i] = j;
            this.values[i] = obj;
            return;
        }
        if (this.garbage && this.size >= this.keys.length) {
            compact();
            // Compaction moves entries, so the insertion point is searched again.
            i = ~SparseArrayUtils.binarySearchLongs(this.keys, this.size, j);
        }
        if (this.size >= this.keys.length) {
            int newBytes = (this.size + 1) * 8;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (newBytes <= candidate) {
                    newBytes = candidate;
                    break;
                }
            }
            int newSize = newBytes / 8;
            long[] newKeys = new long[newSize];
            Object[] newValues = new Object[newSize];
            System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, newValues, 0, this.values.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        if (this.size - i != 0) {
            // Shifts the tail right by one to open slot i.
            System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
            System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
        }
        this.keys[i] = j;
        this.values[i] = obj;
        this.size++;
    }

    @Override // java.lang.Object
    public final String toString() {
        // size() compacts first, so the loop below reads a compact array.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            if (this.garbage) {
                compact();
            }
            sb.append(this.keys[i]);
            sb.append('=');
            Object valueAt = valueAt(i);
            // Prints a placeholder when the map holds itself as a value, which avoids endless
            // recursion.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
