package com.daltelio.game_learning_kids;

/**
 * Builders of the GeneratedMessageBase family; newInstance gives the message built so far.
 */
public abstract class ProtoHolder extends ProtoBuilder {
    public ProtoHolder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final GeneratedMessageBase newInstance() {
        return (GeneratedMessageBase) buildPartial();
    }
}
