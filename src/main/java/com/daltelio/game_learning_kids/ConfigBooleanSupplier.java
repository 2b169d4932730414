/*
 * Returns the static FlagProviderB flag as a boxed Boolean, after checking that ConfigSupplier2
 * yields a non-null FlagProviderB.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class ConfigBooleanSupplier implements ValueProvider {
    public static final ConfigBooleanSupplier INSTANCE = new ConfigBooleanSupplier();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.FLAGS;
        ((FlagProviderB) ConfigSupplier2.INSTANCE.getValue()).getClass();
        return ((Boolean) FlagProviderB.flag.get()).booleanValue();
    }
}
