package com.daltelio.game_learning_kids;

/**
 * Generated messages whose unknown fields are kept in an UnknownFieldSet.
 */
public abstract class BaseProtoMessage extends GeneratedMessageLite {
    public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;
}
