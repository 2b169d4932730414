package com.daltelio.game_learning_kids;

import android.content.ComponentName;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement core's client of the measurement service: the calls it makes on the bound
 * service (service, api) run on the core's worker, and a call made while no service is bound
 * logs its failure. first and core are both the owning AnalyticsCore.
 */
public final class AnalyticsBridge {
    public final Object first;
    public final Object core;
    public ConditionalPropertiesApi api;
    public RemoteMeasurementApi service;
    public boolean initialized;
    public long lastUse;

    public AnalyticsBridge(AnalyticsCore core) {
        this.first = core;
        this.core = core;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        this.initialized = true;
    }

    /** Checks the client was initialized before a call is made on it. */
    public final void init() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initCore() {
        init();
    }

    public final void reset() {
        init();
    }

    /** Asks the service for the app instance id; the reference receives it (see DispatchTask 15). */
    public final void reset(AtomicReference reference) {
        init();
        enqueue(new DispatchTask(this, reference, buildInfo(false), 15));
    }

    /** Marks the service as in use, so an idle disconnect starts counting from now. */
    public final void flush() {
        this.lastUse = System.currentTimeMillis();
    }

    public final void startSession() {
        flush();
    }

    /** The app's metadata for a service call: the package name and, if asked, the app id. */
    public final ConditionalPropertyInfo buildInfo(boolean withAppId) {
        AnalyticsCore analyticsCore = (AnalyticsCore) this.core;
        String appId = withAppId ? analyticsCore.getSettings().getGoogleAppId() : null;
        return new ConditionalPropertyInfo(analyticsCore.context.getPackageName(), appId);
    }

    /** The app id changed: the bound service is let go, so the next call binds it again. */
    public final void resetAll() {
        this.service = null;
        this.api = null;
    }

    /** Forgets when the service was last used, so its idle time starts over. */
    public final void resetSecondary() {
        this.lastUse = 0L;
    }

    /** Runs the call on the measurement worker. */
    public final void enqueue(Runnable task) {
        ActionExecutor executor = ((AnalyticsCore) this.core).executor;
        AnalyticsCore.checkNotNull(executor);
        executor.execute(task);
    }

    /** The service went away: later calls find no service until it is bound again. */
    public static void start(AnalyticsBridge bridge, ComponentName name) {
        if (bridge.service != null || bridge.api != null) {
            bridge.service = null;
            bridge.api = null;
            ((AnalyticsCore) bridge.core).logger.verboseLogger.log(name, "Disconnected from device MeasurementService");
        }
    }
}
