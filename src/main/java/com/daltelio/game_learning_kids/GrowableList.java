package com.daltelio.game_learning_kids;

/**
 * A list of ints that grows as values are appended.
 */
public interface GrowableList extends ProtoList {
    void appendInt(int value);
}
