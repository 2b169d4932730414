package com.daltelio.game_learning_kids;

/**
 * Builders that other code holds as a MessageBuilder.
 */
public abstract class MessageBuilderBase extends ProtoBuilder {
    public MessageBuilderBase(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
