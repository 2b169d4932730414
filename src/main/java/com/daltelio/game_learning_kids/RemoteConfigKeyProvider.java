/*
 * Stateless singleton whose getValue reads FlagDefaults.configKeyFlag on each call and returns it
 * as a String.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class RemoteConfigKeyProvider implements ValueProvider {
    public static final RemoteConfigKeyProvider INSTANCE = new RemoteConfigKeyProvider();

    @Override
    public final Object getValue() {
        List list = FlagRegistry.flags;
        ((FlagDefaults) FlagSupplier.INSTANCE.get()).getClass();
        return (String) FlagDefaults.configKeyFlag.get();
    }
}
