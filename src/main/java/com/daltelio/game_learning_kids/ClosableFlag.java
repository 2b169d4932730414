package com.daltelio.game_learning_kids;

import java.io.Closeable;

/**
 * A flag that starts open and stays closed once close has run.
 */
public final class ClosableFlag implements Closeable {
    public volatile boolean closed;

    @Override
    public final void close() {
        this.closed = true;
    }

    public final boolean isClosed() {
        return this.closed;
    }
}
