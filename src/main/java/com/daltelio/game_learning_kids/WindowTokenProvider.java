package com.daltelio.game_learning_kids;

/** Identifies the window of a view; tokens of the same window compare equal. */
public interface WindowTokenProvider extends PlacementStrategy {
}
