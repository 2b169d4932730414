package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Receives an object's fields while it is encoded.
 */
public interface EncodingContext {
    EncodingContext put(FieldKey field, Object value) throws IOException;

    EncodingContext putLong(FieldKey field, long value) throws IOException;
}
