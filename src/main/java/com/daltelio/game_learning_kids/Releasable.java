package com.daltelio.game_learning_kids;

/**
 * A pooled object that goes back to its pool when released.
 */
public interface Releasable {
    void release();
}
