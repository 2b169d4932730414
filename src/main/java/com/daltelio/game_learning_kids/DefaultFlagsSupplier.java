/*
 * Returns the boolean held by FlagValuesImpl.FLAG as a boxed Object, after checking the shared
 * supplier's value.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class DefaultFlagsSupplier implements ValueProvider {
    public static final DefaultFlagsSupplier INSTANCE = new DefaultFlagsSupplier();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.flags;
        ((FlagValuesImpl) (FlagValues) SingletonSupplier4.INSTANCE.supplier.getValue()).getClass();
        return ((Boolean) FlagValuesImpl.FLAG.get()).booleanValue();
    }
}
