package com.daltelio.game_learning_kids;

/**
 * The crash reporter core an analytics breadcrumb is written to: when its session started and the
 * arbiter that runs its background work. session and holder are the names its users reach the
 * core by.
 */
public final class BreadcrumbEvent {
    public final long startTime;
    public final DataCollectionArbiter tracker;
    public final BreadcrumbEvent session = this;
    public final BreadcrumbEvent holder = this;

    public BreadcrumbEvent(long startTime, DataCollectionArbiter tracker) {
        this.startTime = startTime;
        this.tracker = tracker;
    }
}
