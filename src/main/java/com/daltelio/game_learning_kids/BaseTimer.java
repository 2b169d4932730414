package com.daltelio.game_learning_kids;

/**
 * A {@link ByteSink} which forwards calls to another. Useful for subclasses which
 * wish to decorate another {@code ByteSink}.
 */
public abstract class BaseTimer implements ByteSink {
    public final ByteSink delegate;
  
    public BaseTimer(ByteSink delegate) {
      // Rejecting null here lets every forwarding method below use delegate without its own null
      // check.
      if (delegate == null) throw new IllegalArgumentException("delegate == null");
      this.delegate = delegate;
    }
  
    /**
     * Final, so decorators can change what is written but never which timeout applies.
     */
    @Override public final SinkTimeout timeout() {
      return delegate.timeout();
    }

    @Override public void write(Buffer2 source, long byteCount) {
      delegate.write(source, byteCount);
    }
  
    @Override public void flush() {
      delegate.flush();
    }
  
    @Override public void close() {
      delegate.close();
    }
  
    @Override public final String toString() {
      return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
