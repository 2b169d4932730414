/*
 * Supplies the uploadBackoffPeriod flag of MeasurementConfigFlags as a long, boxed back to Object
 * by the ValueProvider signature; a flag value that is not a Long fails the cast.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class LongFlagSupplier implements ValueProvider {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object getValue() {
        List<Flag<?>> arrayList = FlagRegistry2.flags;
        ((MeasurementConfigFlags) SingletonSupplier.INSTANCE.getValue()).getClass();
        Object object = MeasurementConfigFlags.uploadBackoffPeriod.get();
        return ((Long) object).longValue();
    }
}
