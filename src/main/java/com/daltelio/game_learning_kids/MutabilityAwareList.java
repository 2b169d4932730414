package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * A list that knows whether it may still be changed, and can be frozen for good.
 */
public interface MutabilityAwareList extends List {
    boolean isModifiable();

    void makeImmutable();
}
