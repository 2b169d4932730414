/*
 * An InvalidProtocolException whose fixed message reports a protocol message tag with an invalid
 * wire type.
 */
package com.daltelio.game_learning_kids;

public final class InvalidWireTypeException2 extends InvalidProtocolException {
    public InvalidWireTypeException2() {
        super("Protocol message tag had invalid wire type.");
    }
}
