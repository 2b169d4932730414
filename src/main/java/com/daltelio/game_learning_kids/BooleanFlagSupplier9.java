/*
 * Singleton ValueProvider that returns the static FlagProviderB.flagValue boolean, boxed as an
 * Object, after reading FlagRegistry2.flagNames and fetching ConfigSupplier2's value.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class BooleanFlagSupplier9 implements ValueProvider {
    public static final BooleanFlagSupplier9 INSTANCE = new BooleanFlagSupplier9();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.flagNames;
        ((FlagProviderB) ConfigSupplier2.INSTANCE.getValue()).getClass();
        return ((Boolean) FlagProviderB.flagValue.getAsBoolean()).booleanValue();
    }
}
