package com.daltelio.game_learning_kids;

/** Where a tooltip or popup is placed: the window it belongs to. */
public interface PlacementStrategy {
}
