package com.daltelio.game_learning_kids;

/**
 * Generated messages described by a SchemaInfo.
 */
public abstract class LiteMessageBase extends GeneratedMessageLite {
}
