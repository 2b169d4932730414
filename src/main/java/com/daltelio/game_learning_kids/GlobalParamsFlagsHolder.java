package com.daltelio.game_learning_kids;

/**
 * Memoized supplier of the global parameter flags holder {@link MeasurementFlags3}.
 */
public final class GlobalParamsFlagsHolder implements Supplier {
    public static final GlobalParamsFlagsHolder INSTANCE = new GlobalParamsFlagsHolder();

    public final Supplier provider = TempData.memoize(new FixedValueSupplier(new MeasurementFlags3()));

    @Override
    public final Object get() {
        return this.provider.getValue();
    }
}
