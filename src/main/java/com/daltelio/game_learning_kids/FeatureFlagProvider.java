package com.daltelio.game_learning_kids;

import java.util.List;

public final class FeatureFlagProvider implements ValueProvider {
    public static final FeatureFlagProvider INSTANCE = new FeatureFlagProvider();

    @Override
    public final Object getValue() {
        // Reading the list makes sure the flag registry class is initialized.
        List flags = FlagRegistry.flags;
        // Reads the deeplink flag on every call; nothing is cached in this provider.
        return Boolean.valueOf(((Boolean) ((DeeplinkFlags) ((DeeplinkFlagsApi) SupplierHolder.INSTANCE.provider.getValue())).deeplinkFlag.get()).booleanValue());
    }
}
