package com.daltelio.game_learning_kids;

import java.util.AbstractMap;

/**
 * The entries of an ImmutableEntrySet as a list: entry i pairs the key and value that its map
 * keeps in slots 2 * i and 2 * i + 1.
 */
public final class EntryListView extends ImmutableList {
    public final ImmutableEntrySet entrySet;

    public EntryListView(ImmutableEntrySet entrySet) {
        this.entrySet = entrySet;
    }

    @Override
    public final Object get(int index) {
        TempData.checkElementIndex(index, this.entrySet.length);
        Object[] entries = this.entrySet.entries;
        return new AbstractMap.SimpleImmutableEntry(entries[index * 2], entries[index * 2 + 1]);
    }

    @Override
    public final int size() {
        return this.entrySet.length;
    }
}
