package com.daltelio.game_learning_kids;

/**
 * One database client of the multi-instance invalidation service: it registers client under name
 * with the service (getting registrationId) and adds observer to the tracker, so that changes
 * another process makes are seen here. tracker and invalidationTracker are the same tracker.
 */
public final class TableInvalidationTask {
    public final String name;
    public final InvalidationTracker tracker;
    public final InvalidationTracker invalidationTracker;
    public InvalidationService service;
    public Callback client;
    public TableObserver observer;
    public int registrationId;

    public TableInvalidationTask(String name, InvalidationTracker tracker) {
        this.name = name;
        this.tracker = tracker;
        this.invalidationTracker = tracker;
    }
}
