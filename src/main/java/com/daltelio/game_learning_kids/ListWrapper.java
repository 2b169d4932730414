/*
 * A List that can copy itself and expose its elements as a plain List.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public interface ListWrapper extends List {
    public abstract ListWrapper copy();

    public abstract Object getItem(int i);

    public abstract List toList();

    default List getUnderlyingElements() {
        return toList();
    }
}
