package com.daltelio.game_learning_kids;

/**
 * Builders of the Message2 family.
 */
public abstract class LiteMessageBuilder extends ProtoBuilder {
    public LiteMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
