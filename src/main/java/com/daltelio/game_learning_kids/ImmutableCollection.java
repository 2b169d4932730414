package com.daltelio.game_learning_kids;

import java.util.AbstractCollection;
import java.util.Collection;

/**
 * A collection that never changes once built: every mutator throws
 * UnsupportedOperationException. Subclasses give iterator and size; asList gives the elements as
 * an immutable list in iteration order.
 */
public abstract class ImmutableCollection extends AbstractCollection {

    /** The elements as a list, in iteration order; the empty collection shares the empty list. */
    public ImmutableList asList() {
        Object[] elements = toArray();
        return elements.length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(elements, elements.length);
    }

    /** Copies the elements into array from index 0 and returns how many were copied. */
    public int copyIntoArray(Object[] array) {
        int index = 0;
        for (Object element : this) {
            array[index++] = element;
        }
        return index;
    }

    /** True for a view onto a larger collection's storage; a collection built on its own is not. */
    protected boolean isPartialView() {
        return false;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
