package com.daltelio.game_learning_kids;

/**
 * Marks the protobuf lists that freeze in place instead of being wrapped.
 */
public interface ListMarker {
}
