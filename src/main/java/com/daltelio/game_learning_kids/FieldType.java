/*
 * Lists the field kinds. Each kind carries the zero or empty value of its type as its default;
 * ENUM and MESSAGE carry null.
 */
package com.daltelio.game_learning_kids;

import java.io.Serializable;

/** Describes the type of field. */
public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(0F),
    DOUBLE(0D),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    FieldType(Serializable defaultValue) {
        this.defaultValue = defaultValue;
    }

    public final Object defaultValue;
}
