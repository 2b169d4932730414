/*
 * Supplies the current boolean FlagProviderB.FLAG value through the ValueProvider interface, using
 * one shared instance.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class FlagSupplier implements ValueProvider {
    public static final FlagSupplier INSTANCE = new FlagSupplier();
    
    @Override
    public final Object getValue() {
        List list = FlagRegistry2.FLAGS;
        ((FlagProviderB) ConfigSupplier2.INSTANCE.getValue()).getClass();
        return ((Boolean) FlagProviderB.FLAG.get()).booleanValue();
    }
}
