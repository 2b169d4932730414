/*
 * Exposes two measurement flags by name and, as a supplier, one AdFlagValues that every caller of
 * getValue shares.
 */
package com.daltelio.game_learning_kids;

/**
 * Holder of the ad limits; INSTANCE supplies one memoized {@link AdFlagValues}.
 */
public final class AdFlagConfig implements FlagProvider, Supplier {
    public static final ConfigFlag maxExperimentIds = MeasurementConfigFlags.maxExperimentIds;
    /**
     * This name reads the maxQueueTime flag of MeasurementConfigFlags.
     */
    public static final ConfigFlag maxTimeFrame = MeasurementConfigFlags.maxQueueTime;
    public static final AdFlagConfig INSTANCE = new AdFlagConfig();

    public final Supplier values = TempData.memoize(new FixedValueSupplier(new AdFlagValues()));

    @Override
    public final Object getValue() {
        return this.values.getValue();
    }
}
