package com.daltelio.game_learning_kids;

/**
 * Stores events until they are uploaded.
 */
public interface EventStorage {
}
