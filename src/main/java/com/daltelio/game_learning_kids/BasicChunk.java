package com.daltelio.game_learning_kids;

/**
 * A protobuf list that LazyStringArrayList copies into.
 */
public interface BasicChunk extends ProtobufList {
}
