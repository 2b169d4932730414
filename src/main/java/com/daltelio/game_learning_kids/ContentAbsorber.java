package com.daltelio.game_learning_kids;

import java.util.ListIterator;

/**
 * A content that takes over the path contents listed before it in its group.
 */
public interface ContentAbsorber {
    void absorbPrecedingSiblings(ListIterator contents);
}
