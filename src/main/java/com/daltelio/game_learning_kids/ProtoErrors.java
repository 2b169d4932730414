package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * The parse failures of the GeneratedMessageBase messages.
 */
public class ProtoErrors extends InvalidProtocolException {
    /** Read by code that needs this class initialized first. */
    public static int wireTypeError;

    public ProtoErrors(String description) {
        super(description);
    }

    public ProtoErrors(IOException e) {
        super(e);
    }

    public static ProtoErrors truncatedMessage() {
        return new ProtoErrors(InvalidProtocolException.truncatedMessage().getMessage());
    }
}
