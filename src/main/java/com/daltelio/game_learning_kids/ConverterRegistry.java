/*
 * Builds, once at class load, a fixed table that maps seven classes, this one included, to a
 * singleton encoder for each. It then publishes the table as the shared converters field, wrapped
 * in a HandlerMap together with the dispatcher held by ImmersiveModeHelper.
 */
package com.daltelio.game_learning_kids;

import java.util.HashMap;

public abstract class ConverterRegistry {
    public static final HandlerMap converters;

    static {
        HashMap map = new HashMap();
        // map2 starts empty and nothing is ever put into it, so each remove below leaves it empty.
        HashMap map2 = new HashMap();
        Dispatcher2 dispatcher2 = ImmersiveModeHelper.dispatcher;

        map.put(ConverterRegistry.class, ClientMetricsEncoder.INSTANCE);
        map2.remove(ConverterRegistry.class);

        map.put(SettingsSnapshot.class, CursorResultEncoder.INSTANCE);
        map2.remove(SettingsSnapshot.class);

        map.put(LongPair.class, LongPairEncoder.INSTANCE);
        map2.remove(LongPair.class);

        map.put(NamedItems.class, NamedItemsEncoder.INSTANCE);
        map2.remove(NamedItems.class);

        map.put(ValueHolder.class, ValueHolderEncoder.INSTANCE);
        map2.remove(ValueHolder.class);

        map.put(ObjectHolder.class, ObjectHolderEncoder.INSTANCE);
        map2.remove(ObjectHolder.class);

        map.put(TimeRange.class, TimeRangeEncoder.INSTANCE);
        map2.remove(TimeRange.class);

        // Both maps are copied into new HashMaps, so the HandlerMap does not hold the local maps
        // themselves.
        converters = new HandlerMap(new HashMap(map), new HashMap(map2), dispatcher2);
    }
}
