/*
 * Cancels queued work inside one database transaction, either a single work spec by its UUID or
 * each work spec id the database lists for a tag string, and then runs a scheduling pass. Each
 * branch marks the transaction successful only after every cancelWorkSpec call returns without
 * throwing; otherwise endTransaction in the finally block closes it without committing. The
 * scheduling pass runs only after the transaction has closed.
 */
package com.daltelio.game_learning_kids;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.UUID;

public final class CancelWorkRunnable extends  WorkRunnable {
    public final Object argument;
    // 0 cancels by work id (UUID), anything else by tag (String)
    public final int kind;
    public final WorkManagerImpl workManagerImpl;

    public CancelWorkRunnable(WorkManagerImpl workManagerImpl, Object argument, int kind) {
        this.kind = kind;
        this.workManagerImpl = workManagerImpl;
        this.argument = argument;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0: {
                WorkDatabase workDatabase = workManagerImpl.workDatabase;
                workDatabase.beginTransaction();
                try {
                    cancelWorkSpec(workManagerImpl, ((UUID) argument).toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Scheduling runs after endTransaction, so the schedulers see the cancellation; if
                // cancelling throws, this line is never reached.
                TaskScheduler.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers);
                return;
            }
            default: {
                WorkDatabase workDatabase2 = workManagerImpl.workDatabase;
                workDatabase2.beginTransaction();
                try {
                    // The argument is cast to String here, so a wrong type throws before any work
                    // spec is cancelled; an empty id list still commits and reschedules.
                    for (String workSpecId : (ArrayList<String>) workDatabase2.OooOo0O().OooOO0o((String) argument)) {
                        cancelWorkSpec(workManagerImpl, workSpecId);
                    }
                    workDatabase2.setTransactionSuccessful();
                } finally {
                    workDatabase2.endTransaction();
                }
                TaskScheduler.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers);
                return;
            }
        }
    }
}
