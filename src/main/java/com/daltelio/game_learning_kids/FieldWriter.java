package com.daltelio.game_learning_kids;

import java.io.Closeable;

/**
 * A compiled SQL program whose arguments are bound by index (closing it releases it), and the
 * sink of an encoder that writes a model field by field (add).
 */
public interface FieldWriter extends CallbackController, Closeable {
    /** Writes one field; a SQL program has no named fields and refuses it. */
    default FieldWriter add(FieldKey key, Object value) {
        throw new UnsupportedOperationException("A SQL program takes no encoded field " + key);
    }
}
