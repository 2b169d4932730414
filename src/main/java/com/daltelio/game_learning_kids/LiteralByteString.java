package com.daltelio.game_learning_kids;

/**
 * A byte string over an array (ByteString) under the name the bounded byte views extend;
 * optimize is its markImmutable.
 */
public class LiteralByteString extends ByteString {
    public LiteralByteString(byte[] bytes) {
        super(bytes);
    }

    /** Caches the hash now (markImmutable). */
    public void optimize() {
        markImmutable();
    }
}
