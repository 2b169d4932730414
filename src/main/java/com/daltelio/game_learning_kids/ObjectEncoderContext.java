package com.daltelio.game_learning_kids;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the fields an encoder writes, by field name and in the order written. A later value
 * for the same field replaces the earlier one.
 */
public final class ObjectEncoderContext {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public final ObjectEncoderContext add(FieldDescriptor field, Object value) {
        this.fields.put(field.name, value);
        return this;
    }

    public final ObjectEncoderContext add(FieldDescriptor field, int value) {
        return add(field, (Object) Integer.valueOf(value));
    }

    public final ObjectEncoderContext add(FieldDescriptor field, long value) {
        return add(field, (Object) Long.valueOf(value));
    }

    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) {
        return add(field, (Object) Boolean.valueOf(value));
    }

    public final ObjectEncoderContext addInt(FieldDescriptor field, int value) {
        return add(field, value);
    }

    public final ObjectEncoderContext addNumber(FieldDescriptor field, long value) {
        return add(field, value);
    }

    public final ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) {
        return add(field, value);
    }
}
