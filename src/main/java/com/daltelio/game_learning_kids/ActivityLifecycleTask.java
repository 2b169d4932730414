/*
 * Carries one activity lifecycle event to one of two places, chosen by the constructor used. The
 * ActivityOwner constructor wraps an analytics-client call in lifecycleCall, and run() simply
 * delegates to it. The scheduler constructor leaves lifecycleCall null, and run() then does resume
 * or pause bookkeeping on the MainThreadScheduler. On a pause, a DelayedTaskRunnable is posted
 * 2000 ms ahead on the main handler. A resume removes that runnable, clears the session's
 * backgrounded flag and may restart the engagement timer and update the session.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityLifecycleTask implements Runnable {
    /**
     * In the scheduler form, 0 selects the resume path and any other value the pause path; the
     * delegating form stores -1 here.
     */
    public final int kind;
    /**
     * Event time used for the verbose log, the engagement timer's start and last times, and the
     * DelayedTaskRunnable; the delegating form stores 0.
     */
    public final long timestampMs;
    /**
     * Null in the delegating form, which is why run() must return before the switch when
     * lifecycleCall is set.
     */
    public final MainThreadScheduler owner;

    /**
     * Parameter order (owner, timestamp, kind) differs from field order, so callers must pass the
     * time second.
     */
    public ActivityLifecycleTask(MainThreadScheduler owner, long timestampMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestampMs = timestampMs;
    }

    /** The lifecycle call of the second constructor, or null. */
    public AsyncTask2 lifecycleCall;

    /**
     * Forwards one lifecycle event to the host's analytics client: type 0 started, 1 resumed, 2
     * paused, 3 stopped, any other value destroyed. kind -1 marks this form; run() makes the call
     * on the client's terms (skipped once the client stopped, failures reported to it).
     */
    public ActivityLifecycleTask(ActivityOwner activityOwner, Activity activity, int callbackType) {
        this.kind = -1;
        this.owner = null;
        this.timestampMs = 0L;
        final Activity callbackActivity = activity;
        // The cast requires the owner's host to be an AnalyticsHost; any other host type throws
        // ClassCastException at construction.
        final AnalyticsHost host = (AnalyticsHost) activityOwner.host;
        this.lifecycleCall = new AsyncTask2(host, true) {
            @Override
            public void doWork() throws RemoteException {
                // The tracker is read when the work runs, not at construction, so the client
                // present at run time is the one called; it is checked for null first.
                AnalyticsClient analyticsClient = host.adUnitTracker;
                Preconditions.checkNotNull(analyticsClient);
                // Each branch wraps the activity in a new ObjectWrapper and passes the task's
                // savedState along.
                switch (callbackType) {
                    case 0:
                        analyticsClient.onActivityStarted(new ObjectWrapper(callbackActivity), this.savedState);
                        return;
                    case 1:
                        analyticsClient.onActivityResumed(new ObjectWrapper(callbackActivity), this.savedState);
                        return;
                    case 2:
                        analyticsClient.onActivityPaused(new ObjectWrapper(callbackActivity), this.savedState);
                        return;
                    case 3:
                        analyticsClient.onActivityStopped(new ObjectWrapper(callbackActivity), this.savedState);
                        return;
                    default:
                        analyticsClient.onActivityDestroyed(new ObjectWrapper(callbackActivity), this.savedState);
                        return;
                }
            }
        };
    }

    // Kind 0 handles an activity resume, any other kind an activity pause.
    @Override
    public final void run() {
        // Delegation must come first: owner is null in this form, so the switch below would
        // dereference null.
        if (this.lifecycleCall != null) {
            this.lifecycleCall.run();
            return;
        }
        MainThreadScheduler scheduler = this.owner;
        switch (this.kind) {
            case 0: {
                scheduler.ensureOnWorkerThread();
                scheduler.ensureInitialized();
                AnalyticsCore analyticsCore = (AnalyticsCore) scheduler.core;
                AnalyticsLogger logger = analyticsCore.logger;
                AnalyticsCore.requireLogger(logger);
                long resumeTime = this.timestampMs;
                logger.verboseLogger.log(Long.valueOf(resumeTime), "Activity resumed, time");
                // The labelled block lets one case skip only the timer restart while the reset
                // cleanup after it still runs.
                engagement:
                {
                    // Tracking enabled: the timer always restarts. Tracking disabled and the flag
                    // true: it restarts. Tracking disabled and the flag false: it is skipped.
                    if (!analyticsCore.config.isTrackingEnabled()) {
                        SessionStore store = analyticsCore.sessionStore;
                        AnalyticsCore.requireStore(store);
                        if (!store.backgroundedFlag.get()) {
                            break engagement;
                        }
                    }
                    EngagementTimer connectTask = scheduler.connectTask;
                    connectTask.owner.ensureOnWorkerThread();
                    // Cancelling the pending timer task and then setting both start and last to
                    // the resume time makes engagement count from this resume.
                    connectTask.pendingTask.cancel();
                    connectTask.startTimeMs = resumeTime;
                    connectTask.lastTimeMs = resumeTime;
                }
                AnalyticsHelper tracingSessionHelper = scheduler.resetTask;
                ((MainThreadScheduler) tracingSessionHelper.owner).ensureOnWorkerThread();
                // Removes the reset posted by the pause path if it has not yet run; the
                // pendingRunnable field itself is left in place.
                DelayedTaskRunnable pending = (DelayedTaskRunnable) tracingSessionHelper.pendingRunnable;
                if (pending != null) {
                    ((MainThreadScheduler) tracingSessionHelper.owner).mainHandler.removeCallbacks(pending);
                }
                SessionStore sessionStore = ((AnalyticsCore) ((MainThreadScheduler) tracingSessionHelper.owner).core).sessionStore;
                AnalyticsCore.requireStore(sessionStore);
                // The flag is cleared only after the check above has read it, so a resume that
                // follows a background period still restarts the timer.
                sessionStore.backgroundedFlag.set(false);
                SessionUpdater sessionUpdater = scheduler.sessionUpdater;
                ((MainThreadScheduler) sessionUpdater.owner).ensureOnWorkerThread();
                // The session update uses the current wall-clock time, not timestampMs, and runs
                // only while the core reports itself enabled.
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
                AnalyticsLogger logger2 = analyticsCore2.logger;
                AnalyticsCore.requireLogger(logger2);
                logger2.verboseLogger.log(Long.valueOf(pauseTime), "Activity paused, time");
                AnalyticsHelper tracingSessionHelper2 = scheduler.resetTask;
                // The runnable gets both the current wall-clock time and the pause timestamp, and
                // it is stored so a later resume can remove it.
                DelayedTaskRunnable delayedTaskRunnable = new DelayedTaskRunnable(tracingSessionHelper2, System.currentTimeMillis(), pauseTime);
                tracingSessionHelper2.pendingRunnable = delayedTaskRunnable;
                ((MainThreadScheduler) tracingSessionHelper2.owner).mainHandler.postDelayed(delayedTaskRunnable, 2000L);
                // The engagement timer's pending task is cancelled on pause only when tracking is
                // enabled.
                if (analyticsCore2.config.isTrackingEnabled()) {
                    scheduler.connectTask.pendingTask.cancel();
                }
                break;
            }
        }
    }
}
