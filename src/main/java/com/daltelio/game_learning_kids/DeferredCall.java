package com.daltelio.game_learning_kids;

/**
 * A warning or error of the measurement logger, kept on the scheduler as the app's health record:
 * the last one is stored in the measurement preferences with its priority. Only kind 1 is the
 * health record.
 */
public final class DeferredCall implements Runnable {
    public final AnalyticsLogger logger;
    public final int level;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;

    public DeferredCall(AnalyticsLogger logger, int level, String message, Object arg1, Object arg2, Object arg3, int kind) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SessionStore store = this.logger.analytics.sessionStore;
        if (store == null) {
            return;
        }
        // Priorities 2 to 8 map to the letters of "01VDIWEA"; the masked message follows.
        char priority = "01VDIWEA".charAt(Math.max(0, Math.min(this.level, 7)));
        String text = AnalyticsLogger.formatMessage(true, this.message, this.arg1, this.arg2, this.arg3);
        store.getPreferences().edit().putString("health_monitor:value", priority + ":" + text).apply();
    }
}
