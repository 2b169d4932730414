/*
 * Caches the delegate's result with double-checked locking: the first getResult call runs the
 * delegate under the lock, and later calls read the volatile field without locking.
 */
package com.daltelio.game_learning_kids;

/** Provides its delegate's value, made once on the first request and then kept. */
public final class ScopedProvider implements ResultProvider {
    /**
     * A private sentinel rather than null, so a null result is cached too.
     */
    public static final Object UNSET = new Object();

    public final ResultProvider delegate;
    public volatile Object value = UNSET;

    public ScopedProvider(ResultProvider delegate) {
        this.delegate = delegate;
    }

    public static ScopedProvider of(ResultProvider delegate) {
        return new ScopedProvider(delegate);
    }

    @Override
    public Object getResult() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                // This re-reads under the lock, so a racing thread does not run the delegate
                // twice.
                result = value;
                if (result == UNSET) {
                    result = delegate.getResult();
                    value = result;
                }
            }
        }
        return result;
    }
}
