package com.daltelio.game_learning_kids;

import java.util.AbstractList;
import java.util.List;

/** A list that can be read but not changed. */
public final class ReadOnlyList extends AbstractList {
    public final List items;

    public ReadOnlyList(List items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
