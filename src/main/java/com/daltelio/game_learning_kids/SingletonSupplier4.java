package com.daltelio.game_learning_kids;

/**
 * Memoized supplier of the {@link FlagValuesImpl} holder.
 */
public final class SingletonSupplier4 implements Supplier {
    public static final SingletonSupplier4 INSTANCE = new SingletonSupplier4();

    public final Supplier supplier = TempData.memoize(new FixedValueSupplier(new FlagValuesImpl()));

    /** Builds the holder now; getClass() throws if the supplier gave null. */
    public static void verifyValue() {
        ((FlagValues) INSTANCE.supplier.getValue()).getClass();
    }

    @Override
    public final Object getValue() {
        return (FlagValues) this.supplier.getValue();
    }
}
