package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a list; kind 11 is the list of the built-in named items, which starts empty.
 */
public final class ListBuilder {
    public final int kind;
    public final List items = new ArrayList();

    public ListBuilder(int kind) {
        this.kind = kind;
    }
}
