/*
 * Every mutating List method here checks the freeze flags before it delegates to AbstractList, so
 * a frozen list throws UnsupportedOperationException even when the call would change nothing.
 * Subclasses supply the element storage and the index-based add, set and remove, and they reach
 * the same check through ensureMutable or ensureIsMutable.
 */
package com.daltelio.game_learning_kids;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Root of the protobuf lists: a list that can be frozen. Once frozen, every change throws
 * UnsupportedOperationException. The flag goes by two names, isMutable and mutable; a list is
 * writable only while both are true, and makeImmutable clears both.
 */
public abstract class MutableListBase extends AbstractList implements IndexedList, ListMarker {
    public boolean isMutable;
    public boolean mutable;

    public MutableListBase() {
        this(true);
    }

    /**
     * Both flags start with the same value, so passing false gives a list that is frozen from the
     * start.
     */
    public MutableListBase(boolean isMutable) {
        this.isMutable = isMutable;
        this.mutable = isMutable;
    }

    public final boolean isModifiable() {
        return this.isMutable && this.mutable;
    }

    public final void makeImmutable() {
        this.isMutable = false;
        this.mutable = false;
    }

    /**
     * Either flag being false is enough to throw.
     */
    public final void ensureMutable() {
        if (!isModifiable()) {
            throw new UnsupportedOperationException();
        }
    }

    public final void ensureIsMutable() {
        ensureMutable();
    }

    @Override
    public boolean add(Object element) {
        ensureMutable();
        // AbstractList turns this into add(size(), element), so appends reach the subclass's
        // index-based add.
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        ensureMutable();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();
        // Only the first equal element is removed: removing a from [a, b, a] leaves [b, a].
        int index = indexOf(o);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        ensureMutable();
        return super.retainAll(collection);
    }
}
