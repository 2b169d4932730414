package com.daltelio.game_learning_kids;

import java.util.List;

/**
 * Singleton that returns the current value of BooleanFlag.enabledFlag.
 */
public final class BooleanFlagSupplier8 implements Supplier {

    public static final BooleanFlagSupplier8 INSTANCE = new BooleanFlagSupplier8();

    @Override
    public final Object getValue() {
        // Reads the flag registry before the flag itself is read.
        List list = FlagRegistry.flagList;
        ((BooleanFlag) (BooleanFlagProvider) FlagsHolder.INSTANCE.supplier.getValue()).getClass();
        // Unboxing throws NullPointerException if the flag holds null.
        return ((Boolean) BooleanFlag.enabledFlag.get()).booleanValue();
    }
}
