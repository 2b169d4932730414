/*
 * Maps int keys to objects using two parallel arrays: keys are sorted ascending in the first size
 * slots, and each value sits at its key's index. put locates a key with
 * ViewUtils2.binarySearchInts and then overwrites it, reuses a DELETED slot, or shifts later
 * entries right. append is a fast path that writes at the end only when the key exceeds the last
 * one. get treats the DELETED marker as absent, and both growth paths round capacity to a (2^i -
 * 12) / 4 step.
 */
package com.daltelio.game_learning_kids;

public final class ObjectStack implements Cloneable {

    /**
     * Ascending keys. Only indexes below size hold entries, and the slots past it are spare
     * capacity.
     */
    public int[] keys;

    public Object[] values;

    /**
     * Counts occupied slots, including any whose value is DELETED.
     */
    public int size;
    /**
     * Marker value that get reports as missing and that put may overwrite in place.
     */
    public static final Object DELETED = new Object();

    public ObjectStack() {
        int initialSize = 4;
        int arr_size;

        // Picks the first 2^i - 12 that is not below 40. i=4 gives 4, i=5 gives 20 and i=6 gives
        // 52, so the arrays start with 52 / 4 = 13 slots.
        while (true) {
            arr_size = 40;
            if (initialSize >= 32) {
                break;
            }

            arr_size = (1 << initialSize) - 12;
            if (40 <= arr_size) {
                break;
            }

            ++initialSize;
        }

        initialSize = arr_size / 4;
        this.keys = new int[initialSize];
        this.values = new Object[initialSize];
    }

    public final void append(int key, Object value) {
        /* the current size */
        int pos = this.size;
        // A key not above the last one would break the ordering, so it goes through put instead.
        if (pos != 0 && key <= this.keys[pos - 1]) {
            this.put(key, value);
        } else {
            if (pos >= this.keys.length) {
                // Example: a full 13-slot map gives (13 + 1) * 4 = 56, which rounds up to 2^7 - 12
                // = 116 and becomes 116 / 4 = 29 slots.
                int increased_size = (pos + 1) * 4;

                /* find nearest size that is "power of 2 - 12" */
                for (int i = 4; i < 32; i++) {
                    int nicerSize = (1 << i) - 12;
                    if (increased_size <= nicerSize) {
                        increased_size = nicerSize;
                        break;
                    }
                }

                /*re-allocate memory */
                increased_size /= 4;
                int[] expandedKeys = new int[increased_size];
                Object[] expandedValues = new Object[increased_size];
                System.arraycopy(this.keys, 0, expandedKeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, expandedValues, 0, this.values.length);
                this.keys = expandedKeys;
                this.values = expandedValues;
            }

            this.keys[pos] = key;
            this.values[pos] = value;
            this.size = pos + 1;
        }
    }

    public final void put(int key, Object value) {
        int found = ViewUtils2.binarySearchInts(this.size, key, this.keys);
        if (found >= 0) {
            this.values[found] = value;
        } else {
            // A negative search result is read as the bitwise complement of the insertion point.
            int insertPos = ~found;
            // A DELETED slot at the insertion point can take the key without shifting, because the
            // new key is still smaller than the old key there and larger than the one before it.
            if (insertPos < this.size && this.values[insertPos] == DELETED) {
                this.keys[insertPos] = key;
                this.values[insertPos] = value;
            } else {
                if (this.size >= this.keys.length) {
                    int newSize = (this.size + 1) * 4;

                    int i;
                    for (i = 4; i < 32; ++i) {
                        int nicerSize = (1 << i) - 12;
                        if (newSize <= nicerSize) {
                            newSize = nicerSize;
                            break;
                        }
                    }

                    newSize /= 4;
                    int[] expandedKeys = new int[newSize];
                    Object[] expandedValues = new Object[newSize];
                    System.arraycopy(this.keys, 0, expandedKeys, 0, this.keys.length);
                    System.arraycopy(this.values, 0, expandedValues, 0, this.values.length);
                    this.keys = expandedKeys;
                    this.values = expandedValues;
                }
                // Shifts the tail one slot right to open insertPos. Nothing moves when the key
                // goes after the last entry.
                int moveCount = this.size - insertPos;
                if (moveCount != 0) {
                    System.arraycopy(this.keys, insertPos, this.keys, insertPos + 1, moveCount);
                    System.arraycopy(this.values, insertPos, this.values, insertPos + 1, this.size - insertPos);
                }
                this.keys[insertPos] = key;
                this.values[insertPos] = value;
                this.size++;
            }

        }
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        } else {
            StringBuilder buf = new StringBuilder(this.size * 28);
            buf.append('{');

            for (int i = 0; i < this.size; ++i) {
                if (i > 0) {
                    buf.append(", ");
                }

                buf.append(this.keys[i]);
                buf.append('=');
                Object value = this.values[i];
                // A map stored as its own value prints a placeholder instead of recursing without
                // end.
                if (value != this) {
                    buf.append(value);
                } else {
                    buf.append("(this Map)");
                }
            }

            buf.append('}');
            return buf.toString();
        }
    }

    @Override
    public final ObjectStack clone() {
        try {
            ObjectStack copy = (ObjectStack) super.clone();
            // The arrays are copied so the clone can change independently, but both maps share the
            // stored value objects.
            copy.keys = (int[]) this.keys.clone();
            copy.values = (Object[]) this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot occur in practice, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    public final Object get(int key, Integer defaultValue) {
        int index = ViewUtils2.binarySearchInts(this.size, key, this.keys);
        // Returns defaultValue both for absent keys and for slots holding DELETED.
        return index >= 0 && this.values[index] != DELETED ? this.values[index] : defaultValue;
    }

    public final int size() {
        return this.size;
    }
}
