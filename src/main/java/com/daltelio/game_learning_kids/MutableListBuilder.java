/*
 * Elements sit in a growable array starting at offset. get, set and add check indexes against
 * length, while array.length is only the capacity. Inserts shift later elements right and double
 * the array when it is full; removeAtInternal shifts them left and clears the freed slot.
 */
package com.daltelio.game_learning_kids;

import java.util.Arrays;

/**
 * A list that is filled and then frozen by build(): afterwards every change throws. The elements
 * live in array from offset, length of them.
 */
public final class MutableListBuilder extends AbstractSubList {
    public Object[] array;
    public final int offset;
    /**
     * Starts at 0 by field default, because the constructors only size the array.
     */
    public int length;
    public boolean isReadOnly;

    public MutableListBuilder() {
        this(10);
    }

    public MutableListBuilder(int initialCapacity) {
        // Zero is allowed: the first add then grows the array to 8.
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        }
        this.array = new Object[initialCapacity];
        this.offset = 0;
    }

    /** Freezes the list and returns it. */
    public final MutableListBuilder build() {
        // The check comes first, so calling build a second time throws.
        checkMutable();
        this.isReadOnly = true;
        return this;
    }

    public final void checkMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(TextUtil.concat("index: ", index, ", size: ", size));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index, this.length);
        return this.array[this.offset + index];
    }

    @Override
    public final Object set(int index, Object element) {
        checkMutable();
        checkIndex(index, this.length);
        Object old = this.array[this.offset + index];
        this.array[this.offset + index] = element;
        return old;
    }

    @Override
    public final void add(int index, Object element) {
        checkMutable();
        // Unlike get and set, index may equal length, which appends.
        if (index < 0 || index > this.length) {
            throw new IndexOutOfBoundsException(TextUtil.concat("index: ", index, ", size: ", this.length));
        }
        int position = this.offset + index;
        int end = this.offset + this.length;
        // When full, the array grows to twice its capacity but at least 8: 10 slots become 20, and
        // 3 slots become 8.
        if (end == this.array.length) {
            this.array = Arrays.copyOf(this.array, Math.max(8, this.array.length * 2));
        }
        System.arraycopy(this.array, position, this.array, position + 1, end - position);
        this.array[position] = element;
        this.length++;
        // Bumping modCount lets AbstractList iterators detect the change and fail fast.
        this.modCount++;
    }

    /** Removes the element at an array position and closes the gap. */
    public final Object removeAtInternal(int position) {
        // Takes an array position, not a list index, and checks neither bounds nor the frozen
        // flag, so callers must do both.
        Object removed = this.array[position];
        int end = this.offset + this.length;
        System.arraycopy(this.array, position + 1, this.array, position, end - position - 1);
        this.array[end - 1] = null;
        this.length--;
        this.modCount++;
        return removed;
    }
}
