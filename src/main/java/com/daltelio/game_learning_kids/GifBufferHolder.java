package com.daltelio.game_learning_kids;

import java.nio.ByteBuffer;

/**
 * The encoded bytes of an animated image, kept so they can be written out again unchanged.
 */
public final class GifBufferHolder {
    public final ByteBuffer buffer;

    public GifBufferHolder(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
