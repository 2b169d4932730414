package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a store's elements in index order, each read in the given element mode; remove takes out
 * the element last returned, in the store itself.
 */
public final class StoreIterator implements Iterator {
    public final AutoCloseableSupplier store;
    public final int mode;
    public int size;
    public int index;
    public boolean canRemove;

    public StoreIterator(AutoCloseableSupplier store, int mode) {
        this.store = store;
        this.mode = mode;
        this.size = store.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object element = this.store.getElement(this.index, this.mode);
        this.index++;
        this.canRemove = true;
        return element;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.index--;
        this.size--;
        this.canRemove = false;
        this.store.removeAt(this.index);
    }
}
