package com.daltelio.game_learning_kids;

/**
 * Provides an object on demand.
 */
public interface ObjectProvider {
    Object get();
}
