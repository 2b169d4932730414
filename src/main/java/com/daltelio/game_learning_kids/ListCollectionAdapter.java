/*
 * Presents an AutoCloseableSupplier as a java.util.Collection: reads fetch elements by index with
 * mode 1, removals and clear write through to the store, and adding is refused. Membership is
 * decided by the store's indexOf.
 */
package com.daltelio.game_learning_kids;

import java.util.Collection;
import java.util.Iterator;

public final class ListCollectionAdapter implements Collection {
    public final AutoCloseableSupplier backingStore;

    @Override
    public final Object[] toArray() {
        // Copies element by element into a fresh array sized from the store at the start.
        AutoCloseableSupplier store = this.backingStore;
        int size = store.size();
        Object[] output = new Object[size];
        for (int i = 0; i < size; i++) {
            output[i] = store.getElement(i, 1);
        }
        return output;
    }

    @Override
    public final Object[] toArray(Object[] input) {
        return this.backingStore.toArray(input, 1);
    }

    public ListCollectionAdapter(AutoCloseableSupplier backingStore) {
        this.backingStore = backingStore;
    }

    /**
     * The adapter only reads and removes; both add methods always throw.
     */
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingStore.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingStore.indexOf(obj) >= 0;
    }

    /**
     * An empty argument returns true; otherwise each element costs one indexOf lookup in the
     * store.
     */
    @Override
    public final boolean containsAll(Collection collection) {
        for (Object obj : collection)
            if (!this.contains(obj)) return false;
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingStore.size() == 0;
    }

    @Override
    public final Iterator iterator() {
        return new StoreIterator(this.backingStore, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        AutoCloseableSupplier store = this.backingStore;
        // Only the first matching position is removed.
        int idx = store.indexOf(obj);
        if (idx >= 0) {
            store.removeAt(idx);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        AutoCloseableSupplier store = this.backingStore;
        int size = store.size();
        boolean changed = false;
        // After a removal the later elements shift down one, so i and size step back to recheck
        // the same slot: with [a, b, c] and b removed at i = 1, i returns to 1 and finds c.
        for (int i = 0; i < size; i++) {
            if (collection.contains(store.getElement(i, 1))) {
                store.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        AutoCloseableSupplier store = this.backingStore;
        int size = store.size();
        boolean changed = false;
        // Same step-back as removeAll, but here the elements the argument does not contain are
        // removed.
        for (int i = 0; i < size; i++) {
            if (!collection.contains(store.getElement(i, 1))) {
                store.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.backingStore.size();
    }
}
