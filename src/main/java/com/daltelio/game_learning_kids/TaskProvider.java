package com.daltelio.game_learning_kids;

/**
 * The uploader of the transport runtime, holding the providers of its context, backend lookup,
 * event store, work planner, executor, guard and clock.
 */
public final class TaskProvider implements Extension, EventUploader {
    public final Provider4 contextProvider;
    public final Provider4 backendProvider;
    public final Provider4 storeProvider;
    public final Provider4 plannerProvider;
    public final Provider4 executorProvider;
    public final Provider4 guardProvider;
    public final Provider4 clockProvider;

    public TaskProvider(Provider4 contextProvider, Provider4 backendProvider, Provider4 storeProvider, Provider4 plannerProvider, Provider4 executorProvider, Provider4 guardProvider, Provider4 clockProvider) {
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.storeProvider = storeProvider;
        this.plannerProvider = plannerProvider;
        this.executorProvider = executorProvider;
        this.guardProvider = guardProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        return this;
    }
}
