package com.daltelio.game_learning_kids;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entries of map as a set; removing through the iterator removes from the map. */
public final class EntryView extends AbstractSet {
    public final Map map;

    public EntryView(Map map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
