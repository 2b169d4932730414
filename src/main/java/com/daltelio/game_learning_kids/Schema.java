package com.daltelio.game_learning_kids;

/**
 * A protobuf message type whose default instance describes it.
 */
public interface Schema {
    boolean isInitialized();
}
