/*
 * Wraps an Http1Stream's sink so that exactly bytesRemaining bytes can pass through. write
 * forwards data while it fits and lowers the count, and close fails unless the count has reached
 * zero. On success close detaches the timeout and sets the stream's state to 3. Checked exceptions
 * from these steps are rethrown undeclared through sneakyThrow.
 */
package com.daltelio.game_learning_kids;

import java.net.ProtocolException;

/**
 * 支持 Http1Stream 的 Content-Length 消息头特性
 */
final public class FixedLengthSink implements ByteSink {
    public final TimeoutWrapper timeout;
    public final Http1Stream connection;
    /**
     * Never goes below zero, because any write larger than it is rejected before forwarding.
     */
    public long bytesRemaining;
    public boolean closed;

    public FixedLengthSink(Http1Stream connection, long bytesRemaining) {
        this.connection = connection;
        // This sink has its own wrapper, so close can point it at Timeout.NONE and clear the
        // underlying timeout.
        this.timeout = new TimeoutWrapper(connection.sink.timeout());
        this.bytesRemaining = bytesRemaining;
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        try {
            boolean isClosed = this.closed;
            boolean withinLimit = false;
            if (isClosed) {
                throw new IllegalStateException("closed");
            } else {
                long size = source.size;
                // offset 0 and byteCount must lie inside the source buffer
                if (byteCount < 0L || size < 0L || size < byteCount) {
                    throw new ArrayIndexOutOfBoundsException();
                }
                // For example, with 10 bytes left, writing 4 leaves 6, and then writing 7 throws
                // "expected 6 bytes but received 7" without forwarding anything.
                if (byteCount <= this.bytesRemaining) {
                    withinLimit = true;
                }

                if (withinLimit) {
                    this.connection.sink.write(source, byteCount);
                    this.bytesRemaining -= byteCount;
                } else {
                    throw new ProtocolException("expected " + this.bytesRemaining + " bytes but received " + byteCount);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        // After close, flush does nothing.
        if (!this.closed) {
            this.connection.sink.flush();
        }
    }

    @Override
    public void close() {
        try {
            if (!this.closed) {
                // closed is set before the check, so a close that fails for missing bytes still
                // marks the sink closed, and a second close does nothing.
                this.closed = true;
                if (this.bytesRemaining > 0L) {
                    throw new ProtocolException("unexpected end of stream");
                } else {
                    // detach the timeout from the underlying sink
                    Timeout previous = this.timeout.delegate;
                    this.timeout.delegate = Timeout.NONE;
                    previous.clearDeadline();
                    previous.clearTimeout();
                    // Only a body that reached exactly zero remaining bytes moves the stream to
                    // this state.
                    this.connection.state = 3;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // It is declared to return so callers can write throw in front of the call; the method
        // itself always throws.
        throw (T) thrown;
    }
}
