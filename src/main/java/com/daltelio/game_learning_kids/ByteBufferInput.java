/*
 * Exposes a ByteBuffer as an InputStream: every read, skip and reset moves the buffer's own
 * position, so the stream and the buffer share one cursor.
 */
package com.daltelio.game_learning_kids;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads a byte buffer as a stream, from its position to its limit, with mark and reset.
 */
public final class ByteBufferInput extends InputStream {
    public final ByteBuffer buffer;
    public int markPos = -1;

    public ByteBufferInput(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int read() {
        // Masking turns the signed byte into 0 to 255, so a byte 0xFF reads as 255 and never looks
        // like end of stream (-1).
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains: asking for 100 bytes with 30 left copies 30 and returns 30.
        int count = Math.min(len, buffer.remaining());
        buffer.get(b, off, count);
        return count;
    }

    @Override
    public final int available() {
        return buffer.remaining();
    }

    @Override
    public final long skip(long n) {
        int count = (int) Math.min(n, buffer.remaining());
        buffer.position(buffer.position() + count);
        return count;
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final synchronized void mark(int readLimit) {
        markPos = buffer.position();
    }

    @Override
    public final synchronized void reset() throws java.io.IOException {
        // Reset before any mark fails, since -1 means no mark has been set.
        if (markPos == -1) {
            throw new java.io.IOException("Cannot reset to unset mark position");
        }
        buffer.position(markPos);
    }
}
