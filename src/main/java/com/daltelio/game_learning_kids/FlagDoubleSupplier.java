/*
 * Returns the current value of a double test flag as the result of getValue, reading it through
 * the shared flags factory.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class FlagDoubleSupplier implements ValueProvider {
    public static final FlagDoubleSupplier instance = new FlagDoubleSupplier();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.allFlags;
        ((MeasurementTestFlags) FlagsFactory.instance.get()).getClass();
        // Unboxes the stored Double, so a null flag value throws NullPointerException.
        return ((Double) MeasurementTestFlags.doubleFlag.get()).doubleValue();
    }
}
