/*
 * Presents a ListWrapper as a read-only, random-access list. Size, reads and conversion pass to
 * the delegate, and iteration uses BundleIterator and ReadOnlyListIterator over this wrapper. copy
 * returns this same instance rather than a new list.
 */
package com.daltelio.game_learning_kids;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableListWrapper extends StringListWrapper implements RandomAccess, ListWrapper {
    public final ListWrapper delegate;

    @Override // com.daltelio.game_learning_kids.ListWrapper
    public final ListWrapper copy() {
        return this;
    }

    @Override // com.daltelio.game_learning_kids.ListWrapper
    public final Object getItem(int i) {
        return this.delegate.getItem(i);
    }

    @Override // com.daltelio.game_learning_kids.ListWrapper
    public final List toList() {
        return this.delegate.toList();
    }

    public UnmodifiableListWrapper(ListWrapper listWrapper) {
        super(listWrapper);
        this.delegate = listWrapper;
    }

    @Override
    public final Object get(int i) {
        // get requires the delegate to be an ArrayListWrapper, or the cast throws
        // ClassCastException; getItem works with any ListWrapper.
        return ((ArrayListWrapper) this.delegate).get(i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Iterator iterator() {
        return new BundleIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }
}
