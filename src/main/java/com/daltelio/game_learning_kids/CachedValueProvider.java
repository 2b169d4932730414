/*
 * Touches FlagRegistry2 and SingletonSupplier, then reads FlagDefaults.maxBundles as a Long and
 * narrows it to a boxed int.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class CachedValueProvider implements ValueProvider {

    public static final CachedValueProvider INSTANCE = new CachedValueProvider();

    @Override
    public final Object getValue() {

        List flagList = FlagRegistry2.flags;
        SingletonSupplier.INSTANCE.getValue();
        // The cast to int keeps only the low 32 bits, so a Long value above Integer.MAX_VALUE
        // would wrap.
        return (int) ((Long) FlagDefaults.maxBundles.read()).longValue();
    }

}
