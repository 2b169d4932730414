package com.daltelio.game_learning_kids;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives bytes taken from a Buffer2. No method declares IOException; implementations that
 * write to streams rethrow their failures unchecked.
 */
public interface ByteSink extends Closeable, Flushable {
    void write(Buffer2 source, long byteCount);

    @Override
    void flush();

    SinkTimeout timeout();

    @Override
    void close();
}
