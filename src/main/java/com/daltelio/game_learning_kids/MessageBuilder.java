package com.daltelio.game_learning_kids;

public final class MessageBuilder extends MessageBuilderBase {
    public MessageBuilder() {
        // Each instance hands the base class the result of NamedRecord.create().
        super(NamedRecord.create());
    }
}
