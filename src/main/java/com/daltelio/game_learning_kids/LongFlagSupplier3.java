package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Shared stateless instance; get() returns the current long setting flag, and a null flag value
 * throws on unboxing.
 */
public final class LongFlagSupplier3 implements ValueProvider {
    public static final LongFlagSupplier3 INSTANCE = new LongFlagSupplier3();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialised before the flag is read.
        List list = FlagRegistry2.flagList;
        ((MeasurementConfigFlags) SingletonSupplier.INSTANCE.get()).getClass();
        return Long.valueOf(((Long) MeasurementConfigFlags.configCacheTime.getValue()).longValue());
    }
}
