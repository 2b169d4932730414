/*
 * Walks a list in both directions with an index that sits between elements: next reads at position
 * and then advances, while previous steps back and then reads. Every mutating call throws
 * UnsupportedOperationException.
 */
package com.daltelio.game_learning_kids;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over an immutable list, from a start index.
 */
public class ListCursor implements ListIterator {
    public final List list;
    public int position;

    public ListCursor(List list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        // Bounds are checked against the list's size at each call.
        return position < list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // On a list of three with position 3, hasNext is false and previous returns index 2,
        // leaving position at 2.
        return list.get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
