package com.daltelio.game_learning_kids;

/**
 * The shared empty list of the messages that type their repeated fields as ProtobufList or
 * MessageList: the same frozen empty list as EmptyProtoList.
 */
public final class EmptyProtobufList extends EmptyProtoList {
    public static final EmptyProtobufList EMPTY = new EmptyProtobufList();
    public static final EmptyProtobufList INSTANCE = EMPTY;

    private EmptyProtobufList() {
        super();
    }
}
