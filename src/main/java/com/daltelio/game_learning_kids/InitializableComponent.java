package com.daltelio.game_learning_kids;

/** Base class for AnalyticsCore components that must be initialized. */
public abstract class InitializableComponent extends AdTaskBase {
    public boolean initialized;
    /** The core this component belongs to, as its subclasses name it. */
    public final AnalyticsCore analytics;
    public final AnalyticsCore core;

    public InitializableComponent(AnalyticsCore core) {
        super(core);
        this.analytics = core;
        this.core = core;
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

    /** Work on the core's state runs on the core's worker. */
    public final void checkThread() {
        this.analytics.worker.checkOnWorkerThread();
    }

    public final void ensureOnWorkerThread() {
        checkThread();
    }

    public final void ensureInitialized() {
        checkInitialized();
    }
}
