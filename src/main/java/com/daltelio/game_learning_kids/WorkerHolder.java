package com.daltelio.game_learning_kids;

/**
 * The foreground updater's state: the work specs to look items up in and the processor that
 * records the items moved into the foreground.
 */
public final class WorkerHolder {
    public final WorkSpecDao workSpecs;
    public final ForegroundProcessor taskStore;

    public WorkerHolder(WorkSpecDao workSpecs, ForegroundProcessor taskStore) {
        this.workSpecs = workSpecs;
        this.taskStore = taskStore;
    }
}
