/*
 * Hands out one MeasurementTestFlags holder through a memoized supplier built when the class
 * loads; INSTANCE and instance are the same object.
 */
package com.daltelio.game_learning_kids;

/**
 * Memoized supplier of the test flags holder {@link MeasurementTestFlags}.
 */
public final class FlagsFactory implements Supplier {
    public static final FlagsFactory INSTANCE = new FlagsFactory();
    public static final FlagsFactory instance = INSTANCE;

    public final Supplier supplier = TempData.memoize(new FixedValueSupplier(new MeasurementTestFlags()));

    @Override
    public final Object get() {
        return this.supplier.getValue();
    }

    public final MeasurementTestFlags getFlags() {
        // Same object as get, cast to its type.
        return (MeasurementTestFlags) get();
    }
}
