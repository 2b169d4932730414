/*
 * Collects written bytes in pending and copies them to target only on flush or close. Writes and
 * flushes throw IllegalStateException once closed, while a second close returns quietly.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A buffered sink over a MemoryBuffer: writes are collected and handed to the buffer on flush.
 */
public final class RealBufferedSink {
    public final MemoryBuffer target;
    public final MemoryBuffer pending = new MemoryBuffer();
    public boolean closed;

    public RealBufferedSink(MemoryBuffer target) {
        this.target = target;
    }

    public final RealBufferedSink write(byte[] data) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // Text from writeUtf8 also arrives here, as its UTF-8 bytes.
        pending.write(data, 0, data.length);
        return this;
    }

    public final RealBufferedSink writeUtf8(String text) throws IOException {
        return write(text.getBytes(StandardCharsets.UTF_8));
    }

    public final void flush() throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        byte[] data = pending.readByteArray();
        target.write(data, 0, data.length);
    }

    public final void close() throws IOException {
        if (closed) {
            return;
        }
        // Flush has to come before closed is set, since flush refuses to run on a closed sink. If
        // flush throws, closed stays false.
        flush();
        closed = true;
    }
}
