package com.daltelio.game_learning_kids;

/** An immutable list of the first size elements of an array; EMPTY is the shared empty list. */
public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    public final transient Object[] elements;
    public final transient int size;

    public RegularImmutableList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        TempData.checkElementIndex(index, this.size);
        return this.elements[index];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        System.arraycopy(this.elements, 0, array, 0, this.size);
        return this.size;
    }
}
