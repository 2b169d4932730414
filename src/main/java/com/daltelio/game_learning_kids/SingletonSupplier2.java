/*
 * Holds one BooleanFlag2 behind a supplier built with TempData.memoize, and preload calls get once
 * so that creation happens up front.
 */
package com.daltelio.game_learning_kids;

// Supplies a shared, memoized BooleanFlag2 instance.
public final class SingletonSupplier2 implements Supplier {
    public static final SingletonSupplier2 INSTANCE = new SingletonSupplier2();
    public final Supplier delegate;
    public SingletonSupplier2() {
        SourceWrapper supplier = new SourceWrapper(new BooleanFlag2());
        delegate = TempData.memoize(supplier);
    }

    public static void preload() {
        // getClass() on the result throws NullPointerException if get returns null.
        INSTANCE.get().getClass();
    }
    @Override
    public BooleanFlag2 get() {
        return (BooleanFlag2) delegate.get();
    }
}
