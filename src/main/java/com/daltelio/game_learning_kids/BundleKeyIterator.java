/*
 * Hands out the keys of a DataBundle's inner bundle through an iterator over its key set, taken
 * once at construction.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;

/**
 * Walks the keys of a data bundle's bundle.
 */
public final class BundleKeyIterator implements Iterator {
    public final Iterator<String> keys;

    public BundleKeyIterator(DataBundle bundle) {
        this.keys = bundle.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        return this.keys.next();
    }

    @Override
    public final void remove() {
        // Refused, so no key leaves the bundle through this iterator.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
