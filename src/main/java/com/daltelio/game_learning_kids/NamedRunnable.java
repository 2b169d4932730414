package com.daltelio.game_learning_kids;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.LinkedList;
import java.util.Locale;

/**
 * A runnable that names its thread while it runs (the name is formatted from the constructor's
 * arguments), or, made without a name, a work-cancelling task. Subclasses override execute or
 * executeCancel; each falls back on the other.
 */
public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = String.format(Locale.US, format, args);
    }

    public NamedRunnable() {
        this.name = null;
    }

    public void execute() {
        executeCancel();
    }

    public void executeCancel() {
        execute();
    }

    @Override
    public final void run() {
        if (this.name == null) {
            executeCancel();
            return;
        }
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.name);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    /**
     * Marks the work and everything that depends on it, directly or not, as cancelled. Work
     * that already succeeded or failed keeps its state.
     */
    public static void cancelWorkRecursively(WorkerWrapper workerWrapper, String workSpecId) {
        WorkDatabase workDatabase = workerWrapper.workDatabase;
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        DependencyDao dependencyDao = workDatabase.dependencyDao();
        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(workSpecId);
        while (!idsToProcess.isEmpty()) {
            String id = idsToProcess.remove();
            WorkInfo.State state = workSpecDao.getState(id);
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                workSpecDao.setState(WorkInfo.State.CANCELLED, id);
            }
            idsToProcess.addAll(dependencyDao.getDependentWorkIds(id));
        }
    }
}
