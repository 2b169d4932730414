package com.daltelio.game_learning_kids;

/**
 * Signals a protocol message tag with an invalid wire type.
 */
public final class WireTypeException extends ProtoErrors {
    /**
     * Carries a fixed message and records no cause or tag value.
     */
    public WireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
