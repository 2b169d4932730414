package com.daltelio.game_learning_kids;

import java.util.AbstractList;
import java.util.List;

/**
 * Base of a read-only wrapper over a string list (see UnmodifiableListWrapper): list is the list it reads through.
 */
public abstract class StringListWrapper extends AbstractList {
    public final List list;

    public StringListWrapper(List list) {
        this.list = list;
    }
}
