/*
 * Builder for LiteProtoMessage, starting from its default instance.
 */
package com.daltelio.game_learning_kids;

public final class OptionsClient extends GeneratedBuilder {
    public OptionsClient() {
        super(LiteProtoMessage.getDefaultInstance());
    }
}
