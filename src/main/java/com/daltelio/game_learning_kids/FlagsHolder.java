/*
 * Supplies an AnalyticsConfig through a single shared instance. The instance wraps a BooleanFlag
 * in a SourceWrapper, then passes it through TempData.wrapSupplier. Both get and verifyValue cast
 * the wrapped supplier's result to AnalyticsConfig.
 */
package com.daltelio.game_learning_kids;

public final class FlagsHolder implements Supplier {
    public static final FlagsHolder INSTANCE;
    public final Supplier supplier;

    static {
        INSTANCE = new FlagsHolder();
    }

    public FlagsHolder() {
        BooleanFlag booleanFlag = new BooleanFlag();
        SourceWrapper sourceWrapper = new SourceWrapper(booleanFlag);
        this.supplier = TempData.wrapSupplier(sourceWrapper);
    }

    /**
     * A result that is not an AnalyticsConfig throws ClassCastException, and a null result makes
     * getClass throw NullPointerException.
     */
    public static void verifyValue() {
        ((AnalyticsConfig) INSTANCE.supplier.get()).getClass();
    }

    @Override
    public final Object get() {
        return (AnalyticsConfig) this.supplier.get();
    }
}
