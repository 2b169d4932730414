package com.daltelio.game_learning_kids;

/**
 * The RawMessageInfo of a BaseProtoMessage message.
 */
public final class MessageInfoData extends RawMessageInfo {
    public MessageInfoData(BaseProtoMessage defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
