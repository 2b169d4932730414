package com.daltelio.game_learning_kids;

/**
 * Supplier helpers.
 */
public final class SupplierHelper {
    private SupplierHelper() {
    }

    /**
     * A supplier that asks delegate once, on first use, and then keeps giving that value.
     */
    public static Supplier memoize(final Supplier delegate) {
        return new Supplier() {
            private volatile boolean initialized;
            private Object value;

            @Override
            public Object getValue() {
                if (!this.initialized) {
                    synchronized (this) {
                        if (!this.initialized) {
                            this.value = delegate.getValue();
                            this.initialized = true;
                        }
                    }
                }
                return this.value;
            }
        };
    }
}
