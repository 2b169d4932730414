/*
 * Supplies a boolean flag value as a shared ValueProvider singleton.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSupplier implements ValueProvider {
    
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object getValue() {
        // ensures the flag registry is initialised
        List list = FlagRegistry.keys;
        // This is called only for its effect before the flag is read, and its result is discarded.
        GlobalParamsFlagsHolder.INSTANCE.provider.getValue();
        return ((Boolean) MeasurementFlags3.globalParamsFlag.get()).booleanValue();
    }
}
