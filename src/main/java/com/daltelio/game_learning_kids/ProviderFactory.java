/*
 * Builds one of three event-pipeline objects from five providers, with kind choosing which one.
 * Each get call asks the providers for their values again and builds a new object, so whether
 * parts are shared depends on the providers.
 */
package com.daltelio.game_learning_kids;

import java.util.concurrent.Executor;

public final class ProviderFactory implements Extension {
    /**
     * 0 builds an EventTransport, 1 builds an EventScheduler, and any other value builds an
     * EventDatabase.
     */
    public final int kind;
    public final Provider4 firstProvider;
    public final Provider4 secondProvider;
    public final Provider4 thirdProvider;
    public final Provider4 fourthProvider;
    public final Provider4 fifthProvider;

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider4 fifth = this.fifthProvider;
        Provider4 fourth = this.fourthProvider;
        Provider4 third = this.thirdProvider;
        Provider4 second = this.secondProvider;
        Provider4 first = this.firstProvider;
        switch (kind) {
            case 0:
                {
                    // Each provider value is cast to the type its constructor needs. A provider of
                    // the wrong type throws ClassCastException during get, not when the factory is
                    // built.
                    TimeSource eventClock = (TimeSource) first.get();
                    TimeSource uptimeClock = (TimeSource) second.get();
                    TaskScheduler scheduler = (TaskScheduler) third.get();
                    EventUploader uploader = (EventUploader) fourth.get();
                    WorkStarter workStarter = (WorkStarter) fifth.get();
                    return new EventTransport(eventClock, uptimeClock, scheduler, uploader, workStarter);
                }
            case 1:
                {
                    Executor executor = (Executor) first.get();
                    BackendLookup backendLookup = (BackendLookup) second.get();
                    WorkPlanner workPlanner = (WorkPlanner) third.get();
                    EventStorage eventStorage = (EventStorage) fourth.get();
                    SyncGuard syncGuard = (SyncGuard) fifth.get();
                    return new EventScheduler(executor, backendLookup, workPlanner, eventStorage, syncGuard);
                }
            default:
                {
                    TimeSource eventClock = (TimeSource) first.get();
                    TimeSource uptimeClock = (TimeSource) second.get();
                    Object settings = third.get();
                    Object schema = fourth.get();
                    // The EventDatabase receives the fifth provider itself rather than a value
                    // taken from it.
                    Provider4 nameProvider = this.fifthProvider;
                    return new EventDatabase(eventClock, uptimeClock, (StoreSettings) settings, (DatabaseSchema) schema, nameProvider);
                }
        }
    }

    /**
     * Storing the Extension in a Provider4 field compiles only if Extension is assignable to
     * Provider4. Because this class is an Extension, one factory can serve as another's third
     * provider.
     */
    public ProviderFactory(Provider4 firstProvider, Provider4 secondProvider, Extension thirdProvider, Provider4 fourthProvider, Provider4 fifthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }
}
