package com.daltelio.game_learning_kids;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * One work item on its way through its worker: the database it is recorded in, the configuration
 * and schedulers it is rescheduled with, its spec, and resultFuture, the worker's result (cancelled
 * when the work is stopped).
 */
public class WorkerWrapper {
    public final WorkDatabase workDatabase;
    public final ExecutorHolder schedulerConfig;
    public final List<SoundController> workSpecIds;
    public final WorkSpec workSpec;
    public final SettableFuture resultFuture = new SettableFuture();

    public WorkerWrapper(WorkDatabase workDatabase, ExecutorHolder schedulerConfig, List<SoundController> schedulers, WorkSpec workSpec) {
        this.workDatabase = workDatabase;
        this.schedulerConfig = schedulerConfig;
        this.workSpecIds = schedulers;
        this.workSpec = workSpec;
    }

    /** Stops the work: its result future is cancelled, which cancels the worker's own future. */
    public final void interrupt() {
        this.resultFuture.cancel(true);
    }
}
