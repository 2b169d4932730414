package com.daltelio.game_learning_kids;

import java.lang.reflect.Type;

/**
 * The declared type of a bound field.
 */
public final class TypeToken extends TypeKey {
    public TypeToken(Type type) {
        super(type);
    }
}
