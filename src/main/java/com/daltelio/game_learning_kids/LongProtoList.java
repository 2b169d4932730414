/*
 * Stores longs in a primitive array with a separate count, boxing on get and unboxing on add and
 * set. When full, the array grows to about one and a half times its size plus one. Mutators call
 * the inherited ensureMutable before changing anything.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A repeated long field; only the first size slots of array hold values.
 */
public final class LongProtoList extends AbstractMutableList implements RandomAccess {
    /** The shared empty list; it is frozen, so every change to it throws. */
    public static final LongProtoList EMPTY_LIST;

    static {
        // Zero capacity; makeImmutable freezes it right after construction.
        EMPTY_LIST = new LongProtoList(new long[0], 0);
        EMPTY_LIST.makeImmutable();
    }

    public long[] array;
    public int size;

    /**
     * The given array is kept as is, not copied; size must not exceed its length.
     */
    public LongProtoList(long[] array, int size) {
        this.array = array;
        this.size = size;
    }

    /**
     * Readable indexes are 0 to size-1; slots past size may hold stale values and are never
     * returned.
     */
    public void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }

    @Override
    public ProtoList copyAt(int capacity) {
        // Keeps elements and size in a new array of the requested capacity; a capacity below size
        // would drop elements, so it is refused.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new LongProtoList(Arrays.copyOf(this.array, capacity), this.size);
    }

    @Override
    public boolean add(Object element) {
        // Unboxing runs before the mutability check, so a null or non-Long element throws even on
        // a frozen list.
        long value = ((Long) element).longValue();
        ensureMutable();
        // A full list of 4 grows to 4*3/2+1 = 7 slots; an empty one grows to 1.
        if (this.size == this.array.length) {
            this.array = Arrays.copyOf(this.array, this.size * 3 / 2 + 1);
        }
        this.array[this.size++] = value;
        this.modCount++;
        return true;
    }

    @Override
    public void add(int index, Object element) {
        long value = ((Long) element).longValue();
        ensureMutable();
        // index == size is allowed and means append.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        if (this.size == this.array.length) {
            this.array = Arrays.copyOf(this.array, this.size * 3 / 2 + 1);
        }
        // Shifts the tail right by one; when index == size nothing moves.
        System.arraycopy(this.array, index, this.array, index + 1, this.size - index);
        this.array[index] = value;
        this.size++;
        this.modCount++;
    }

    @Override
    public Object get(int index) {
        ensureIndexInRange(index);
        return Long.valueOf(this.array[index]);
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        ensureIndexInRange(index);
        long value = this.array[index];
        // Removing the last element needs no shift; its old value stays beyond size.
        if (index < this.size - 1) {
            System.arraycopy(this.array, index + 1, this.array, index, this.size - index - 1);
        }
        this.size--;
        this.modCount++;
        return Long.valueOf(value);
    }

    @Override
    public Object set(int index, Object element) {
        long value = ((Long) element).longValue();
        // set leaves modCount alone because the size does not change.
        ensureMutable();
        ensureIndexInRange(index);
        long old = this.array[index];
        this.array[index] = value;
        return Long.valueOf(old);
    }

    @Override
    public int size() {
        return this.size;
    }
}
