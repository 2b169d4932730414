/*
 * A builder that starts from NamedRecord's default instance or from a given default message.
 */
package com.daltelio.game_learning_kids;

public class MessageBuilder extends MessageBuilderBase {
    public MessageBuilder() {
        super(NamedRecord.create());
    }

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
