package com.daltelio.game_learning_kids;

import java.io.IOException;

/** A reader reached the end of its stream before the value it had to read. */
public final class EndOfDataException extends IOException {
    public EndOfDataException() {
        super("Unexpectedly reached end of a file");
    }
}
