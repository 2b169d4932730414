package com.daltelio.game_learning_kids;

/**
 * Generated messages whose unknown fields are kept in an UnknownFieldStore.
 */
public abstract class GeneratedMessageBase extends Message2 {
    public UnknownFieldStore unknownFields = UnknownFieldStore.EMPTY;

    /**
     * Same as dynamicMethod: 4 gives a new mutable instance, 5 a new builder.
     */
    public final Object build(int method) {
        return dynamicMethod(method);
    }
}
