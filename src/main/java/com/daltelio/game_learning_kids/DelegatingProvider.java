/*
 * Forwards each get to the wrapped source, so every call returns whatever the source returns at
 * that moment.
 */
package com.daltelio.game_learning_kids;

/**
 * Supplies what its source supplies.
 */
public final class DelegatingProvider implements Supplier {
    public final Supplier source;

    public DelegatingProvider(Supplier source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.get();
    }
}
