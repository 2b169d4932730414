/*
 * Drains a Buffer2 into an OutputStream: write walks the buffer's segment chain from its head,
 * copies each segment's readable bytes to the stream and consumes them, checking the SinkTimeout
 * before each copy. flush and close go straight to the stream, and any IOException leaves
 * unchecked.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a Buffer2's bytes to an OutputStream, one segment at a time. Stream failures are
 * rethrown unchecked, since ByteSink declares none.
 */
public final class OutputStreamSink implements Handle {
    public final OutputStream out;
    public final SinkTimeout timeout;

    public OutputStreamSink(OutputStream out, SinkTimeout timeout) {
        if (out == null) {
            throw new IllegalArgumentException("out == null");
        }
        if (timeout == null) {
            throw new IllegalArgumentException("timeout == null");
        }
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        Util2.checkOffsetBounds(source.size, 0, byteCount);
        try {
            while (byteCount > 0) {
                this.timeout.throwIfReached();
                ByteSegment head = source.head;
                // At most one segment per pass: with pos 10, limit 50 and byteCount 100, 40 bytes
                // go now and 60 wait for later segments.
                int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                this.out.write(head.data, head.pos, toCopy);
                head.pos += toCopy;
                byteCount -= toCopy;
                // Size drops with each copy, so the buffer's count stays in step with its segments
                // if a later write fails.
                source.size -= toCopy;
                if (head.pos == head.limit) {
                    // A drained segment is unlinked so the next one becomes head.
                    source.head = head.pop();
                }
            }
        } catch (IOException e) {
            // sneakyThrow throws itself; this throw only tells the compiler the catch never falls
            // through.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void flush() {
        try {
            this.out.flush();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() {
        try {
            this.out.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public SinkTimeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        return "sink(" + this.out + ")";
    }

    // Rethrows the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
