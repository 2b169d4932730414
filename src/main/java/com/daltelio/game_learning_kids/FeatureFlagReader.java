/*
 * Returns, through one shared INSTANCE acting as a ValueProvider, the boolean held by
 * BooleanFlag.flag, read after the registry's loaded boolean flag is fetched and cast.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class FeatureFlagReader implements ValueProvider {
    public static final FeatureFlagReader INSTANCE = new FeatureFlagReader();

    @Override
    public final Object value() {
        List list = FlagCatalog.entries;
        ((BooleanFlag) FlagRegistry.loadedFlags.getBooleanFlag()).getClass();
        return ((Boolean) BooleanFlag.flag.value()).booleanValue();
    }
}
