package com.daltelio.game_learning_kids;

/**
 * The RawMessageInfo of a LiteMessageBase message.
 */
public final class SchemaInfo extends RawMessageInfo {
    public SchemaInfo(LiteMessageBase defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
