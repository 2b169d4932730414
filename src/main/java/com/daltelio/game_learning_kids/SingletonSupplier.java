/*
 * Shared supplier that returns the FlagProvider built by a memoized wrapper around
 * MeasurementConfigFlags, casting each result on the way out.
 */
package com.daltelio.game_learning_kids;

/**
 * Memoized supplier of the {@link FlagProvider}.
 */
public final class SingletonSupplier
        implements Supplier {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();

    public final Supplier delegate;

    public SingletonSupplier() {
        this.delegate = TempData.memoize(
                new SourceWrapper(new MeasurementConfigFlags()));
    }

    @Override
    public final FlagProvider get() {
        return (FlagProvider) this.delegate.get();
    }
}
