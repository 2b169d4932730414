package com.daltelio.game_learning_kids;

/**
 * Follows whether measurement sessions are tracked (enabled) and whether one is running (active).
 */
public final class SessionTracker {
    public final AnalyticsCore core;
    public boolean enabled;
    public boolean active;

    public SessionTracker(AnalyticsCore core) {
        this.core = core;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isActive() {
        return active;
    }
}
