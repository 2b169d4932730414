package com.daltelio.game_learning_kids;

/**
 * Starts the session work of the measurement core on its worker, once per start.
 */
public final class SessionScheduler {
    public final AnalyticsCore core;
    public boolean started;

    public SessionScheduler(AnalyticsCore core) {
        this.core = core;
    }

    /** Marks the session work started; the referrer and session tasks check it. */
    public final void start() {
        this.core.worker.checkOnWorkerThread();
        this.started = true;
    }

    /**
     * Ends the current session once it expired: the session counter goes back to 0 (no session)
     * and the session work is started again with the next session.
     */
    public final void endSession() {
        this.core.sessionStore.sessionIdCounter.write(0L);
        this.started = false;
    }
}
