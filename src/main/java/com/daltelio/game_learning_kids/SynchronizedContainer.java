package com.daltelio.game_learning_kids;

/**
 * The factory of a component: builds it from the container view it is given.
 */
public interface SynchronizedContainer {
    Object transform(DebugContainerTreeNode container);
}
