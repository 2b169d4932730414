package com.daltelio.game_learning_kids;

import java.util.Iterator;

/** Walks the (observer, notifier) entries of an invalidation tracker, in the order they were added. */
public final class ObserverIterator implements Iterator {
    public final Iterator entries;

    public ObserverIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public final Object next() {
        return this.entries.next();
    }

    @Override
    public final void remove() {
        this.entries.remove();
    }
}
