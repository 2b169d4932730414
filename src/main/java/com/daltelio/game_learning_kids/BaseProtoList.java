package com.daltelio.game_learning_kids;

/**
 * Lists of repeated scalar fields.
 */
public abstract class BaseProtoList extends MutableList {
    public BaseProtoList() {
        super();
    }

    public BaseProtoList(boolean isMutable) {
        super(isMutable);
    }
}
