package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes the fields of one model object into an {@link ObjectEncoderContext}. An encoder overrides
 * either form of encode; each form reaches the other.
 */
public interface ObjectEncoder<T> {
    default void encode(Object value, Object context) throws IOException {
        encode((T) value, (ObjectEncoderContext) context);
    }

    default void encode(T value, ObjectEncoderContext context) throws IOException {
        encode((Object) value, (Object) context);
    }
}
