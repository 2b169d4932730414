/*
 * Returns the boolean held by SecondaryBooleanFlag.INSTANCE. It first casts the object from
 * SingletonSupplier3's supplier to SecondaryBooleanFlag, which throws ClassCastException for any
 * other type.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class SecondaryBooleanFlagSupplier implements Supplier {
    public static final SecondaryBooleanFlagSupplier INSTANCE = new SecondaryBooleanFlagSupplier();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.ENABLE_PIP_DRAG_THROTTLE;
        ((SecondaryBooleanFlag) (Marker20) SingletonSupplier3.INSTANCE.supplier.get()).getClass();
        return ((Boolean) SecondaryBooleanFlag.INSTANCE.getValue()).booleanValue();
    }
}
