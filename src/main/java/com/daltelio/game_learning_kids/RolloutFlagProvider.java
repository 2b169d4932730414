package com.daltelio.game_learning_kids;

/**
 * The measurement flags of feature rollouts: zza gives them, loading them on first use.
 */
public final class RolloutFlagProvider {
    public static final RolloutFlagProvider INSTANCE = new RolloutFlagProvider();

    public final Object zza() {
        return FlagsProvider.instance.getValue();
    }
}
