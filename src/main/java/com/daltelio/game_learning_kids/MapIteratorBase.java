package com.daltelio.game_learning_kids;

import java.util.NoSuchElementException;

/**
 * Walks the live slots of a backing map in order; remove() drops the slot last returned.
 */
public abstract class MapIteratorBase {
    public final BackingMap map;
    public int index;
    public int lastIndex = -1;

    public MapIteratorBase(BackingMap map) {
        this.map = map;
        initNext();
    }

    /** Moves index past removed slots. */
    public final void initNext() {
        while (this.index < this.map.length && this.map.states[this.index] < 0) {
            this.index++;
        }
    }

    public final boolean hasNext() {
        return this.index < this.map.length;
    }

    public final void remove() {
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        this.map.checkIsMutable();
        this.map.removeAt(this.lastIndex);
        this.lastIndex = -1;
    }
}
