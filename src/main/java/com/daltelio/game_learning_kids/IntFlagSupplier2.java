/*
 * Supplies maxStoredEventsPerApp as an Integer by casting the stored Long to int; values beyond
 * int range wrap, e.g. 4294967297 becomes 1.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class IntFlagSupplier2 implements ValueProvider {
    public static final IntFlagSupplier2 INSTANCE = new IntFlagSupplier2();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.FLAGS;
        Object value = SingletonSupplier.INSTANCE.getValue();
        MeasurementConfigFlags flags = (MeasurementConfigFlags) value;
        flags.getClass();
        return Integer.valueOf((int) ((Long) MeasurementConfigFlags.maxStoredEventsPerApp.readValue()).longValue());
    }
}
