package com.daltelio.game_learning_kids;

/**
 * Kind 25: the scheduling settings of the transport runtime, read against the clock the adapter
 * provides.
 */
public final class AdapterProvider implements Extension {
    public final Provider4 clockProvider;
    public final int kind;

    public AdapterProvider(Provider4 clockProvider, int kind) {
        this.clockProvider = clockProvider;
        this.kind = kind;
    }

    /** The settings are this provider, with the clock resolved when asked. */
    @Override
    public final Object get() {
        return this;
    }
}
