/*
 * Exposes a shared singleton whose get returns the FlagValue from a supplier built by
 * TempData.memoize around ClickIdentifierFlags.
 */
package com.daltelio.game_learning_kids;

public final class CachedSupplier implements Supplier {
    public static final CachedSupplier INSTANCE = new CachedSupplier();
    public final Supplier supplier = TempData.memoize(new SourceWrapper(new ClickIdentifierFlags()));

    @Override
    public final Object get() {
        return (FlagValue) this.supplier.get();
    }
}
