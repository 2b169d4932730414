/*
 * Singleton ValueProvider whose getValue returns the enabled state of the shared
 * RemoteConfigHolder instance. A null Boolean from isEnabled would throw on unboxing.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class FeatureFlagProvider2 implements ValueProvider {
    public static final FeatureFlagProvider2 INSTANCE = new FeatureFlagProvider2();

    @Override
    public final Object getValue() {
        List<?> flags = FlagRegistry2.flags;
        RemoteConfigHolder config = (RemoteConfigHolder) (PlaceholderTag) ServiceLocator.INSTANCE.provider.getValue();
        Boolean enabled = (Boolean) RemoteConfigHolder.INSTANCE.isEnabled();
        return enabled.booleanValue();
    }
}
