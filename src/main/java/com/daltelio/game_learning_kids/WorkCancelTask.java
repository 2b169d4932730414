package com.daltelio.game_learning_kids;

import androidx.work.impl.WorkDatabase;

/**
 * Cancels, inside one database transaction, the work returned by the lookup for tag.
 */
public final class WorkCancelTask extends NamedRunnable {
    public final WorkerWrapper workerWrapper;
    public final String tag;
    public final boolean reschedule;

    /**
     * tag is the unique work name; reschedule runs the schedulers after the cancellation.
     */
    public WorkCancelTask(WorkerWrapper runnable, String tag, boolean reschedule) {
        super();
        workerWrapper = runnable;
        this.tag = tag;
        this.reschedule = reschedule;
    }

    @Override
    public final void executeCancel() {
        WorkerWrapper l = workerWrapper;
        WorkDatabase wDatabase = l.workDatabase;
        // Every cancellation in the loop commits together or not at all.
        wDatabase.beginTransaction();
        try {
            // The unique-work-name lookup (the cancel that may reschedule afterwards); tag holds the name.
            for (String spId : wDatabase.workSpecDao().getUnfinishedWorkWithName(tag)) {
                NamedRunnable.cancelWorkRecursively(l, spId);
            }

            wDatabase.setTransactionSuccessful();

        } finally {
            // Runs even when a cancellation throws. Without setTransactionSuccessful, nothing is
            // committed.
            wDatabase.endTransaction();
        }

        if (reschedule) {
            TaskScheduler.schedule(l.schedulerConfig, l.workDatabase, l.workSpecIds);
        }
    }
}
