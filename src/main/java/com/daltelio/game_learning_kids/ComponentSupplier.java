/*
 * Exposes one shared supplier that wraps a ComponentSource, passes it through
 * SupplierHelper.memoize, and casts each value it returns to Marker18.
 */
package com.daltelio.game_learning_kids;

public final class ComponentSupplier implements Supplier {
    public static final ComponentSupplier INSTANCE = new ComponentSupplier();
    public final Supplier supplier;

    public ComponentSupplier() {
        SourceWrapper sourceWrapper = new SourceWrapper(new ComponentSource());
        this.supplier = SupplierHelper.memoize(sourceWrapper);
    }

    @Override // com.daltelio.game_learning_kids.Supplier
    public final Object getValue() {
        return (Marker18) this.supplier.getValue();
    }
}
