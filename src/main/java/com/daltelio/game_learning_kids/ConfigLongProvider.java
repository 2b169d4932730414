/*
 * Touches the shared singleton supplier, then returns the retry time flag as a long value.
 */
package com.daltelio.game_learning_kids;

public final class ConfigLongProvider implements ValueProvider {
    public static final ConfigLongProvider instance = new ConfigLongProvider();

    @Override
    public final Object getValue() {
        SingletonSupplier.INSTANCE.get();
        return ((Long) MeasurementConfigFlags.retryTime.get()).longValue();
    }
}
