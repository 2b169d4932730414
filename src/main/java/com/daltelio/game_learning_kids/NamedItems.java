/*
 * Pairs a name with an item list; the list reference is stored as given, so later changes to that
 * list show through.
 */
package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.List;

public final class NamedItems {
    public static final int DEFAULT_FLAGS;
    public final String name;
    public final List items;

    static {
        DEFAULT_FLAGS = 0;
        Collections.unmodifiableList((List) new ListBuilder(11).items);
    }

    public NamedItems(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
