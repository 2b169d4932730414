/*
 * Tracks one-time initialization against an AnalyticsCore: construction bumps the core's
 * pendingInitCount, initialize() bumps initCounter unless the subclass asks to skip, and
 * checkInitialized() guards later use.
 */
package com.daltelio.game_learning_kids;

public abstract class InitializableComponent2 extends AbstractValueHolder {
    public boolean initialized;
    /** The core this component belongs to, as its subclasses name it. */
    public final AnalyticsCore analytics;

    public InitializableComponent2(AnalyticsCore analyticsCore) {
        super(analyticsCore);
        this.analytics = analyticsCore;
        ((AnalyticsCore) this.payload).pendingInitCount++;
    }

    public abstract boolean isInitSkipped();

    public final void initialize() {
        if (!this.initialized) {
            // A skipped call leaves initialized false, so initialize may run again and
            // checkInitialized still throws.
            if (!isInitSkipped()) {
                ((AnalyticsCore) this.payload).initCounter.incrementAndGet();
                this.initialized = true;
                return;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
