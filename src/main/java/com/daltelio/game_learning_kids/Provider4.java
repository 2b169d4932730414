package com.daltelio.game_learning_kids;

/**
 * Provides an instance on demand.
 */
public interface Provider4 {
    Object get();
}
