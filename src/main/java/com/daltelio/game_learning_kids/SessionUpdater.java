package com.daltelio.game_learning_kids;

import android.os.Bundle;

/**
 * Keeps the measurement session of the app current: when the last session has timed out, or a new
 * one is forced, a new session starts (reported as _s with its id); either way the app counts as
 * active now.
 */
public final class SessionUpdater {
    public final MainThreadScheduler owner;

    public SessionUpdater(MainThreadScheduler owner) {
        this.owner = owner;
    }

    public final void update(long now, boolean force) {
        SessionStore store = this.owner.core.sessionStore;
        if (force || store.isExpired(now)) {
            long sessionId = now / 1000L;
            store.sessionStartTime.set(sessionId);
            Bundle params = new Bundle();
            params.putLong("_sid", sessionId);
            this.owner.core.analyticsCore2.logEvent(params, "auto", "_s");
        }
        store.lastActiveTime.set(now);
    }
}
