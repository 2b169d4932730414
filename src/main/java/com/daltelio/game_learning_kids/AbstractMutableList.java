package com.daltelio.game_learning_kids;

/**
 * Lists of the generated messages' repeated fields; copyAt gives a writable copy with the given
 * capacity.
 */
public abstract class AbstractMutableList extends AbstractProtoList implements ProtoList, BasicChunk, MessageList {
    public AbstractMutableList() {
        super();
    }

    public AbstractMutableList(boolean isMutable) {
        super(isMutable);
    }
}
