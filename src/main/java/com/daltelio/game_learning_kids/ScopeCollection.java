package com.daltelio.game_learning_kids;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A small set kept in one array: items[0..count) in the order they were added, compared with
 * equals (null allowed).
 */
public final class ScopeCollection extends AbstractSet {
    public Object[] items;
    public int count;

    public ScopeCollection(int capacity) {
        this.items = new Object[Math.max(capacity, 0)];
    }

    public final int indexOf(Object item) {
        for (int i = 0; i < this.count; i++) {
            Object candidate = this.items[i];
            if (item == null ? candidate == null : item.equals(candidate)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean contains(Object item) {
        return indexOf(item) >= 0;
    }

    /** Adds item unless it is there already; true when it was added. */
    @Override
    public final boolean add(Object item) {
        if (indexOf(item) >= 0) {
            return false;
        }
        if (this.count == this.items.length) {
            this.items = Arrays.copyOf(this.items, Math.max(4, this.items.length * 2));
        }
        this.items[this.count++] = item;
        return true;
    }

    /** Removes item index and moves the later ones down; returns it. */
    public final Object removeAt(int index) {
        Object old = this.items[index];
        System.arraycopy(this.items, index + 1, this.items, index, this.count - index - 1);
        this.items[--this.count] = null;
        return old;
    }

    @Override
    public final boolean remove(Object item) {
        int index = indexOf(item);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    @Override
    public final void clear() {
        Arrays.fill(this.items, 0, this.count, null);
        this.count = 0;
    }

    @Override
    public final int size() {
        return this.count;
    }

    /** Walks the items in order; remove takes out the one last returned. */
    @Override
    public final Iterator iterator() {
        return new Iterator() {
            int index;
            boolean canRemove;

            @Override
            public boolean hasNext() {
                return this.index < ScopeCollection.this.count;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.canRemove = true;
                return ScopeCollection.this.items[this.index++];
            }

            @Override
            public void remove() {
                if (!this.canRemove) {
                    throw new IllegalStateException();
                }
                this.canRemove = false;
                removeAt(--this.index);
            }
        };
    }
}
