package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

/**
 * Two jobs under one name, picked by the constructor.
 * <p>
 * Built on executors and listeners, it is an image load job: the callbacks registered for its
 * result, the resource and source it finished with, and how many callbacks are still to be
 * told. Each told callback is counted off, and unlock() releases one pending delivery.
 * <p>
 * Built on crash data, it is the session of a crash report: generator, id, times, whether it
 * crashed, and its app, user, OS, device and events.
 */
public class Session {
    public final ModelRef diskCacheExecutor;
    public final ModelRef sourceExecutor;
    public final ModelRef sourceUnlimitedExecutor;
    public final ModelRef animationExecutor;
    public final MarkerInterface listener;
    public final LayoutMarker resourceListener;
    public final ObjectMatcher pool;
    public final TaskRegistry registry;
    public ExecutionConfig config;
    public DataSource2 source;
    public boolean enabled;
    public Payload payload;
    public int pendingCallbacks;
    public final List<Marker5> notified = new ArrayList<>();

    public final String generator;
    public final String identifier;
    public final long startedAt;
    public final Long endedAt;
    public final boolean crashed;
    public final AppInfo app;
    public final Object user;
    public final Object os;
    public final Object device;
    public final List events;
    public final int generatorType;

    public Session(ModelRef diskCacheExecutor, ModelRef sourceExecutor, ModelRef sourceUnlimitedExecutor, ModelRef animationExecutor, MarkerInterface listener, LayoutMarker resourceListener, ObjectMatcher pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
        this.registry = new TaskRegistry(new ArrayList(2));
        this.generator = null;
        this.identifier = null;
        this.startedAt = 0L;
        this.endedAt = null;
        this.crashed = false;
        this.app = null;
        this.user = null;
        this.os = null;
        this.device = null;
        this.events = null;
        this.generatorType = 0;
    }

    public Session(String generator, String identifier, long startedAt, Long endedAt, boolean crashed, AppInfo app, Object user, Object os, Object device, List events, int generatorType) {
        this.diskCacheExecutor = null;
        this.sourceExecutor = null;
        this.sourceUnlimitedExecutor = null;
        this.animationExecutor = null;
        this.listener = null;
        this.resourceListener = null;
        this.pool = null;
        this.registry = null;
        this.generator = generator;
        this.identifier = identifier;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }

    /** The callback has had the result. */
    public final synchronized void onTaskDone(Marker5 client) {
        this.notified.add(client);
    }

    /** One pending delivery is done. */
    public final synchronized void unlock() {
        if (this.pendingCallbacks > 0) {
            this.pendingCallbacks--;
        }
    }

    public final String getGenerator() {
        return this.generator;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final long getStartedAt() {
        return this.startedAt;
    }

    public final Long getEndedAt() {
        return this.endedAt;
    }

    public final boolean isCrashed() {
        return this.crashed;
    }

    public final AppInfo getApp() {
        return this.app;
    }

    public final Object getUser() {
        return this.user;
    }

    public final Object getOs() {
        return this.os;
    }

    public final Object getDevice() {
        return this.device;
    }

    public final List getEvents() {
        return this.events;
    }

    public final int getGeneratorType() {
        return this.generatorType;
    }
}
