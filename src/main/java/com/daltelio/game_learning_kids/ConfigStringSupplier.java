/*
 * Returns the current value of MeasurementTestFlags.stringFlag, cast to String, as a
 * ValueProvider; INSTANCE is the shared instance.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class ConfigStringSupplier implements ValueProvider {
    public static final ConfigStringSupplier INSTANCE = new ConfigStringSupplier();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.flags;
        FlagsFactory.INSTANCE.getFlags();
        return (String) MeasurementTestFlags.stringFlag.get();
    }
}
