package com.daltelio.game_learning_kids;

import java.io.IOException;

/** A cached image response that holds no bytes. */
public final class ContentLengthException extends IOException {
    public ContentLengthException() {
        super("Received response with 0 content-length header.");
    }
}
