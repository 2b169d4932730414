package com.daltelio.game_learning_kids;

/**
 * The RawMessageInfo of a BaseProtoMessage message.
 */
public final class ProtoMessageInfo extends RawMessageInfo {
    public ProtoMessageInfo(BaseProtoMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
