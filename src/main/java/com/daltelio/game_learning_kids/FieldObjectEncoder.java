package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes one model object field by field into a {@link FieldEncoderContext}.
 */
public interface FieldObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
