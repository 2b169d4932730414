/*
 * Supplies a Boolean read from FlagProviderB.featureEnabled, after fetching the ConfigSupplier2
 * value and casting it to FlagProviderB.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class FlagSupplier2 implements ValueProvider {
    public static final FlagSupplier2 INSTANCE = new FlagSupplier2();

    @Override
    public final Object getValue() {
        List list = FlagRegistry2.FLAGS;
        Object value = ConfigSupplier2.INSTANCE.getValue();
        FlagProviderB flagProviderB = (FlagProviderB) value;
        flagProviderB.getClass();
        return ((Boolean) FlagProviderB.featureEnabled.readValue()).booleanValue();
    }
}
