package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Thrown when bytes being parsed are not a valid protocol message.
 */
public class InvalidProtocolException extends IOException {
    /** Read by code that needs this class initialized first. */
    public static int classInitFlag;

    public InvalidProtocolException(String description) {
        super(description);
    }

    public InvalidProtocolException(IOException e) {
        super(e.getMessage(), e);
    }

    public static InvalidProtocolException truncatedMessage() {
        return new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }
}
