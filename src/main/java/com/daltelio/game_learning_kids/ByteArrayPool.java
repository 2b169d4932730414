package com.daltelio.game_learning_kids;

/**
 * A pool of byte arrays that decoders borrow buffers from.
 */
public interface ByteArrayPool {
}
