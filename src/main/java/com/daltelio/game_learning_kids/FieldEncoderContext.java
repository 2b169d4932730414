package com.daltelio.game_learning_kids;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the fields a {@link FieldObjectEncoder} writes, by key and in the order written.
 */
public final class FieldEncoderContext {
    public final Map<FieldKey, Object> fields = new LinkedHashMap<>();

    public final FieldEncoderContext add(FieldKey key, Object value) {
        this.fields.put(key, value);
        return this;
    }
}
