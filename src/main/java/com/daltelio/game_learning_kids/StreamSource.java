/*
 * Reads an InputStream into Buffer2 sinks, handing out bytes already held in its own buffer before
 * it touches the stream. Each stream read checks the timeout first, fills at most the free room in
 * the sink's tail segment, and turns an IOException into an unchecked throw.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;
import java.io.InputStream;

/**
 * A BufferedSource over an InputStream, read one segment at a time.
 */
public final class StreamSource implements BufferedSource {
    public final InputStream in;
    public final SinkTimeout timeout;
    public final Buffer2 buffer = new Buffer2();

    public StreamSource(InputStream in, SinkTimeout timeout) {
        if (in == null) {
            throw new IllegalArgumentException("in == null");
        }
        this.in = in;
        this.timeout = timeout;
    }

    @Override
    public Buffer2 buffer() {
        return this.buffer;
    }

    /**
     * Reads up to byteCount bytes, from what is buffered or else from the stream; -1 at its end.
     */
    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0) {
            throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        }
        if (byteCount == 0) {
            return 0;
        }
        // Bytes left in buffer go out first; the stream is read only once that buffer is empty.
        if (this.buffer.size > 0) {
            return this.buffer.read(sink, byteCount);
        }
        try {
            this.timeout.throwIfReached();
            ByteSegment tail = sink.writableSegment(1);
            // One read fills one segment at most: with byteCount 100000 and tail.limit 8000, the
            // stream is asked for SIZE minus 8000 bytes.
            int maxToCopy = (int) Math.min(byteCount, ByteSegment.SIZE - tail.limit);
            int bytesRead = this.in.read(tail.data, tail.limit, maxToCopy);
            if (bytesRead == -1) {
                // At the end of the stream, a tail segment left empty is popped off the sink
                // instead of staying in it.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                }
                return -1;
            }
            tail.limit += bytesRead;
            sink.size += bytesRead;
            return bytesRead;
        } catch (IOException e) {
            // The throw keyword only tells the compiler the method ends here; sneakyThrow itself
            // throws.
            throw sneakyThrow(e);
        }
    }

    @Override
    public InputStream inputStream() {
        return this.in;
    }

    @Override
    public SinkTimeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() throws IOException {
        this.in.close();
    }

    @Override
    public String toString() {
        return "source(" + this.in + ")";
    }

    // Rethrows the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
