package com.daltelio.game_learning_kids;

import java.util.concurrent.Callable;

/**
 * Records an uncaught exception in the session's log, with the time it happened and its thread,
 * when the settings collect crash reports. The result tells whether it was recorded.
 */
public final class CrashReportTask implements Callable {
    public final SessionHolder session;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final CrashData settings;

    public CrashReportTask(SessionHolder session, long timestampMillis, Throwable throwable, Thread thread, CrashData settings) {
        this.session = session;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        if (settings != null && !settings.collectReports) {
            return Boolean.FALSE;
        }
        session.tracker.client.logEvent("Fatal exception on thread " + thread.getName() + ": " + throwable, timestampMillis);
        return Boolean.TRUE;
    }
}
