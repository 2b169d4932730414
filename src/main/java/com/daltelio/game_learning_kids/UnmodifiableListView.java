/*
 * Read-only view over a ListenableList. size, itemAt, snapshot and get read through to the
 * delegate on each call, so changes in the delegate show here. addListener throws
 * UnsupportedOperationException, and copy returns this view itself.
 */
package com.daltelio.game_learning_kids;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableListView extends ReadOnlyStringList implements RandomAccess, ListenableList {
    public final ListenableList delegate;

    public UnmodifiableListView(ListenableList listenableList) {
        super(listenableList);
        this.delegate = listenableList;
    }

    @Override
    public final void addListener(Preconditions2 preconditions2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListenableList copy() {
        return this;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final Object itemAt(int i) {
        return this.delegate.itemAt(i);
    }

    @Override
    public final List snapshot() {
        return this.delegate.snapshot();
    }

    @Override
    public final Object get(int i) {
        // get casts the delegate to LazyStringArrayList, so it throws ClassCastException for any
        // other kind of ListenableList.
        return ((LazyStringArrayList) this.delegate).get(i);
    }

    @Override
    public final Iterator iterator() {
        // Both iterators are built over this view rather than over the delegate.
        return new BundleIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }
}
