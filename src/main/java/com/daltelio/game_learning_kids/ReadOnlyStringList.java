package com.daltelio.game_learning_kids;

import java.util.AbstractList;
import java.util.List;

/**
 * Base of a read-only view over a string list (see UnmodifiableListView): list is the list it reads through.
 */
public abstract class ReadOnlyStringList extends AbstractList {
    public final List list;

    public ReadOnlyStringList(List list) {
        this.list = list;
    }
}
