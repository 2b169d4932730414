package com.daltelio.game_learning_kids;

public final class ValueHolder implements Supplier {
    public static final ValueHolder INSTANCE = new ValueHolder();

    public final Supplier delegate;

    public ValueHolder() {
        MeasurementFlags flags = new MeasurementFlags();
        SourceWrapper wrapper = new SourceWrapper(flags);
        this.delegate = TempData.wrap(wrapper);
    }

    public static void warmUp() {
        // Forces the delegate to produce its value.
        MeasurementFlagsApi data = (MeasurementFlagsApi) INSTANCE.delegate.get();
        // getClass throws NullPointerException if the delegate returned null.
        data.getClass();
    }

    @Override
    public final Object get() {
        // Throws ClassCastException unless the delegate yields a MeasurementFlagsApi or null.
        return (MeasurementFlagsApi) this.delegate.get();
    }
}
