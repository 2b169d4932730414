/*
 * Singleton ValueProvider whose value is the current boolean of
 * MeasurementFlags6.logEventBundleFlag, read after the config supplier's value is fetched and
 * cast.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class FlagProviderImpl implements ValueProvider {
    public static final FlagProviderImpl INSTANCE = new FlagProviderImpl();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.flags;
        ((MeasurementFlags6) (MarkerInterfaceTwo) ConfigSupplier.INSTANCE.supplier.getValue()).getClass();
        // The flag is unboxed and then boxed again, so a null flag value throws
        // NullPointerException here.
        return Boolean.valueOf(((Boolean) MeasurementFlags6.logEventBundleFlag.get()).booleanValue());
    }
}
