/*
 * Passes read, timeout and close straight to the wrapped SourceReader, so a subclass overrides
 * only the calls it changes and inherits the rest.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

/**
 * A SourceReader that forwards every call to delegate; subclasses decorate some of them.
 */
public abstract class ForwardingSource implements SourceReader {
    public final SourceReader delegate;

    public ForwardingSource(SourceReader delegate) {
        // Rejecting null here makes the fault show at construction instead of on the first read.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public SinkTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // Shows the subclass name around the delegate, so stacked wrappers print as nested
        // parentheses.
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
