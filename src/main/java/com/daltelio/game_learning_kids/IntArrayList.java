/*
 * Growable list of primitive ints that presents its elements as boxed Integers through the List
 * methods. Values live in elements[0..count); the array may be longer, and slots past count are
 * spare capacity. Each mutator calls ensureMutable before changing anything and, when the size
 * changes, bumps modCount; set replaces a value without bumping it.
 */
package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractMutableList implements RandomAccess, GrowableList, ModifiableListMarker {
    /**
     * Shared empty instance; the static block clears isMutable so the mutators' ensureMutable
     * checks see it as immutable.
     */
    public static final IntArrayList EMPTY;
    /**
     * Backing array; only the first count slots hold list elements.
     */
    public int[] elements;
    /**
     * Number of live elements; size() returns this, not the array length.
     */
    public int count;

    static {
        EMPTY = new IntArrayList(new int[0], 0);
        EMPTY.isMutable = false;
    }

    /**
     * Valid positions for get, set and remove are 0 to count-1; add checks separately because it
     * also allows index == count.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(AnimatorFactory.formatIndexMessage("Index:", index, ", Size:", this.count));
        }
    }

    @Override
    public final void add(int index, Object element) {
        // Unboxing happens before the mutability and index checks, so a null element throws
        // NullPointerException and a non-Integer throws ClassCastException first.
        int intValue = ((Integer) element).intValue();
        ensureMutable();
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException(AnimatorFactory.formatIndexMessage("Index:", index, ", Size:", this.count));
        }
        int size = this.count;
        int[] array = this.elements;
        // Room left: shift the tail right in place. Example: [1,2,3] with capacity 5, add(1, 9)
        // moves 2 and 3 up one slot and writes 9 at index 1, giving [1,9,2,3].
        if (size < array.length) {
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Full: copy into a larger array sized by AnimatorFactory.growCapacity, in two pieces
            // that leave a one-slot gap at index.
            int[] grown = new int[AnimatorFactory.growCapacity(size, 3, 2, 1)];
            System.arraycopy(this.elements, 0, grown, 0, index);
            System.arraycopy(this.elements, index, grown, index + 1, this.count - index);
            this.elements = grown;
        }
        this.elements[index] = intValue;
        this.count++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = HashUtil.UTF8_CHARSET;
        // Only another IntArrayList takes the array-copy path; any other collection goes through
        // the inherited addAll.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList other = (IntArrayList) collection;
        int otherCount = other.count;
        // An empty source changes nothing and returns false, leaving modCount untouched.
        if (otherCount == 0) {
            return false;
        }
        int currentCount = this.count;
        // Checks headroom by subtraction so the sum cannot overflow int: count 2,147,483,000 plus
        // 1,000 leaves 647 of room and fails here.
        if (Integer.MAX_VALUE - currentCount < otherCount) {
            throw new OutOfMemoryError();
        }
        int newCount = currentCount + otherCount;
        int[] array = this.elements;
        // Grows to exactly newCount with no spare slots, so the next single append grows again.
        if (newCount > array.length) {
            this.elements = Arrays.copyOf(array, newCount);
        }
        System.arraycopy(other.elements, 0, this.elements, this.count, other.count);
        this.count = newCount;
        this.modCount++;
        return true;
    }

    public final void appendInt(int element) {
        ensureMutable();
        int size = this.count;
        int[] array = this.elements;
        // Growth happens only when every slot is used; otherwise the value goes straight into
        // elements[count].
        if (size == array.length) {
            int[] grown = new int[AnimatorFactory.growCapacity(size, 3, 2, 1)];
            System.arraycopy(this.elements, 0, grown, 0, size);
            this.elements = grown;
        }
        int[] array2 = this.elements;
        // Example: count 2 and length 4, appendInt(7) writes elements[2] = 7 and count becomes 3.
        int index = this.count;
        this.count = index + 1;
        array2[index] = element;
        this.modCount++;
    }

    @Override
    public final boolean add(Object element) {
        appendInt(((Integer) element).intValue());
        return true;
    }

    /**
     * Uses the given array as is; count must not exceed its length for the index checks to hold.
     */
    public IntArrayList(int[] elements, int count) {
        this.elements = elements;
        this.count = count;
    }

    /**
     * Returns a separate list whose backing array has capacity newSize and the same elements, with
     * extra slots zero-filled by Arrays.copyOf; asking for less than count throws.
     */
    @Override
    public final ProtoList copyAt(int newSize) {
        if (newSize < this.count) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(this.elements, newSize), this.count);
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Lists of any other type fall back to the inherited equality.
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList other = (IntArrayList) obj;
        // Only the first count values are compared, so [1,2] with capacity 2 equals [1,2] with
        // capacity 10.
        if (this.count != other.count) {
            return false;
        }
        int[] otherElements = other.elements;
        for (int i = 0; i < this.count; i++) {
            if (this.elements[i] != otherElements[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Integer.valueOf(this.elements[index]);
    }

    @Override
    public final int hashCode() {
        // Same 31-based fold as List.hashCode, since an Integer hashes to its value: [1,2] gives
        // 1*31+1 = 32, then 32*31+2 = 994.
        int hash = 1;
        for (int i = 0; i < this.count; i++) {
            hash = (hash * 31) + this.elements[i];
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        // null and non-Integer values are never found, so contains returns false for them.
        if (!(element instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) element).intValue();
        int size = this.count;
        for (int i = 0; i < size; i++) {
            if (this.elements[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        int removed = this.elements[index];
        int size = this.count;
        // Removing the last element needs no shift. Example: [4,5,6] remove(0) copies 5 and 6
        // down, giving [5,6], and returns 4.
        if (index < size - 1) {
            int[] array = this.elements;
            System.arraycopy(array, index + 1, array, index, (size - index) - 1);
        }
        this.count--;
        this.modCount++;
        return Integer.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Example: count 5, removeRange(1,3) moves the elements at 3 and 4 down to slots 1 and 2,
        // leaving count 3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        int[] array = this.elements;
        System.arraycopy(array, toIndex, array, fromIndex, this.count - toIndex);
        this.count -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        int intValue = ((Integer) element).intValue();
        ensureMutable();
        checkIndex(index);
        // Replacing a value keeps the size, so modCount is left as is; the old value is returned
        // boxed.
        int previous = this.elements[index];
        this.elements[index] = intValue;
        return Integer.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
