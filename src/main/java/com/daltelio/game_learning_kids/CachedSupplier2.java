/*
 * Holds one shared supplier. Its constructor wraps a new SyntheticDataMitigationConfig in a
 * SourceWrapper and memoizes that through TempData. get returns the delegate's value cast to
 * GameEventListener, and the cast throws ClassCastException for any other type.
 */
package com.daltelio.game_learning_kids;

public final class CachedSupplier2 implements Supplier {
    public static final CachedSupplier2 INSTANCE = new CachedSupplier2();

    public final Supplier delegate;

    public CachedSupplier2() {
        SyntheticDataMitigationConfig syntheticDataMitigationConfig = new SyntheticDataMitigationConfig();
        SourceWrapper sourceWrapper = new SourceWrapper(syntheticDataMitigationConfig);
        this.delegate = TempData.memoize(sourceWrapper);
    }

    @Override
    public final Object get() {
        return (GameEventListener) this.delegate.get();
    }
}
