/*
 * Wraps another sink and passes write, flush, timeout and close straight through to it, so a
 * subclass overrides only the calls it changes.
 */
package com.daltelio.game_learning_kids;

/**
 * A ByteSink that forwards every call to delegate; subclasses decorate some of them.
 */
public abstract class DelegatingSink implements DataSink {
    public final ByteSink delegate;

    public DelegatingSink(ByteSink delegate) {
        // A null delegate is refused here, so no forwarded call can meet a null later.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        this.delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public SinkTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public String toString() {
        // The runtime subclass's simple name is used, so a subclass MySink around sink S prints
        // "MySink(S)".
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
