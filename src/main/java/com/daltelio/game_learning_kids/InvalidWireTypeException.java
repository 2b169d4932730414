package com.daltelio.game_learning_kids;

/**
 * A tag carried a wire type that protobuf does not define.
 */
public final class InvalidWireTypeException extends InvalidProtocolException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
