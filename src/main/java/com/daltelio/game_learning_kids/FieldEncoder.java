package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * Writes one model object field by field into a {@link FieldWriter}.
 */
public interface FieldEncoder {
    void encode(Object value, Object writer) throws IOException;
}
