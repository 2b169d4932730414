package com.daltelio.game_learning_kids;

/** State of a list's layout pass: the item count and the position a scroll is heading to. */
public final class ListState {
    public int itemCount;
    public int targetPosition = -1;
}
