package com.daltelio.game_learning_kids;

/**
 * Memoized supplier of the session flags holder {@link MeasurementSessionFlags}.
 */
public final class SessionFlagsHolder implements Supplier {
    public static final SessionFlagsHolder INSTANCE = new SessionFlagsHolder();

    public final Supplier supplier = TempData.memoize(new FixedValueSupplier(new MeasurementSessionFlags()));

    @Override
    public final Object get() {
        return this.supplier.getValue();
    }
}
