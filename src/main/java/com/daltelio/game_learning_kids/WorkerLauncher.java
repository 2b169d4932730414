package com.daltelio.game_learning_kids;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** A WorkerWrapper as its worker is being started: the worker's future follows resultFuture. */
public final class WorkerLauncher extends WorkerWrapper {
    public WorkerLauncher(WorkDatabase workDatabase, ExecutorHolder schedulerConfig, List<SoundController> schedulers, WorkSpec workSpec) {
        super(workDatabase, schedulerConfig, schedulers, workSpec);
    }
}
