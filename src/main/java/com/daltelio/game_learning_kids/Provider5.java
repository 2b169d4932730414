package com.daltelio.game_learning_kids;

/**
 * Supplies a value, made or looked up when asked.
 */
public interface Provider5 {
    Object get();
}
