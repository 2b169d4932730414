package com.daltelio.game_learning_kids;

public final class ActivityLifecycleTask implements Runnable {
    public final int kind;
    public final long timestampMs;
    public final MainThreadScheduler owner;

    public ActivityLifecycleTask(MainThreadScheduler owner, long timestampMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestampMs = timestampMs;
    }

    // Kind 0 handles an activity resume, any other kind an activity pause.
    @Override
    public final void run() {
        MainThreadScheduler scheduler = this.owner;
        switch (this.kind) {
            case 0: {
                scheduler.ensureOnWorkerThread();
                scheduler.ensureInitialized();
                AnalyticsCore analyticsCore = (AnalyticsCore) scheduler.core;
                Logger3 logger = analyticsCore.logger;
                AnalyticsCore.requireLogger(logger);
                long resumeTime = this.timestampMs;
                logger.verbose.log(Long.valueOf(resumeTime), "Activity resumed, time");
                engagement:
                {
                    if (!analyticsCore.config.isTrackingEnabled()) {
                        SessionStore store = analyticsCore.sessionStore;
                        AnalyticsCore.requireStore(store);
                        if (!store.backgroundedFlag.get()) {
                            break engagement;
                        }
                    }
                    ConnectTask2 connectTask = scheduler.connectTask;
                    connectTask.owner.ensureOnWorkerThread();
                    connectTask.pendingTask.cancel();
                    connectTask.startTimeMs = resumeTime;
                    connectTask.lastTimeMs = resumeTime;
                }
                AnalyticsHelper tracingSessionHelper = scheduler.analyticsHelper;
                ((MainThreadScheduler) tracingSessionHelper.owner).ensureOnWorkerThread();
                DelayedTaskRunnable pending = (DelayedTaskRunnable) tracingSessionHelper.pendingRunnable;
                if (pending != null) {
                    ((MainThreadScheduler) tracingSessionHelper.owner).handler.removeCallbacks(pending);
                }
                SessionStore sessionStore = ((AnalyticsCore) ((MainThreadScheduler) tracingSessionHelper.owner).core).sessionStore;
                AnalyticsCore.requireStore(sessionStore);
                sessionStore.backgroundedFlag.set(false);
                SessionUpdater sessionUpdater = scheduler.sessionUpdater;
                ((MainThreadScheduler) sessionUpdater.owner).ensureOnWorkerThread();
                if (((AnalyticsCore) ((MainThreadScheduler) sessionUpdater.owner).core).isEnabled()) {
                    sessionUpdater.update(System.currentTimeMillis(), false);
                }
                break;
            }
            default: {
                long pauseTime = this.timestampMs;
                scheduler.ensureOnWorkerThread();
                scheduler.ensureInitialized();
                AnalyticsCore analyticsCore2 = (AnalyticsCore) scheduler.core;
                Logger3 logger2 = analyticsCore2.logger;
                AnalyticsCore.requireLogger(logger2);
                logger2.verbose.log(Long.valueOf(pauseTime), "Activity paused, time");
                AnalyticsHelper tracingSessionHelper2 = scheduler.analyticsHelper;
                long currentTimeMillis = System.currentTimeMillis();
                DelayedTaskRunnable delayedTaskRunnable = new DelayedTaskRunnable(tracingSessionHelper2, currentTimeMillis, pauseTime);
                tracingSessionHelper2.pendingRunnable = delayedTaskRunnable;
                ((MainThreadScheduler) tracingSessionHelper2.owner).handler.postDelayed(delayedTaskRunnable, 2000L);
                if (analyticsCore2.config.isTrackingEnabled()) {
                    scheduler.connectTask.pendingTask.cancel();
                }
                break;
            }
        }
    }
}
