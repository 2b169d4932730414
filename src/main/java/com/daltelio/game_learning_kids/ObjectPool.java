/*
 * Items live in items[0..size-1] and every slot from size onward is null, so pushes write at size
 * and pops read at size-1. Mode comes from the constructor and only changes how matches treats an
 * object already in the array. Example with capacity 2: matches(a) and matches(b) return true,
 * matches(c) returns false, then currentValue returns b, a, and null.
 */
package com.daltelio.game_learning_kids;

/**
 * Fixed-capacity stack. matches pushes an object and returns false when the pool is full;
 * currentValue pops the most recently added object.
 * <p>
 * Two-method contract: currentValue reads a value; matches tests an object.
 */
public class ObjectPool implements ObjectMatcher {

    public final Object[] items;
    public int size;
    public final int mode;

    /**
     * A size of zero or less throws in every mode; both branches build the same array, so the mode
     * is only stored for later calls.
     */
    public ObjectPool(int size, int stackMode) {
        this.mode = stackMode;
        switch (stackMode) {
            case 1:
                if (size <= 0) {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                } else {
                    this.items = new Object[size];
                    return;
                }
            default:
                if (size <= 0) {
                    throw new IllegalArgumentException("The max pool size must be > 0");
                } else {
                    this.items = new Object[size];
                }
        }
    }

    @Override
    public boolean matches(Object object) {
        switch (mode) {
            case 0:
                if (size < items.length) {
                    // Mode 0 does no duplicate check, so the same object can fill several slots.
                    items[size] = object;
                    size++;
                    return true;
                }
                return false;
            default:
                // Every mode except 0 rejects an object that is already pooled.
                boolean found = false;
                // The scan compares with ==, so an equal but distinct object is not a duplicate;
                // its cost grows with size.
                for (int i = 0; i < size; i++) {
                    if (items[i] == object) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    // The duplicate check comes before the capacity check, so a duplicate throws
                    // even when the pool is full.
                    throw new IllegalStateException("Already in the pool!");
                }
                if (size < items.length) {
                    items[size] = object;
                    size++;
                    return true;
                }
                return false;
        }
    }

    @Override
    public Object currentValue() {
        switch (mode) {
            case 1:
                if (size > 0) {
                    size--;
                    Object item = items[size];
                    // Clearing the slot keeps the popped object from staying referenced by the
                    // array.
                    items[size] = null;
                    return item;
                }
                // An empty pool yields null, which callers cannot tell apart from a stored null.
                return null;
            default:
                if (size > 0) {
                    size--;
                    Object item = items[size];
                    items[size] = null;
                    return item;
                }
                return null;
        }
    }
}
