/*
 * Singleton Supplier that builds one wrapped provider when the class loads. It casts each value it
 * returns to Marker35, throwing ClassCastException otherwise.
 */
package com.daltelio.game_learning_kids;

public final class SupplierHolder implements Supplier {
    public static final SupplierHolder INSTANCE = new SupplierHolder();

    public final Supplier provider = TempData.wrapSupplier(new SourceWrapper(new DeeplinkFlags()));

    @Override
    public final Marker35 get() {
        return (Marker35) this.provider.get();
    }
}
