/*
 * Walks a list front to back by position; size is read on every hasNext, so the list's length at
 * that moment ends the walk.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates a read-only list view by index; remove is not supported.
 */
public final class BundleIterator implements Iterator {
    public final List list;
    public int index;

    public BundleIterator(List list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at index, then moves index one forward.
        return this.list.get(this.index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
