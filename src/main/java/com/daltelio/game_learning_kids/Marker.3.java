package com.daltelio.game_learning_kids;

/**
 * Declares no members and only tags the types that implement it.
 */
public interface Marker {
}
