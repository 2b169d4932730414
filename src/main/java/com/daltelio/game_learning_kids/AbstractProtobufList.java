package com.daltelio.game_learning_kids;

/**
 * Lists whose freezing ListFieldMerger does in place.
 */
public abstract class AbstractProtobufList extends BaseProtoList {
    public AbstractProtobufList() {
        super();
    }

    public AbstractProtobufList(boolean isMutable) {
        super(isMutable);
    }
}
