package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes one value to a writer. The encoders name this call encode, serialize or write; an encoder
 * overrides one of them and the others reach it.
 */
public interface ValueEncoder {
    default void encode(Object value, Object writer) throws IOException {
        serialize(value, writer);
    }

    default void serialize(Object value, Object writer) throws IOException {
        write(value, writer);
    }

    default void write(Object value, Object writer) throws IOException {
        encode(value, writer);
    }
}
