package com.daltelio.game_learning_kids;

/** Holds a mutable integer. */
public final class IntHolder {
    public int value;
}
