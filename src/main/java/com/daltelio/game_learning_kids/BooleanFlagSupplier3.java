/*
 * Gives callers, through one shared INSTANCE, the current value of the CLIENT_SESSION_ID_ENABLED
 * measurement flag, unboxed and re-boxed as a Boolean.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSupplier3 implements ValueProvider {
    public static final BooleanFlagSupplier3 INSTANCE = new BooleanFlagSupplier3();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.flagList;
        SessionFlagsHolder.INSTANCE.supplier.get().getClass();
        return Boolean.valueOf(((Boolean) MeasurementSessionFlags.CLIENT_SESSION_ID_ENABLED.get()).booleanValue());
    }
}
