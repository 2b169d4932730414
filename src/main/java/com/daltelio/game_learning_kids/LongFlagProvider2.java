/*
 * Supplies the attribution cache TTL flag as a Long: it fetches the flags config singleton, then
 * reads MeasurementConfigFlags.attributionCacheTtl and reboxes its value.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class LongFlagProvider2 implements Supplier {
    public static final LongFlagProvider2 INSTANCE = new LongFlagProvider2();

    @Override
    public final Object getValue() {
        List flags = FlagRegistry2.flagList;
        SingletonSupplier singletonSupplier = SingletonSupplier.INSTANCE;
        ((MeasurementConfigFlags) singletonSupplier.getValue()).getClass();
        return Long.valueOf(((Long) MeasurementConfigFlags.attributionCacheTtl.get()).longValue());
    }
}
