/*
 * Exposes a shared singleton that reports the current boolean value of the dynamic filter flag.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class Provider2 implements ValueProvider {
    public static final Provider2 INSTANCE = new Provider2();

    /**
     * Returns the flag as a boxed Boolean, after a cast that throws unless the delegate yields a
     * MeasurementFlags.
     */
    @Override
    public final Object getValue() {
        List list = AdConstants.list;
        ((MeasurementFlags) (MeasurementFlagsApi) ValueHolder.INSTANCE.delegate.get()).getClass();
        return ((Boolean) MeasurementFlags.dynamicFilterFlag.get()).booleanValue();
    }
}
