/*
 * Presents a map's entries as an immutable set whose size is the stored length, and whose
 * iteration and array copying both go through the list view that createAsList builds over this
 * set.
 */
package com.daltelio.game_learning_kids;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet
        extends AbstractImmutableSet {
    public final transient Object[] entries;
    public final transient ImmutableMap map;
    public final transient int length;

    public ImmutableEntrySet(ImmutableMap map,
                             Object[] entries, int length) {
        super();
        this.map = map;
        this.entries = entries;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return asList().copyIntoArray(array);
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is decided by the map's value for the entry's key, not by scanning entries,
        // and a null entry value never matches.
        if (obj instanceof java.util.Map.Entry) {
            java.util.Map.Entry entry = (java.util.Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null && value.equals(map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ImmutableList createAsList() {
        return new EntryListView(this);
    }

    protected boolean isPartialView() {
        throw new AbstractMethodError();
    }

    @Override
    public final Iterator iterator() {
        // The iterator starts at index 0 of that list view.
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return length;
    }
}
