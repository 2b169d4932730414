package com.daltelio.game_learning_kids;

import java.lang.reflect.Type;

/**
 * A Java type as a lookup key for converters: the full generic type and its raw class. Two keys
 * are equal when their types are.
 */
public class TypeKey {
    public final Type type;
    public final Class rawType;
    public final int hashCode;

    public TypeKey(Type type) {
        if (type == null) {
            throw new NullPointerException("type == null");
        }
        this.type = type;
        this.rawType = TypeUtils.getRawType(type);
        this.hashCode = type.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeKey && this.type.equals(((TypeKey) other).type);
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }
}
