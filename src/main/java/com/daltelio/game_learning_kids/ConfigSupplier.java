/*
 * A Supplier singleton whose get returns the value of a TempData-wrapped SourceWrapper over
 * MeasurementFlags6.
 */
package com.daltelio.game_learning_kids;

public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Supplier supplier;

    public ConfigSupplier() {
        supplier = TempData.wrapSupplier(new SourceWrapper(new MeasurementFlags6()));
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the wrapped supplier yields another type.
        return (MarkerInterfaceTwo) supplier.get();
    }
}
