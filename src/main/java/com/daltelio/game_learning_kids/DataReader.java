package com.daltelio.game_learning_kids;

import java.io.Closeable;
import java.io.IOException;

/**
 * A response body: its length in bytes (-1 when unknown) and the source its bytes are read from.
 * Subclasses override getSource or getReader; each falls back on the other.
 */
public abstract class DataReader implements Closeable {
    public abstract long getTimestamp();

    public BufferedSource getSource() {
        return getReader();
    }

    public BufferedSource getReader() {
        return getSource();
    }

    public final long contentLength() {
        return getTimestamp();
    }

    public final BufferedSource source() {
        return getSource();
    }

    /**
     * Closes the source; a failure to close is ignored.
     */
    @Override
    public void close() {
        try {
            source().close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
