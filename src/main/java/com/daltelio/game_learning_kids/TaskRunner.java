package com.daltelio.game_learning_kids;

import android.content.Context;
import android.os.SystemClock;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Serves the heartbeat interfaces from a per-name storage provider. All background work runs on
 * the single-thread executor built below.
 */
public final class TaskRunner implements HeartbeatInfo, HeartbeatController {
    public static final HeartbeatThreadFactory Executor = new HeartbeatThreadFactory();
    public final Context context;
    public final Executor executor;
    public final Provider5 callback;
    public final Set pending;
    public final Provider5 store;
    /** The screen service role (see the AnalyticsCore constructor): the core and the screens. */
    public final Object analytics;
    public StateNode lastTrackedScreen;
    public StateNode lastAutoScreen;

    public TaskRunner(Context context, String str, Set set, Provider5 provider5) {
        StorageProvider storageProvider = new StorageProvider(context, str);
        // No core threads, at most one thread and an unbounded queue, so queued tasks run one at a
        // time in order. The idle thread exits after 30 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), Executor);
        this.store = storageProvider;
        this.pending = set;
        this.executor = threadPoolExecutor;
        this.callback = provider5;
        this.context = context;
        this.analytics = null;
    }

    /** The screen service of the measurement core; it has no heartbeat storage. */
    public TaskRunner(AnalyticsCore core) {
        this.analytics = core;
        this.context = core.context;
        this.executor = null;
        this.callback = null;
        this.pending = null;
        this.store = null;
    }

    /**
     * The screen last tracked. Automatic lookups fall back to the last automatically tracked
     * screen when nothing has been tracked yet; manual lookups may return null.
     */
    public final StateNode getCurrentState(boolean isAutomatic) {
        StateNode screen = this.lastTrackedScreen;
        if (isAutomatic && screen == null) {
            return this.lastAutoScreen;
        }
        return screen;
    }

    /**
     * Closes the ad exposures open so far and reports the engagement time of the screen; the
     * screen's cached flag is cleared once its time was reported.
     */
    public final void updateScreenTimer(StateNode screen, boolean stopped, long timeMillis) {
        AnalyticsCore core = (AnalyticsCore) this.analytics;
        core.getAdExposureTracker().stopAllExposures(SystemClock.elapsedRealtime());
        boolean cached = screen != null && screen.cached;
        MainThreadScheduler scheduler = core.mainThreadScheduler;
        AnalyticsCore.requireReady(scheduler);
        if (scheduler.connectTask.updateTimer(timeMillis, cached, stopped) && screen != null) {
            screen.cached = false;
        }
    }

    /**
     * Synchronized so two callers can't both see shouldSend pass for the same moment. Returns 1
     * when nothing is due and 3 after cleanUp.
     */
    public final synchronized int tryConsume() {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        HeartbeatStorage storage = (HeartbeatStorage) this.store.get();
        if (!storage.shouldSend(currentTimeMillis)) {
            return 1;
        }
        storage.cleanUp();
        return 3;
    }

    public final PendingResultSource fetchData() {
        // While the user is still locked, this resolves at once with an empty string and schedules
        // nothing.
        if (!FontRequestCallback.isUserUnlocked(this.context)) {
            return TempData.forResult("");
        }
        return TempData.call(new TaskRunnerCallable(this, 0), this.executor);
    }

    public final void refreshIfNeeded() {
        // An empty pending set schedules no work.
        if (this.pending.size() <= 0) {
            TempData.forResult(null);
        } else if (!FontRequestCallback.isUserUnlocked(this.context)) {
            TempData.forResult(null);
        } else {
            TempData.call(new TaskRunnerCallable(this, 1), this.executor);
        }
    }
}
