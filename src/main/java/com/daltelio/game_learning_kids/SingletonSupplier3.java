/*
 * Shares one instance whose get returns the result of a supplier built once from TempData.wrap,
 * cast to Marker20.
 */
package com.daltelio.game_learning_kids;

public final class SingletonSupplier3 implements Supplier {
    public static final SingletonSupplier3 INSTANCE = new SingletonSupplier3();
    public final Supplier supplier = TempData.wrap(new SourceWrapper(new MeasurementFlags4()));

    @Override
    public final Object get() {
        return (Marker20) supplier.get();
    }
}
