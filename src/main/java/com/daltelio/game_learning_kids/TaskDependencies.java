/*
 * Immutable bundle of an Executor and three other collaborators, set once by a constructor that
 * takes them in the order executor, store, scheduler, logger.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

public final class TaskDependencies {
    public final Executor executor;
    public final EmptyMarker3 logger;
    public final Cache2 scheduler;
    public final ClosableResource store;

    public TaskDependencies(Executor executor, ClosableResource closableResource, Cache2 cache2, EmptyMarker3 emptyMarker3) {
        this.executor = executor;
        this.store = closableResource;
        this.scheduler = cache2;
        this.logger = emptyMarker3;
    }
}
