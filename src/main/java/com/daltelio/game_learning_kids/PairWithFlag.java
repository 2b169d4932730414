package com.daltelio.game_learning_kids;

/**
 * Two suppliers and a flag; SortedEntryList reads a name from first and a key from second.
 */
public final class PairWithFlag {
    public final Supplier first;
    public final Supplier second;
    public final boolean flag;

    public PairWithFlag(Supplier first, Supplier second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
