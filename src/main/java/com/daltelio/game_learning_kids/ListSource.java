package com.daltelio.game_learning_kids;

/** Source of a read-only list of items. */
public final class ListSource {
    public final ReadOnlyList items;

    public ListSource(ReadOnlyList items) {
        this.items = items;
    }
}
