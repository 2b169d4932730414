/*
 * Holds the WorkDatabase and WorkProcessor passed to its constructor, plus a log tag built by
 * WorkLogger; the class body adds no methods of its own.
 */
package com.daltelio.game_learning_kids;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements WorkUpdater {

    public static final String TAG = WorkLogger.createTag("WorkProgressUpdater");

    public final WorkDatabase workDatabase;
    public final WorkProcessor workProcessor;

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            WorkProcessor workProcessor) {
        this.workDatabase = workDatabase;
        this.workProcessor = workProcessor;
    }

}
