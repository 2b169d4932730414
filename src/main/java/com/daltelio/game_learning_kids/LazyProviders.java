package com.daltelio.game_learning_kids;

/**
 * Provider helpers of the transport runtime graph.
 */
public class LazyProviders {
    /**
     * A provider that asks the source once, on the first get(), and then keeps that value.
     * Concurrent first calls build it only once.
     */
    public static Provider4 cached(final Provider4 source) {
        return new Extension() {
            public volatile boolean built;
            public Object value;

            @Override
            public Object get() {
                if (!this.built) {
                    synchronized (this) {
                        if (!this.built) {
                            this.value = source.get();
                            this.built = true;
                        }
                    }
                }
                return this.value;
            }
        };
    }
}
