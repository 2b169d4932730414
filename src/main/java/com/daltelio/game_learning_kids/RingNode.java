package com.daltelio.game_learning_kids;

import java.util.ArrayList;

// Node of a circular linked list; a new node is linked to itself.
public final class RingNode {
    /**
     * A lone node is its own neighbour, so prev and next start non-null.
     */
    public RingNode next = this;
    public ArrayList nodes;
    public RingNode prev = this;
    public final Object value;

    public RingNode(Object obj) {
        this.value = obj;
    }
}
