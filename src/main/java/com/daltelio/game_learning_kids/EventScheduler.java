package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

/**
 * Persists events on executor, through the store's guard, and asks the work planner to upload
 * them through the backend the lookup names.
 */
public final class EventScheduler {
    public final Executor executor;
    public final BackendLookup backendLookup;
    public final WorkPlanner workPlanner;
    public final EventStorage eventStorage;
    public final SyncGuard guard;

    public EventScheduler(Executor executor, BackendLookup backendLookup, WorkPlanner workPlanner, EventStorage eventStorage, SyncGuard guard) {
        this.executor = executor;
        this.backendLookup = backendLookup;
        this.workPlanner = workPlanner;
        this.eventStorage = eventStorage;
        this.guard = guard;
    }
}
