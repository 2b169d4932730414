package com.daltelio.game_learning_kids;

/**
 * Repeated field lists of the generated messages.
 */
public interface ProtoList extends ProtobufList {
}
