package com.daltelio.game_learning_kids;

/**
 * The storage of the builder collections: keys and values in parallel slots, in insertion order.
 * A removed slot stays in place with a negative state until the map is cleared; length counts
 * every slot used, size only the live ones. build() makes the map read-only.
 */
public final class BackingMap {
    public Object[] keysArray;
    public Object[] valuesArray;
    /** 0 for a live slot, -1 for a removed one. */
    public int[] states;
    public int length;
    public int size;
    public boolean readOnly;

    public BackingMap() {
        this.keysArray = new Object[8];
        this.states = new int[8];
    }

    public final void checkIsMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final void checkMutable() {
        checkIsMutable();
    }

    public final BackingMap build() {
        checkIsMutable();
        this.readOnly = true;
        return this;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    /** The slot of the key, or -1 when it is not in the map. */
    public final int indexOf(Object key) {
        for (int i = 0; i < this.length; i++) {
            if (this.states[i] >= 0 && Analytics.areEqual(this.keysArray[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    public final boolean containsValue(Object value) {
        if (this.valuesArray == null) {
            return false;
        }
        for (int i = 0; i < this.length; i++) {
            if (this.states[i] >= 0 && Analytics.areEqual(this.valuesArray[i], value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the key in a new slot and returns that slot; a key already there is left as it is and
     * gives -(slot + 1).
     */
    public final int insertKey(Object key) {
        checkIsMutable();
        int existing = indexOf(key);
        if (existing >= 0) {
            return -(existing + 1);
        }
        if (this.length == this.keysArray.length) {
            int capacity = this.keysArray.length * 2;
            this.keysArray = java.util.Arrays.copyOf(this.keysArray, capacity);
            this.states = java.util.Arrays.copyOf(this.states, capacity);
            if (this.valuesArray != null) {
                this.valuesArray = java.util.Arrays.copyOf(this.valuesArray, capacity);
            }
        }
        int slot = this.length++;
        this.keysArray[slot] = key;
        this.states[slot] = 0;
        this.size++;
        return slot;
    }

    public final void removeAt(int index) {
        checkIsMutable();
        this.keysArray[index] = null;
        if (this.valuesArray != null) {
            this.valuesArray[index] = null;
        }
        this.states[index] = -1;
        this.size--;
    }

    public final void clear() {
        checkIsMutable();
        java.util.Arrays.fill(this.keysArray, 0, this.length, null);
        if (this.valuesArray != null) {
            java.util.Arrays.fill(this.valuesArray, 0, this.length, null);
        }
        java.util.Arrays.fill(this.states, 0, this.length, 0);
        this.length = 0;
        this.size = 0;
    }
}
