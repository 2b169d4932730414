package com.daltelio.game_learning_kids;

/**
 * Holds the supplier of the measurement flags; reading its value loads them.
 */
public final class MeasurementFlagsHolder {
    public static final SingletonSupplier supplier = SingletonSupplier.INSTANCE;

    private MeasurementFlagsHolder() {
    }
}
