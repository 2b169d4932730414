/*
 * Exposes the current audienceFilterResultMaxCount flag as an Integer. The flag's long value is
 * narrowed to an int.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class IntFlagProvider2 implements ValueProvider {
    public static final IntFlagProvider2 INSTANCE = new IntFlagProvider2();

    @Override
    public final Object getValue() {
        List registeredFlags = FlagRegistry2.registeredFlags;
        Object flags = SingletonSupplier.INSTANCE.getValue();
        ((MeasurementConfigFlags) flags).getClass();
        // The (int) cast keeps only the low 32 bits, so values beyond int range wrap around
        // instead of clamping.
        return Integer.valueOf((int) ((Long) MeasurementConfigFlags.audienceFilterResultMaxCount.getCurrentValue()).longValue());
    }
}
