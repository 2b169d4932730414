/*
 * Returns the boolean held by BooleanFlag.INSTANCE. It first casts FlagsHolder's supplied object
 * to BooleanFlag, which throws ClassCastException for any other type.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSupplier10 implements Supplier {
    public static final BooleanFlagSupplier10 INSTANCE = new BooleanFlagSupplier10();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.ENABLE_PIP_DRAG_THROTTLE;
        ((BooleanFlag) (FlagsRepository) FlagsHolder.INSTANCE.supplier.get()).getClass();
        return ((Boolean) BooleanFlag.INSTANCE.getValue()).booleanValue();
    }
}
