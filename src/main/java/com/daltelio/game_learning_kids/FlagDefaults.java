package com.daltelio.game_learning_kids;

/**
 * The config flags the default readers return.
 */
public abstract class FlagDefaults {
    public static final ConfigFlag configKeyFlag = MeasurementConfigFlags.configUrlAuthority;
    public static final ConfigFlag maxBundles = MeasurementConfigFlags.maxBundles;
}
