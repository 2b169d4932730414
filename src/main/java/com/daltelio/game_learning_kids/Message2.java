package com.daltelio.game_learning_kids;

/**
 * Generated messages that keep their unknown fields in the inherited UnknownFieldSetLite.
 */
public abstract class Message2 extends GeneratedMessageLite {
}
