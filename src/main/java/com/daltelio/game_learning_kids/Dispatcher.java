package com.daltelio.game_learning_kids;

import android.content.Context;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * One class with several roles, by constructor:
 * (File, long): the HTTP client's response cache directory and its size limit; the same object
 *   tracks the client's running calls (enqueue/finished).
 * (Object listener): the HTTP client's event listener factory; connection and listener are the
 *   listener it gives every call.
 * (AnalyticsCore, long): the measurement core's app metadata component: the app's Google app id
 *   (getLocaleTag), games project id and source id, read once from its resources (initCore) and
 *   read again after the app id changed (flushCache).
 * Any: applyTargetsRecursive moves a transition from one set of target views to another.
 */
public class Dispatcher extends ScopedComponent {
    public final ArrayDeque runningCalls = new ArrayDeque();
    public final File directory;
    public final long maxSize;
    public final Object connection;
    public final Object listener;
    public final long sessionTimeout;
    public String googleAppId;
    public String gamesProjectId;
    public String sourceId;
    public String appIdCache;
    public boolean coreLoaded;

    public Dispatcher(File directory, long maxSize) {
        super(null);
        this.directory = directory;
        this.maxSize = maxSize;
        this.connection = null;
        this.listener = null;
        this.sessionTimeout = 0L;
    }

    public Dispatcher(Object listener) {
        super(null);
        this.directory = null;
        this.maxSize = 0L;
        this.connection = listener;
        this.listener = listener;
        this.sessionTimeout = 0L;
    }

    public Dispatcher(AnalyticsCore core, long sessionTimeout) {
        super(core);
        this.directory = null;
        this.maxSize = 0L;
        this.connection = null;
        this.listener = null;
        this.sessionTimeout = sessionTimeout;
    }

    // ---- HTTP calls ----

    public final synchronized void enqueue(RequestCall call) {
        runningCalls.add(call);
    }

    public final synchronized void finished(RequestCall call) {
        if (!runningCalls.remove(call)) {
            throw new AssertionError("Call wasn't in-flight!");
        }
    }

    // ---- app metadata of the measurement core ----

    /** Registers the component with its core; the core initializes it with the others. */
    public final void initialize() {
        owner.pendingInitCount++;
    }

    /** The component's own initialization: the app's ids are read. */
    public final void initDispatch() {
        initCore();
    }

    /** Reads the app's ids from its resources, once until flushCache. */
    public final void initCore() {
        if (coreLoaded) {
            return;
        }
        Context context = owner.context;
        googleAppId = owner.getSettings().getGoogleAppId();
        int id = context.getResources().getIdentifier("ga_app_id", "string", context.getPackageName());
        gamesProjectId = id == 0 ? null : context.getString(id);
        sourceId = context.getPackageName();
        coreLoaded = true;
    }

    /** The app's Google app id, or null when its resources name none. */
    public final String getLocaleTag() {
        initCore();
        return googleAppId;
    }

    public final String getSourceId() {
        initCore();
        return sourceId;
    }

    /** The app id changed: the ids are read again on next use. */
    public final void flushCache() {
        coreLoaded = false;
    }

    // ---- transitions ----

    /**
     * A transition (or each one of a set) that targets exactly targets and nothing by id, name or
     * type is moved over to replacement (which may be null for none).
     */
    public final void applyTargetsRecursive(Object transition, ArrayList targets, ArrayList replacement) {
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0; i < set.getTransitionCount(); i++) {
                applyTargetsRecursive(set.getTransitionAt(i), targets, replacement);
            }
            return;
        }
        Transition single = (Transition) transition;
        List current = single.getTargets();
        boolean targetsOnlyViews = isEmpty(single.getTargetIds()) && isEmpty(single.getTargetNames())
                && isEmpty(single.getTargetTypes());
        if (!targetsOnlyViews || current == null || current.size() != targets.size() || !current.containsAll(targets)) {
            return;
        }
        if (replacement != null) {
            for (int i = 0; i < replacement.size(); i++) {
                single.addTarget((View) replacement.get(i));
            }
        }
        for (int i = targets.size() - 1; i >= 0; i--) {
            single.removeTarget((View) targets.get(i));
        }
    }

    private static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
