/*
 * Returns MeasurementConfigFlags.initialUploadDelayTime as a boxed Long, after casting the
 * singleton supplier's result to MeasurementConfigFlags; callers use the shared INSTANCE.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class LongFlagSupplier4 implements ValueProvider {
    public static final LongFlagSupplier4 INSTANCE = new LongFlagSupplier4();

    @Override
    public final Object getValue() {
        List list = FlagRegistry.FLAGS;
        ((MeasurementConfigFlags) SingletonSupplier.INSTANCE.get()).getClass();
        return ((Long) MeasurementConfigFlags.initialUploadDelayTime.read()).longValue();
    }
}
