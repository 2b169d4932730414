/*
 * Closeable source that reads into a Buffer2 and exposes a timeout.
 */
package com.daltelio.game_learning_kids;

import java.io.Closeable;

public interface SourceReader extends Closeable {
    SinkTimeout timeout();

    long read(Buffer2 sink, long j);
}
