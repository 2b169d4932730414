package com.daltelio.game_learning_kids;

/**
 * A loaded resource shared by the requests that use it: each prepare counts one more user and
 * each finish one fewer; when none remain the listener is told the resource is free.
 */
public final class ExecutionConfig {
    public final Resource resource;
    public final boolean cacheable;
    public final BaseListener key;
    public int users;
    public boolean recycled;

    public ExecutionConfig(Resource resource, boolean cacheable, BaseListener key) {
        Preconditions.checkNotNull(resource);
        this.resource = resource;
        this.cacheable = cacheable;
        this.key = key;
    }

    public final synchronized void prepare() {
        if (recycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        }
        users++;
    }

    /** Returns true when this was the last user. */
    public final synchronized boolean finish() {
        if (users <= 0) {
            throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
        }
        return --users == 0;
    }

    public final synchronized void recycle() {
        if (users > 0) {
            throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
        }
        if (recycled) {
            throw new IllegalStateException("Cannot recycle a resource that has already been recycled");
        }
        recycled = true;
        resource.recycle();
    }
}
