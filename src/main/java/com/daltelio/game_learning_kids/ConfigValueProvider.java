/*
 * Supplies the maxPublicEventsPerDay flag value as an int.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class ConfigValueProvider implements ValueProvider {
    public static final ConfigValueProvider INSTANCE = new ConfigValueProvider();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.flags;
        SingletonSupplier singletonSupplier = SingletonSupplier.INSTANCE;
        ((MeasurementConfigFlags) singletonSupplier.getValue()).getClass();
        Object obj = MeasurementConfigFlags.maxPublicEventsPerDay.get();
        // Narrowing keeps only the low 32 bits of the Long, and a value that is not a Long throws
        // ClassCastException.
        return (int) ((Long) obj).longValue();
    }
}
