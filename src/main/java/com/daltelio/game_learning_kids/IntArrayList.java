package com.daltelio.game_learning_kids;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * Only the first count slots of elements hold values; the rest is spare capacity holding stale
 * data.
 */
public final class IntArrayList extends AbstractMutableList implements RandomAccess, GrowableList, ModifiableListMarker {
    public static final IntArrayList EMPTY;
    public int[] elements;
    public int count;

    static {
        // A shared empty instance marked immutable, so every mutator that calls ensureMutable
        // rejects it.
        EMPTY = new IntArrayList(new int[0], 0);
        EMPTY.isMutable = false;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.count) {
            throw new IndexOutOfBoundsException(AnimatorFactory.formatIndexMessage("Index:", i, ", Size:", this.count));
        }
    }

    @Override
    public final void add(int index, Object element) {
        // The cast runs before the mutability check, so a null or non-Integer element throws
        // first.
        int intValue = ((Integer) element).intValue();
        ensureMutable();
        // index == count is allowed and appends.
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException(AnimatorFactory.formatIndexMessage("Index:", index, ", Size:", this.count));
        }
        int i = this.count;
        int[] array = this.elements;
        if (i < array.length) {
            int i2 = index + 1;
            System.arraycopy(array, index, array, i2, i - index);
        } else {
            int[] iArr = new int[AnimatorFactory.growCapacity(i, 3, 2, 1)];
            System.arraycopy(this.elements, 0, iArr, 0, index);
            System.arraycopy(this.elements, index, iArr, index + 1, this.count - index);
            this.elements = iArr;
        }
        this.elements[index] = intValue;
        this.count++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = HashUtil.UTF8_CHARSET;
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.count;
        if (i == 0) {
            return false;
        }
        int i2 = this.count;
        // Rejects a combined size above Integer.MAX_VALUE instead of letting the int wrap
        // negative.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        int[] iArr = this.elements;
        if (i3 > iArr.length) {
            // Grows to the exact combined size, with no extra room.
            this.elements = Arrays.copyOf(iArr, i3);
        }
        System.arraycopy(intArrayList.elements, 0, this.elements, this.count, intArrayList.count);
        this.count = i3;
        this.modCount++;
        return true;
    }

    public final void appendInt(int element) {
        ensureMutable();
        int i = this.count;
        int[] array = this.elements;
        if (i == array.length) {
            int[] iArr = new int[AnimatorFactory.growCapacity(i, 3, 2, 1)];
            System.arraycopy(this.elements, 0, iArr, 0, i);
            this.elements = iArr;
        }
        int[] array2 = this.elements;
        int i2 = this.count;
        this.count = i2 + 1;
        array2[i2] = element;
        this.modCount++;
    }

    @Override
    public final boolean add(Object obj) {
        appendInt(((Integer) obj).intValue());
        return true;
    }

    public IntArrayList(int[] iArr, int i) {
        // The given array is used as is, without copying, so the caller must not keep writing to
        // it.
        this.elements = iArr;
        this.count = i;
    }

    @Override
    public final ProtoList copyAt(int newSize) {
        // The new capacity must hold every current element. The copy keeps the same count.
        if (newSize < this.count) {
            throw new IllegalArgumentException();
        }
        int[] iArrCopyOf = Arrays.copyOf(this.elements, newSize);
        return new IntArrayList(iArrCopyOf, this.count);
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
        if (!(obj instanceof IntArrayList)) {
            // Non-IntArrayList lists fall back to the general element-by-element comparison.
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.count != intArrayList.count) {
            return false;
        }
        int[] iArr = intArrayList.elements;
        // Only the first count slots are compared, so spare capacity never affects equality.
        for (int i = 0; i < this.count; i++) {
            if (this.elements[i] != iArr[i]) {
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
        int i = 1;
        for (int i2 = 0; i2 < this.count; i2++) {
            // This matches the List hashCode formula for Integers, so it agrees with other lists.
            // For example, [1, 2] gives (31*1+1)*31+2 = 994.
            i = (i * 31) + this.elements[i2];
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // null and non-Integer values are never found.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.elements[i2] == intValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int indexOf) {
        ensureMutable();
        checkIndex(indexOf);
        int i = this.elements[indexOf];
        int i2 = this.count;
        // Removing the last element needs no shift. The vacated slot keeps its old value but lies
        // beyond count.
        if (indexOf < i2 - 1) {
            int[] iArr = this.elements;
            System.arraycopy(iArr, indexOf + 1, iArr, indexOf, (i2 - indexOf) - 1);
        }
        this.count--;
        this.modCount++;
        return Integer.valueOf(i);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        int[] iArr = this.elements;
        // Shifts the tail left over the removed span. For example, count 5 with range [1,3) moves
        // slots 3..4 to 1..2, leaving count 3.
        System.arraycopy(iArr, toIndex, iArr, fromIndex, this.count - toIndex);
        this.count -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        int intValue = ((Integer) element).intValue();
        // Replacing a value does not change the structure, so modCount stays the same.
        ensureMutable();
        checkIndex(index);
        int i = this.elements[index];
        this.elements[index] = intValue;
        return Integer.valueOf(i);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
