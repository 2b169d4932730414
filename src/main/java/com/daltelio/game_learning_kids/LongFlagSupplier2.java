/*
 * Supplies the window interval as a long through a ValueProvider singleton, calling
 * SingletonSupplier.INSTANCE.getValue() first and discarding its result.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class LongFlagSupplier2 implements ValueProvider {
    
    public static final LongFlagSupplier2 INSTANCE = new LongFlagSupplier2();
    
    @Override
    public final Object getValue() {
        // ensures the flag registry is initialised
        List list = FlagRegistry.keys;
        SingletonSupplier.INSTANCE.getValue();
        return ((Long) MeasurementConfigFlags.windowInterval.get()).longValue();
    }
}
