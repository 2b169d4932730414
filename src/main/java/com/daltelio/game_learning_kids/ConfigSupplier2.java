/*
 * Supplies a FlagProviderB through a supplier chain built once per instance.
 */
package com.daltelio.game_learning_kids;

public final class ConfigSupplier2 implements Supplier {
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();
    public final Supplier delegate;

    public ConfigSupplier2() {
        // A fixed-value supplier of a new FlagProviderB is wrapped by TempData.memoize, and
        // getValue reads through that wrapper.
        this.delegate = TempData.memoize(new FixedValueSupplier(new FlagProviderB()));
    }

    @Override
    public final FlagProviderB getValue() {
        return (FlagProviderB) this.delegate.getValue();
    }
}
