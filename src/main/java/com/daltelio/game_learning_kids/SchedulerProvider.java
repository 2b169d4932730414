package com.daltelio.game_learning_kids;

/**
 * The work planner of the transport runtime: schedules uploads for the app component's context,
 * from the event store and the scheduling settings it is given.
 */
public final class SchedulerProvider implements Extension, WorkPlanner {
    public final Provider4 contextProvider;
    public final Provider4 storeProvider;
    public final Provider4 settingsProvider;

    public SchedulerProvider(Provider4 contextProvider, Provider4 storeProvider, Provider4 settingsProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return this;
    }
}
