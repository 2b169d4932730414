package com.daltelio.game_learning_kids;

import java.util.List;

public final class ValueSupplier implements ValueProvider {
    public static final ValueSupplier INSTANCE = new ValueSupplier();

    @Override
    public final Object getValue() {
        // Only read so that the registry class is loaded first.
        List list = FlagRegistry.flagList;
        ((MeasurementConfigFlags) SingletonSupplier.INSTANCE.getValue()).getClass();
        // Narrowing cast: a stored long outside int range wraps instead of failing, and the result
        // is boxed as Integer.
        return (int) ((Long) MeasurementConfigFlags.maxBundleSize.readValue()).longValue();
    }
}
