package com.daltelio.game_learning_kids;

/**
 * Supplies a new holder of the instance id flag, {@link MeasurementFlags5}.
 */
public final class Source2 implements Supplier {
    @Override
    public final Object get() {
        return new MeasurementFlags5();
    }
}
