/*
 * Lets the platform media APIs read media bytes straight from an in-memory ByteBuffer, with the
 * buffer's limit as the stream size.
 */
package com.daltelio.game_learning_kids;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {
    public final ByteBuffer buffer;

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return (long) buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        // Returning -1 at or past the limit signals end of stream.
        if (position >= ((long) this.buffer.limit())) {
            return -1;
        }

        ((Buffer) this.buffer).position((int) position);
        // Clamps the read to what remains after the seek: with limit 100, position 95 and size 10,
        // it copies 5 bytes and returns 5.
        size = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, size);
        return size;
    }

    public ByteBufferMediaSource(ByteBuffer buffer) {
        super();
        this.buffer = buffer;
    }
}
