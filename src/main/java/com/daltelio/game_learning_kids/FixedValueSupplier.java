package com.daltelio.game_learning_kids;

/**
 * Supplies the one value it was built with.
 */
public final class FixedValueSupplier implements Supplier {
    public final Object value;

    public FixedValueSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
