package com.daltelio.game_learning_kids;

import java.nio.ByteBuffer;

/**
 * The encoded bytes an image was decoded from.
 */
public final class BufferHolder {
    public final ByteBuffer buffer;

    public BufferHolder(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
