package com.daltelio.game_learning_kids;

/**
 * Finds the backend that sends events of a given name.
 */
public interface BackendLookup {
}
