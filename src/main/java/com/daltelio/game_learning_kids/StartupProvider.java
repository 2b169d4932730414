package com.daltelio.game_learning_kids;

/**
 * Starts the pending work of the transport runtime at start-up, from the executor, event store,
 * work planner and guard providers.
 */
public final class StartupProvider implements Extension, WorkStarter {
    public final Provider4 executorProvider;
    public final Provider4 storeProvider;
    public final Provider4 plannerProvider;
    public final Provider4 guardProvider;

    public StartupProvider(Provider4 executorProvider, Provider4 storeProvider, Provider4 plannerProvider, Provider4 guardProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.plannerProvider = plannerProvider;
        this.guardProvider = guardProvider;
    }

    @Override
    public final Object get() {
        return this;
    }
}
