/*
 * Wraps an ArrayList so that iteration, equality and hashing all go to the list's contents.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventList extends BaseNoArgType implements Iterable {
    public final ArrayList items;

    public EventList() {
        this.items = new ArrayList();
    }

    @Override
    public final boolean equals(Object o) {
        // Two instances are equal when their lists hold equal items in the same order, which
        // matches the list-based hashCode below.
        return o == this || ((o instanceof EventList) && ((EventList) o).items.equals(this.items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }
}
