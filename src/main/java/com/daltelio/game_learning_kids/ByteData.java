package com.daltelio.game_learning_kids;

/**
 * A byte string as the message-set unknown fields hold payloads.
 */
public abstract class ByteData extends ByteString2 {
}
