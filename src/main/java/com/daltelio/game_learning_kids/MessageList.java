package com.daltelio.game_learning_kids;

/**
 * A repeated message field's list.
 */
public interface MessageList extends ProtobufList {
}
