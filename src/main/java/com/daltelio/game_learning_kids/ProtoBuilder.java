package com.daltelio.game_learning_kids;

/**
 * The builders of the app's generated messages: each starts from its message's default instance
 * and writes to a mutable copy (copyOnWrite, instance, build).
 */
public abstract class ProtoBuilder extends GeneratedBuilder {
    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
