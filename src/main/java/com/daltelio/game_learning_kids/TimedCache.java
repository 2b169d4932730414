package com.daltelio.game_learning_kids;

/**
 * A measurement component whose cached values are valid once it has been initialized.
 */
public abstract class TimedCache extends InitializableComponent2 {
    public TimedCache(AnalyticsCore core) {
        super(core);
    }

    /** The cached values are only read after initialization. */
    public final void checkRefresh() {
        checkInitialized();
    }
}
