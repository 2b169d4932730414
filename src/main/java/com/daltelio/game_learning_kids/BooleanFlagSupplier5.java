/*
 * Returns the current value of BooleanFlagConfig.booleanFlag, boxed as an Object, after casting
 * the component supplier's result to BooleanFlagConfig; callers use the shared INSTANCE.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSupplier5 implements ValueProvider {
    public static final BooleanFlagSupplier5 INSTANCE = new BooleanFlagSupplier5();

    @Override
    public final Object getValue() {
        List list = FlagRegistry.FLAGS;
        ((BooleanFlagConfig) (Marker18) ComponentSupplier.INSTANCE.supplier.get()).getClass();
        return ((Boolean) BooleanFlagConfig.booleanFlag.read()).booleanValue();
    }
}
