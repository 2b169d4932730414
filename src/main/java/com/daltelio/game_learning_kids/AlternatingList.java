/*
 * Read-only list view over an existing array that exposes length elements taken from every second
 * slot, starting at offset.
 */
package com.daltelio.game_learning_kids;

public final class AlternatingList extends ImmutableSequence {
    /**
     * The array is stored, not copied, so changes to it show through this list.
     */
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public AlternatingList(Object[] objArr, int offset, int length) {
        this.elements = objArr;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    // Elements sit in every second slot of the array, starting at offset
    @Override // java.util.List
    public final Object get(int index) {
        TempData.checkElementIndex(index, this.length);
        // For example, offset 1 and index 2 read slot 5.
        Object obj = this.elements[index + index + this.offset];
        // Throws NullPointerException if the slot holds null.
        obj.getClass();
        return obj;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }
}
