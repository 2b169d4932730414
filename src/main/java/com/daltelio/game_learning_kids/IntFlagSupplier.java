package com.daltelio.game_learning_kids;

import java.util.List;

public final class IntFlagSupplier implements ValueProvider {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialised before the flag is read.
        List list = FlagRegistry2.flagList;
        ((MeasurementConfigFlags) SingletonSupplier.INSTANCE.get()).getClass();
        // The value is stored as a Long and narrowed to int, so values outside int range wrap.
        return Integer.valueOf((int) ((Long) MeasurementConfigFlags.maxEventsPerBundle.getValue()).longValue());
    }
}
