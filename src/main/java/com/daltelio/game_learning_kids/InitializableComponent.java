package com.daltelio.game_learning_kids;

/** Base class for AnalyticsCore components that must be initialized. */
public abstract class InitializableComponent extends AdTaskBase {
    public boolean initialized;

    public InitializableComponent(AnalyticsCore core) {
        super(core);
        ((AnalyticsCore) analytics).componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean doInitialize();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!doInitialize()) {
            ((AnalyticsCore) analytics).initializedCount.incrementAndGet();
            initialized = true;
        }
    }
}
