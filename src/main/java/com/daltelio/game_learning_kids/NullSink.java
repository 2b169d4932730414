/*
 * Byte sink that discards everything written: write skips the given count from the source, and the
 * other methods do nothing or report no timeout.
 */
package com.daltelio.game_learning_kids;

public final class NullSink
        implements ByteSink {

    public NullSink() {
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override
    public void close() {
    }
}
