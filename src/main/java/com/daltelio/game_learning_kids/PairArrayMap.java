package com.daltelio.game_learning_kids;

import java.util.Arrays;

/**
 * A small map kept in one array: the key of entry i at array[2i], its value at array[2i + 1],
 * entries in the order they were added. Lookups compare with equals (null keys allowed).
 */
public final class PairArrayMap {
    public Object[] array;
    public int size;

    public PairArrayMap() {
        this(0);
    }

    public PairArrayMap(int capacity) {
        this.array = new Object[Math.max(capacity, 0) * 2];
    }

    public final int indexOfKey(Object key) {
        for (int i = 0; i < this.size; i++) {
            Object candidate = this.array[i << 1];
            if (key == null ? candidate == null : key.equals(candidate)) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOfValue(Object value) {
        for (int i = 0; i < this.size; i++) {
            Object candidate = this.array[(i << 1) + 1];
            if (value == null ? candidate == null : value.equals(candidate)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public final Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? this.array[(index << 1) + 1] : null;
    }

    public final Object keyAt(int index) {
        return this.array[index << 1];
    }

    public final Object valueAt(int index) {
        return this.array[(index << 1) + 1];
    }

    /** Sets the value of key, adding the entry when it is new; returns the old value. */
    public final Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return setValueAt(index, value);
        }
        if ((this.size << 1) == this.array.length) {
            this.array = Arrays.copyOf(this.array, Math.max(8, this.array.length * 2));
        }
        this.array[this.size << 1] = key;
        this.array[(this.size << 1) + 1] = value;
        this.size++;
        return null;
    }

    public final Object setValueAt(int index, Object value) {
        int slot = (index << 1) + 1;
        Object old = this.array[slot];
        this.array[slot] = value;
        return old;
    }

    /** Removes entry index and moves the later entries down; returns its value. */
    public final Object removeAt(int index) {
        Object old = this.array[(index << 1) + 1];
        int moved = (this.size - index - 1) << 1;
        System.arraycopy(this.array, (index + 1) << 1, this.array, index << 1, moved);
        this.size--;
        this.array[this.size << 1] = null;
        this.array[(this.size << 1) + 1] = null;
        return old;
    }

    public final Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public final void clear() {
        Arrays.fill(this.array, 0, this.size << 1, null);
        this.size = 0;
    }

    public final int size() {
        return this.size;
    }
}
