package com.daltelio.game_learning_kids;

/**
 * The owner of the data a ValueEntry points into.
 */
public interface EntryOwner {
}
