package com.daltelio.game_learning_kids;

/**
 * Memoized supplier of the feature rollout flags holder {@link FeatureRolloutFlags}.
 */
public final class FlagsProvider implements Supplier {
    public static final FlagsProvider INSTANCE = new FlagsProvider();
    public static final FlagsProvider instance = INSTANCE;

    public final Supplier supplier = TempData.memoize(new FixedValueSupplier(new FeatureRolloutFlags()));

    @Override
    public final Object get() {
        return this.supplier.getValue();
    }
}
