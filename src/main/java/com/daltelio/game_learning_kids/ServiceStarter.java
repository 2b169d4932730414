package com.daltelio.game_learning_kids;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurement client's link to the measurement service: it binds to the service, runs the
 * calls queued while it connects once it is connected, and lets the service go when idle.
 */
public final class ServiceStarter {
    public final AnalyticsCore analytics;
    public final AnalyticsCore appService;
    public final AnalyticsCore core;
    public MeasurementService api;
    public ServiceConnectionHelper connection;
    public final List<Runnable> pending = new ArrayList<>();
    public boolean connecting;
    public boolean initialized;
    public long lastUse;

    public ServiceStarter(AnalyticsCore core) {
        this.analytics = core;
        this.appService = core;
        this.core = core;
    }

    public final void init() {
        this.initialized = true;
    }

    public final boolean isConnected() {
        return this.api != null;
    }

    /** Binds to the measurement service unless connected or connecting already. */
    public final void startService() {
        if (this.api != null || this.connecting) {
            return;
        }
        Context context = this.core.appContext;
        Intent intent = new Intent("com.google.android.gms.measurement.START");
        intent.setComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
        if (this.connection == null) {
            this.connection = new ServiceConnectionHelper(this, this.core.bridge);
        }
        this.connecting = true;
        boolean bound;
        try {
            bound = context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            onConnectFailed();
        }
    }

    /** The service is gone: the next call binds again. */
    public static void startService(ServiceStarter starter, ComponentName name) {
        if (starter.api != null) {
            starter.api = null;
            starter.core.logger.verboseLogger.log(name, "Disconnected from device MeasurementService");
        }
        starter.connecting = false;
        if (!starter.pending.isEmpty()) {
            starter.startService();
        }
    }

    public final void onConnected(MeasurementService service) {
        this.connecting = false;
        this.api = service;
        List<Runnable> queued = new ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable task : queued) {
            task.run();
        }
    }

    /** The service could not be bound; the queued calls are dropped. */
    public final void onConnectFailed() {
        this.connecting = false;
        if (!this.pending.isEmpty()) {
            this.core.logger.errorLogger.log(Integer.valueOf(this.pending.size()), "Failed to connect to measurement service. Dropping queued calls");
        }
        this.pending.clear();
    }

    public final void onServiceCleared() {
        this.connecting = false;
        onConnectFailed();
    }

    /** Runs the call now when connected, else after the connection is made. */
    public final void submit(Runnable task) {
        if (this.api != null) {
            task.run();
            return;
        }
        this.pending.add(task);
        startService();
    }

    public final void onServiceUsed() {
        this.lastUse = System.currentTimeMillis();
    }

    /** Lets the service go. */
    public final void release() {
        if (this.connection != null && this.api != null) {
            try {
                this.core.appContext.unbindService(this.connection);
            } catch (IllegalArgumentException e) {
                // Not bound any more.
            }
        }
        this.api = null;
    }

    /** Sends the user property to the service for the app; a missing property sends nothing. */
    public final void writeUserProperty(MeasurementService service, UserAttributeData attribute, ConditionalPropertyInfo appMetadata) {
        if (attribute == null) {
            return;
        }
        service.setConditionalUserProperty(attribute, appMetadata);
    }
}
