/*
 * Keeps a repeated field's objects in an array whose first size slots are the elements. Each
 * change calls ensureMutable before touching the array and bumps modCount. A full array grows to
 * size*3/2+1 slots.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A repeated field of objects backed by an array; only the first size slots hold elements.
 */
public final class ProtoArrayList extends AbstractMutableList implements RandomAccess {
    /** The shared empty list; it is frozen, so every change to it throws. */
    public static final ProtoArrayList EMPTY;
    /**
     * Same frozen object as EMPTY, under a second name.
     */
    public static final ProtoArrayList EMPTY_LIST;

    static {
        EMPTY = new ProtoArrayList(new Object[0], 0);
        EMPTY.makeImmutable();
        EMPTY_LIST = EMPTY;
    }

    public Object[] array;
    public int size;

    public ProtoArrayList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public ProtoList copyAt(int capacity) {
        // A capacity below size would drop elements. Extra slots are null, so size 3 with capacity
        // 8 leaves 5 free.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new ProtoArrayList(Arrays.copyOf(this.array, capacity), this.size);
    }

    @Override
    public boolean add(Object element) {
        ensureMutable();
        // Growth examples: 0 slots become 1, 4 become 7, and 10 become 16.
        if (this.size == this.array.length) {
            this.array = Arrays.copyOf(this.array, this.size * 3 / 2 + 1);
        }
        this.array[this.size++] = element;
        this.modCount++;
        return true;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        // index == size is allowed and appends, whereas checkIndex allows only 0 to size - 1.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        // With room, the tail shifts right in place: at size 4 and index 1, slots 1..3 move to
        // 2..4. When the array is full, both halves go into the larger array with a gap left at
        // index.
        if (this.size < this.array.length) {
            System.arraycopy(this.array, index, this.array, index + 1, this.size - index);
        } else {
            Object[] grown = new Object[this.size * 3 / 2 + 1];
            System.arraycopy(this.array, 0, grown, 0, index);
            System.arraycopy(this.array, index, grown, index + 1, this.size - index);
            this.array = grown;
        }
        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object value = this.array[index];
        if (index < this.size - 1) {
            System.arraycopy(this.array, index + 1, this.array, index, this.size - index - 1);
        }
        this.size--;
        // Clears the freed last slot so the array stops referencing the removed object.
        this.array[this.size] = null;
        this.modCount++;
        return value;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object old = this.array[index];
        this.array[index] = element;
        this.modCount++;
        return old;
    }

    @Override
    public int size() {
        return this.size;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
    }
}
